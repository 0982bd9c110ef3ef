/*
 * Binds one alignment row to an AlignmentViewHolder. A radio button reflects whether the alignment
 * is selected, a header button shows its name, and a collapsible area shows its description. Two
 * objects are observed, the Alignment in slot 0 and the holder in slot 1. Their property changes
 * set bits in mDirtyFlags, which executeBindings turns into targeted view updates. Clicks reach
 * onViewClicked: the radio button calls setAlignmentAsync and the header button calls
 * toggleExpandButton.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AlignmentViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class AlignmentItemBinding extends AlignmentBindingBase implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found through its binding tag; no view is located by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final BaseRadioButton mboundView1;
    private final BaseButton mboundView2;
    private final LinearLayout mboundView3;
    private final BaseTextView mboundView4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Pending-refresh bits: 0x1 for the Alignment's name and description, 0x2 for the whole
     * holder, 0x4 for the selected state, 0x8 for the expanded state, and 0x10 for a full rebind.
     * The starting value of -1 lasts until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    public AlignmentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlignmentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the Alignment, 1 for the view holder.
        super(bindingComponent, root, 2
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x10 is in every mask executeBindings tests, so it alone
            // refreshes everything.
            mDirtyFlags = 0x10L;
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
        // Only id 162 is accepted; other ids return false.
        if (162 == variableId) {
            setViewModel((AlignmentViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlignmentViewHolder ViewModel) {
        // Slot 1 holds the holder. Bit 0x2 is in every refresh mask, so a new holder re-reads the
        // alignment, the selected state and the expanded state.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlignment((site.com.br.rpg.models.Alignment) object, fieldId);
            case 1 :
                return onChangeViewModel((site.com.br.rpg.adapters.viewholders.AlignmentViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Fired by the Alignment in slot 0; only an all-properties change counts, and it sets 0x1 so
     * the name and description are re-read.
     */
    private boolean onChangeAlignment(site.com.br.rpg.models.Alignment Alignment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2, which every mask matches. 101 sets 0x1, the same bit a change inside the
     * Alignment sets, so getAlignment is re-read, re-registered and its texts refreshed. 198 sets
     * 0x4 and 31 sets 0x8. Example: fieldId 198 leaves 0x4, which matches 0x16 but not 0x1a or
     * 0x13, so only setChecked runs.
     */
    private boolean onChangeViewModel(site.com.br.rpg.adapters.viewholders.AlignmentViewHolder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change arriving mid-update starts
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alignmentDescription = null;
        site.com.br.rpg.adapters.viewholders.AlignmentViewHolder viewModel = this.viewModel;
        boolean viewModelIsExpanded = false;
        java.lang.String alignmentName = null;
        site.com.br.rpg.models.Alignment alignment = null;
        boolean viewModelChecked = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x1aL) != 0)) {

                        if (viewModel != null) {

                                viewModelIsExpanded = viewModel.isExpanded();
                        }
                }
                if (((dirtyFlags & 0x13L) != 0)) {

                        if (viewModel != null) {

                                alignment = viewModel.getAlignment();
                        }

                    // This runs even when the holder is null; registering null drops the observer
                    // on the previous Alignment so it stops triggering this binding.
                    updateRegistration(0, alignment);
                        if (alignment != null) {

                                alignmentName = alignment.getName();
                                alignmentDescription = alignment.getDescription();
                        }
                }
                if (((dirtyFlags & 0x16L) != 0)) {

                        if (viewModel != null) {

                                viewModelChecked = viewModel.isAlignmentSelected();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                    android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelChecked);
        }
        // Click listeners and the arrow drawable do not depend on the holder, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

                    this.mboundView1.setOnClickListener(mCallback1);
                    site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.mboundView2, "ic_keyboard_arrow_down_accent");
                    this.mboundView2.setOnClickListener(mCallback2);
        }
        // If the holder or its alignment is null, both texts are set to null, which blanks the
        // row.
        if ((dirtyFlags & 0x13L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, alignmentName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, alignmentDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.mboundView3, viewModelIsExpanded);
        }
    }

    /**
     * In both cases nothing happens if no holder is bound.
     */
    @Override
    public final void onViewClicked(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(viewId) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.AlignmentViewHolder viewModel = this.viewModel;



                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setAlignmentAsync();
                }
            }

            break;
            // The clicked header button is passed on to the holder.
            case 2: {
                site.com.br.rpg.adapters.viewholders.AlignmentViewHolder viewModel = this.viewModel;



                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleExpandButton(callbackArg_0);
                }
            }

            break;
        }

    }


}
