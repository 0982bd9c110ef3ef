/*
 * Binds a CharacterStatusViewModel to a status layout. The image button's tint follows
 * getTextColorSecondary, the check box mirrors getAutoRestoreHitDices, and tapping the check box
 * calls toggleAutoRestoreHitDices. setViewModel and the view-model change callback only OR bits
 * into mDirtyFlags and request a rebind; executeBindings later consumes the bits and reads only
 * the properties those bits require. Clicks reach onViewClicked through a ViewClickListener that
 * is created once with id 1 and attached on the full bind.
 */
package site.com.br.rpg.binding;

import android.view.View;

public class CharacterStatusBindingImpl2 extends site.com.br.rpg.binding.CharacterStatusBinding3 implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's id to index 3, so mapBindings places that view at index 3 of the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(site.com.br.rpg.demo.R.id.recyclerViewItens, 3);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    private final site.com.br.rpg.utils.customs.BaseCheckBox checkBox;
    // variables
    private final android.view.View.OnClickListener clickListener;

    public CharacterStatusBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the check box, 2 the image button and 3 the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CharacterStatusBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares a single observer slot, 0, which is used for the view model.
        super(bindingComponent, root, 1
            , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.imageButton.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.checkBox = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[1];
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone drives a full pass: it lies inside both the 0x5 and 0x7 masks,
                // and it is the only bit that attaches the click listener.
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
        // Only variable id 95 is handled; other ids return false.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.CharacterStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterStatusViewModel ViewModel) {
        // Observes the view model in slot 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next pass re-read both the tint and the checked state, since it lies
            // in both 0x5 and 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterStatusViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1. Field id 240 sets 0x2, which lies inside 0x7 but not 0x5, so only
        // the check box is refreshed and the tint is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 240) {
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
        // Taking and clearing the flags inside the lock lets changes that arrive mid-pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHintColorRes = 0;
        boolean viewModelAutoRestoreHitDices = false;
        site.com.br.rpg.viewmodels.CharacterStatusViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The colour is read only when 0x1 or 0x4 is set. A 0x2-only pass skips it, leaving
            // viewModelHintColorRes at 0, but it also skips the tint write below.
            if (((dirtyFlags & 0x5L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.hintColorRes
                        viewModelHintColorRes = viewModel.getTextColorSecondary();
                    }
            }
                // Read on any pass that matches 0x7; a null view model leaves the box unchecked.
                if (viewModel != null) {
                    // read viewModel.autoRestoreHitDices
                    viewModelAutoRestoreHitDices = viewModel.getAutoRestoreHitDices();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList exists only from API level 21, so on older builds the tint is never
            // applied.
            if (getBuildSdkInt() >= 21) {

                this.imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelHintColorRes));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after a field-240 change the flags are 0x2. The pass reaches this line with
            // the freshly read value while the tint block is skipped.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAutoRestoreHitDices);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on passes that carry 0x4, which invalidateAll sets, so the listener is
            // set on the full bind rather than on every update.
            this.checkBox.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        site.com.br.rpg.viewmodels.CharacterStatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound the tap does nothing; the callback id and the view arguments
        // are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The new value reaches the check box only when the view model then reports a change
            // (field 0 or 240), which sets a flag and triggers executeBindings.
            viewModel.toggleAutoRestoreHitDices();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.autoRestoreHitDices
        flag 2 (0x4L): null
    flag mapping end*/
}
