/*
 * Wires a tool proficiency list layout to ToolProficiencyViewModel. setViewModel and the model's
 * property events set bits in mDirtyFlags. executeBindings then tints both image buttons with the
 * model's secondary text color, colors the spinner popup with its accent color, and shows or hides
 * the empty layout from isSheetVisible. Clicks on the add button go to toggleSheet, and each edit
 * of the text input goes to onTextChanged. Both callbacks are attached only on a full rebind and
 * skip the call when no model is set.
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
import site.com.br.rpg.viewmodels.ToolProficiencyViewModel;

public class ToolProficiencyBindingImpl extends ToolProficiencyBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler  {

    /**
     * There are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, into slot 6. It is exposed through the superclass
        // but never bound here.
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

    public ToolProficiencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolProficiencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot used by setViewModel. Slots 2, 4, 6 and 5 become
        // imageButton, textInput, recyclerView and spinner.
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
        // Source ids 2 and 1 are handed back to the handlers, which ignore them because each
        // handler serves one view.
        this.mCallback2 = new EditableChangeListener(this, 2);
        this.mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, which both the 0x5 and 0x7 masks include. The
            // next pass therefore refreshes everything and attaches the watcher and the click
            // listener.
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
        // Variable id 95 is the only one accepted.
        if (95 == variableId) {
            setViewModel((ToolProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ToolProficiencyViewModel viewModel) {
        // Moves the property listener to the new model at slot 0, so its events arrive in
        // onFieldChange.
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
                return onChangeViewModel((site.com.br.rpg.viewmodels.ToolProficiencyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ToolProficiencyViewModel ViewModel, int fieldId) {
        // field id 0 stands for every property of the view model
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            // Field 149 sets 0x2, which is outside the 0x5 mask, so only the sheet visibility is
            // read again and not the colors.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes arriving mid-pass get
            // another pass.
            mDirtyFlags = 0;
        }
        // Without a model both colors stay 0 and sheet visibility stays false.
        int viewModelHintColor = 0;
        boolean viewModelSheetVisible = false;
        int viewModelHighlightColor = 0;
        site.com.br.rpg.viewmodels.ToolProficiencyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintColor
                        viewModelHintColor = viewModel.getTextColorSecondary();
                        // read viewModel.highlightColor
                        viewModelHighlightColor = viewModel.getAccentColor();
                    }
                }


                // There is no inner mask here, so any bit in 0x7 reads the sheet visibility again.
                if (viewModel != null) {
                    // read viewModel.sheetVisible
                    viewModelSheetVisible = viewModel.isSheetVisible();
                }
        }
        // Example: a change to field 149 alone gives dirtyFlags 0x2. Both 0x2 & 0x5 and 0x2 & 0x4
        // are 0, so only the setVisible call at the end runs.
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList needs API 21 and setPopupBackgroundDrawable needs API 16, so older
            // devices keep their defaults.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(viewModelHintColor));
                this.addButton.setImageTintList(Converters.convertColorToColorStateList(viewModelHintColor));
            }
            if (getBuildSdkInt() >= 16) {
                this.spinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-text callback is set, and it receives the Editable rather than a
            // String.
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.mCallback2, (InverseBindingListener)null);
            this.addButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // isSheetVisible shows or hides emptyLayout, not the list.
            BindingAdaptersKt.setVisible(this.emptyLayout, viewModelSheetVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onEditableChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.ToolProficiencyViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Edits made while no model is set are dropped.
        if (viewModelJavaLangObjectNull) {



            // The text field's own Editable is handed over as it is, so later reads of it can see
            // newer text.
            viewModel.onTextChanged(callbackArg_0);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.ToolProficiencyViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Each click calls toggleSheet. Its effect reaches the views only if the model then
        // reports a property change.
        if (viewModelJavaLangObjectNull) {



            viewModel.toggleSheet();
        }
    }
}
