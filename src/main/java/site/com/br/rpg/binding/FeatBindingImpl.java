/*
 * Binds a FeatViewModel to a feat layout. Theme colours tint two image buttons and the spinner
 * popup, the container layout's visibility follows isSheetVisible, the action button calls
 * toggleSheet, and text edits in the input are passed to onFilterTextChanged. The view model is
 * observed in slot 0 and its changes only set dirty bits, which executeBindings then consumes. The
 * click and text listeners are built once in the constructor and attached only on the full,
 * invalidated pass; their ids, 1 and 2, are passed back to the callbacks but not examined.
 */
package site.com.br.rpg.binding;

import android.view.View;

public class FeatBindingImpl extends FeatBinding implements site.com.br.rpg.listeners.EditableChangeListener.EditableHandler, site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the recycler view's id to index 6 of the bindings array.
        sViewsWithIds.put(site.com.br.rpg.demo.R.id.recyclerViewItens, 6);
    }
    // views
    private final android.widget.LinearLayout headerLayout;
    private final site.com.br.rpg.utils.customs.BaseImageButtom actionButton;
    private final android.widget.LinearLayout containerLayout;
    // variables
    private final android.view.View.OnClickListener clickListener;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;

    public FeatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 header layout, 1 action button, 2 image button, 3 container layout, 4
        // text input, 5 spinner and 6 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observer slot, for the view model.
        super(bindingComponent, root, 1
            , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2]
            , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[5]
            );
        this.imageButton.setTag(null);
        this.textInput.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.actionButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[1];
        this.actionButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        // Held as an AfterTextChanged callback and installed on the text input during the full
        // bind.
        textWatcher = new site.com.br.rpg.listeners.EditableChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x5 and 0x7, so it refreshes every view, and it is the only
                // bit that installs the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; other ids return false.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.FeatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.FeatViewModel ViewModel) {
        // Observes the view model in slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.FeatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.FeatViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which refreshes the colours and the visibility. Field id 149 sets
        // 0x2, which lies in 0x7 but not 0x5, so only the container visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so notifications that arrive during
        // the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHintColorRes = 0;
        boolean viewModelSheetVisible = false;
        int viewModelHighlightColorRes = 0;
        site.com.br.rpg.viewmodels.FeatViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The colours are read only for a new view model or a full rebind.
            if (((dirtyFlags & 0x5L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hintColorRes
                        viewModelHintColorRes = viewModel.getTextColorSecondary();
                        // read viewModel.highlightColorRes
                        viewModelHighlightColorRes = viewModel.getAccentColor();
                    }
            }
                // Read on every pass that matches 0x7; without a view model it stays false.
                if (viewModel != null) {
                    // read viewModel.sheetVisible
                    viewModelSheetVisible = viewModel.isSheetVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both image tints need API 21; older builds skip them.
            if (getBuildSdkInt() >= 21) {

                this.imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelHintColorRes));
                this.actionButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelHintColorRes));
            }
            // The popup background is set only from API 16.
            if (getBuildSdkInt() >= 16) {

                this.spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installs only the after-text callback and leaves the before-text, on-text and
            // inverse listeners null. This happens once, because the block needs flag 0x4.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)null);
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a field-149 change gives flags 0x2, which skips the colour block and
            // reaches only this update with the fresh sheet state.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.containerLayout, viewModelSheetVisible);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        site.com.br.rpg.viewmodels.FeatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The container is shown or hidden only after the view model reports a change (field 0
            // or 149).
            viewModel.toggleSheet();
        }
    }
    @Override
    public final void onEditableChanged(int callbackArg_0, android.text.Editable callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        site.com.br.rpg.viewmodels.FeatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Edits made while no view model is bound are dropped, not queued.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The Editable is passed on as received; no conversion to a String happens here.
            viewModel.onFilterTextChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.sheetVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
