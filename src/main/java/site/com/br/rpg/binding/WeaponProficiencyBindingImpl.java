/*
 * Wires a weapon proficiency list layout to WeaponProficiencyViewModel. setViewModel and the
 * model's property events set bits in mDirtyFlags. executeBindings then tints both image buttons
 * with the model's secondary text color, colors the spinner popup with its accent color, and shows
 * or hides the empty layout from isSheetVisible. Clicks on the add button call toggleSheet, and
 * each edit of the text input calls onTextChanged. Both callbacks are attached only on a full
 * rebind and do nothing while the model is null.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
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
import site.com.br.rpg.viewmodels.WeaponProficiencyViewModel;

public class WeaponProficiencyBindingImpl extends WeaponProficiencyBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler  {

    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6, the list, is the only view found by id. It is exposed through the superclass but
        // never bound here.
        sViewsWithIds.put(R.id.recyclerViewItens, 6);
    }

    private final BaseImageButtom addButton;
    private final LinearLayout emptyLayout;
    private final LinearLayout itemsLayout;
    /**
     * Bits: 0x1 is set when the model is replaced or all of its properties change, 0x2 for field
     * 149, and 0x4 for a full rebind. The value starts at -1 until the constructor's invalidateAll
     * sets it to 0x4.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;

    public WeaponProficiencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped array has seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WeaponProficiencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot. Slots 2, 4, 6 and 5 become imageButton, textInput,
        // recyclerView and spinner.
        super(bindingComponent, root, 1
              , (BaseImageButtom) bindings[2]
              , (BaseTextInputEditText) bindings[4]
              , (RecyclerView) bindings[6]
              , (BaseSpinner) bindings[5]
        );
        this.imageButton.setTag(null);
        this.textInput.setTag(null);
        this.itemsLayout = (LinearLayout) bindings[0];
        this.itemsLayout.setTag(null);
        this.addButton = (BaseImageButtom) bindings[1];
        this.addButton.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // The handlers receive source ids 1 and 2 but ignore them, since each handler serves one
        // view.
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback2 = new EditableChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 0x4, which the 0x5 and 0x7 masks both include, so the
            // next pass refreshes everything and attaches the watcher and the click listener.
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
        // Only variable id 95 is routed to setViewModel.
        if (95 == variableId) {
            setViewModel((WeaponProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WeaponProficiencyViewModel viewModel) {
        // Moves the property listener to the new model at slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.WeaponProficiencyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WeaponProficiencyViewModel ViewModel, int fieldId) {
        // field id 0 stands for every property of the view model
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            // Field 149 sets 0x2, which is outside 0x5, so the colors are not read again; only the
            // sheet visibility is.
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that a change arriving mid-pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model both colors stay 0 and the sheet visibility stays false.
        int viewModelHighlightColor = 0;
        boolean viewModelSheetVisible = false;
        int viewModelHintColor = 0;
        site.com.br.rpg.viewmodels.WeaponProficiencyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getTextColorSecondary();
                        // read viewModel.highlightColor
                        viewModelHighlightColor = viewModel.getAccentColor();
                    }
                }


                // Any bit in 0x7 reads the sheet visibility again, because no inner mask applies.
                if (viewModel != null) {
                    // read viewModel.sheetVisible
                    viewModelSheetVisible = viewModel.isSheetVisible();
                }
        }
        // Example: after setViewModel, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the tints and
        // popup color update, while 0x1 & 0x4 is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x5L) != 0) {

            // The tint call needs API 21 and the popup call needs API 16; older devices keep their
            // defaults.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(viewModelHintColor));
                this.addButton.setImageTintList(Converters.convertColorToColorStateList(viewModelHintColor));
            }
            if (getBuildSdkInt() >= 16) {
                this.spinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-text callback is set, and it passes the Editable on to
            // onEditableChanged.
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.mCallback2, (InverseBindingListener)null);
            this.addButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // isSheetVisible drives emptyLayout, not the list.
            BindingAdaptersKt.setVisible(this.emptyLayout, viewModelSheetVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.WeaponProficiencyViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Each click calls toggleSheet. The views change only if the model then reports a
            // property change.
            viewModel.toggleSheet();
        }
    }
    @Override
    public final void onEditableChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.WeaponProficiencyViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Text edits made with no model set are dropped.
        if (viewModelJavaLangObjectNull) {



            // The field's own Editable is passed as it is, so later reads can see newer text.
            viewModel.onTextChanged(callbackArg_0);
        }
    }
}
