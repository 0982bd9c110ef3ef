/*
 * Binds an add-or-edit form for a class feature to an AddEditClassFeatureViewModel. The form has
 * two text fields, two spinners, a delete button and a submit button. Property changes from the
 * observed view model set bits in mDirtyFlags. executeBindings later reads and clears those bits,
 * and rewrites only the views that depend on them. Typed text flows back through nameWatcher and
 * descriptionWatcher into the view model's setters, and a submit click reaches onViewClicked,
 * which calls finish. Until setViewModel is called, edits and clicks are dropped and views receive
 * null, false or zero.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel;

public class AddEditClassFeatureBinding2 extends AddEditClassFeatureBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btn_close has no binding expression, so it is located by its id and stored at index 8 of the
     * bindings array; that slot is the first view handed to the super constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    /**
     * Each mboundView number is the view's slot in the bindings array; these are the bound views
     * the super class does not hold.
     */
    private final CoordinatorLayout mboundView0;
    private final NestedScrollView mboundView1;
    private final BaseTextInputEditText mboundView2;
    private final BaseTextInputEditText mboundView3;
    private final BaseButton mboundView7;
    private final View.OnClickListener mCallback2;

    /**
     * Copies text typed into mboundView2 back into the view model. It is attached only when
     * executeBindings runs with bit 0x10 set.
     */
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            AddEditClassFeatureViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            // With no view model bound, the typed text is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setFeatureName(nameValue);
            }
        }
    };
    /**
     * Counterpart of nameWatcher for mboundView3; its text goes to setFeatureDescription.
     */
    private android.databinding.InverseBindingListener descriptionWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            AddEditClassFeatureViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setFeatureDescription(descriptionValue);
            }
        }
    };
    /**
     * Pending-refresh bits: 0x1 for the whole view model, 0x2 for the name text only, 0x4 for the
     * description only, 0x8 for the delete button's visibility only, and 0x10 for a full rebind.
     * The starting value of -1 counts as pending until the constructor's invalidateAll replaces it
     * with 0x10.
     */
    private long mDirtyFlags = -1;

    public AddEditClassFeatureBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 9-slot array, one slot per bound view or
        // id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddEditClassFeatureBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots; only the view model is watched, at slot 0.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[8]
                , (BaseButton) bindings[6]
                , (BaseSpinner) bindings[4]
                , (BaseSpinner) bindings[5]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.deleteButton.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (BaseButton) bindings[7];
        this.mboundView7.setTag(null);
        this.classSpinner.setTag(null);
        this.featureSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        // Sets 0x10 so the first pass fills every view and attaches the watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x10 is in every mask executeBindings tests, so it
            // alone forces a full refresh and any earlier bits become redundant.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after any
            // later change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted; any other id returns false, so the caller learns the variable
        // does not belong here.
        if (95 == variableId) {
            setViewModel((AddEditClassFeatureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditClassFeatureViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so that later property
        // changes reach onFieldChange. Bit 0x1, set below, then makes the next pass re-read every
        // bound value.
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
        // Slot 0 is the only registered object; any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel ViewModel, int fieldId) {
        // fieldId 0 means all properties changed and sets 0x1, which every refresh mask contains.
        // 94 sets 0x2, 105 sets 0x4 and 11 sets 0x8. Example: fieldId 105 leaves flags at 0x4,
        // which matches 0x15 but not 0x13, 0x19 or 0x11, so only mboundView3's text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // updated sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel viewModel = mViewModel;
        java.lang.String viewModelFeatureName = null;
        boolean viewModelIsComplete = false;
        java.lang.String viewModelFeatureDescription = null;
        int viewModelIconColorRes = 0;
        int viewModelHighlightColorRes = 0;

        // 0x1f is the union of all bits; when none is set the view model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x13L) != 0)) {

                        if (viewModel != null) {

                                viewModelFeatureName = viewModel.getFeatureName();
                        }
                }
                if (((dirtyFlags & 0x19L) != 0)) {

                        if (viewModel != null) {

                                viewModelIsComplete = viewModel.isComplete();
                        }
                }
                if (((dirtyFlags & 0x15L) != 0)) {

                        if (viewModel != null) {

                                viewModelFeatureDescription = viewModel.getFeatureDescription();
                        }
                }
                if (((dirtyFlags & 0x11L) != 0)) {

                        if (viewModel != null) {

                                // Both locals come from the same getter; that one colour fills the
                                // scroll view background and both spinner popups.
                                viewModelIconColorRes = viewModel.getBackgroundColor();
                                viewModelHighlightColorRes = viewModel.getBackgroundColor();
                        }
                }
        }
        // The delete button's visibility follows isComplete; with no view model the value passed
        // is false.
        if ((dirtyFlags & 0x19L) != 0) {

                    site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.deleteButton, viewModelIsComplete);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                    android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(viewModelIconColorRes));
            // The spinner popup-background setter exists from API 16 on; older devices keep the
            // default popups, while the scroll view still gets the colour.
            if(getBuildSdkInt() >= 16) {
                    this.classSpinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewModelHighlightColorRes));
                    this.featureSpinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                    // With no view model the name field is given null text.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFeatureName);
        }
        // Watchers and the click listener do not depend on the view model, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
                    this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFeatureDescription);
        }
    }

    /**
     * Reached through mCallback2 from a click on mboundView7; if no view model is bound the click
     * does nothing.
     */
    @Override
    public final void onViewClicked(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel viewModel = mViewModel;



        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
}
