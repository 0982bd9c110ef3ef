/*
 * Binds a SpeechViewModel to a speech layout. It tints two buttons with the model's accent color,
 * colors the spinner popup with its background color, and shows or hides a result container. It
 * also forwards text edits and speak-button clicks back to the model. The model is observed in
 * slot 0; its notifications and the setter set bits in mDirtyFlags, and executeBindings applies
 * only the updates whose masks match. Bit 0x4 marks a full rebind, the only time the text watcher
 * and the click listener are attached.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.EditableChangeListener;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.SpeechViewModel;

public class SpeechBindingImpl extends SpeechBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The result list is mapped by id to slot 6 and has no expression, so the constructor only
        // hands it to the base class.
        sViewsWithIds.put(R.id.recyclerViewItens, 6);
    }

    // views
    private final LinearLayout rootLayout;
    private final BaseImageButtom speakButton;
    private final LinearLayout resultContainer;
    // listeners
    private final android.view.View.OnClickListener speakClickListener;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;
    private long mDirtyFlags = -1L;

    public SpeechBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven view slots: 0 is the root, 1 the speak button, 2 the mic button, 3 the result
        // container, 4 the input, 5 the spinner and 6 the result list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpeechBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseImageButtom) bindings[2]
                , (BaseTextInputEditText) bindings[4]
                , (RecyclerView) bindings[6]
                , (BaseSpinner) bindings[5]
        );
        // initialize fields
        this.micButton.setTag(null);
        this.speechInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speakButton = (BaseImageButtom) bindings[1];
        this.speakButton.setTag(null);
        this.resultContainer = (LinearLayout) bindings[3];
        this.resultContainer.setTag(null);
        this.languageSpinner.setTag(null);
        setRootTag(root);
        // listeners
        this.speakClickListener = new ViewClickListener(this, 1);
        this.textWatcher = new EditableChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both the 0x5 color mask and the 0x7 visibility mask, so a full
            // invalidation redraws everything and also attaches the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted; other ids return false.
        if (95 == variableId) {
            setSpeechViewModel((SpeechViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpeechViewModel(SpeechViewModel ViewModel) {
        // Observes the model in slot 0, so its changes come back through onSpeechViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSpeechViewModelChanged((SpeechViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated property ids; each marks its own dirty bit
    private boolean onSpeechViewModelChanged(SpeechViewModel Speech, int fieldId) {
        // fieldId 0 (whole object) sets 0x1, which redraws both the colors and the visibility. Id
        // 149 sets 0x2, which is only in the 0x7 mask and so updates visibility alone. Example:
        // dirtyFlags 0x2 skips the 0x5 block and reads only isSheetVisible.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 149: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        SpeechViewModel viewModelVal = viewModel;

        // With no model, both colors stay 0 and resultVisible stays false, so the container is
        // hidden.
        int color = 0;
        int highlightColor = 0;
        boolean resultVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelVal != null) {
                    color = viewModelVal.getAccentColor();
                    highlightColor = viewModelVal.getBackgroundColor();
                }
            }
            if (viewModelVal != null) {
                resultVisible = viewModelVal.isSheetVisible();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists only from API 21 and setPopupBackgroundDrawable only from
            // API 16, so older devices skip these updates.
            if (getBuildSdkInt() >= 21) {
                this.micButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(color));
                this.speakButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(color));
            }
            if (getBuildSdkInt() >= 16) {
                this.languageSpinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(highlightColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-text-changed callback is installed; the before-change and on-change
            // hooks and the inverse listener are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(speechInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, textWatcher, (android.databinding.InverseBindingListener) null);
            this.speakButton.setOnClickListener(speakClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit in 0x7, so visibility is refreshed on model swaps, on property 149
            // and on full rebinds.
            BindingAdaptersKt.setVisible(this.resultContainer, resultVisible);
        }
    }

    // callback impls
    @Override
    public final void onEditableChanged(int sourceId, Editable callbackArg_0) {
        // viewModel
        SpeechViewModel viewModelVal = viewModel;

        // viewModel != null
        boolean viewModelVal1 = viewModelVal != null;

        // Edits made while no model is set are dropped.
        if ((viewModelVal1)) {
            viewModelVal.onTextChanged(callbackArg_0);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // viewModel
        SpeechViewModel viewModelVal1 = viewModel;

        // viewModel != null
        boolean viewModelVal1_Boolean = viewModelVal1 != null;

        // With no model, the click is ignored.
        if ((viewModelVal1_Boolean)) {
            viewModelVal1.toggleSheet();
        }
    }
}
