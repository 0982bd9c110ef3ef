/*
 * Binds a SharingWithOthersViewModel to a coordinator layout, giving its NestedScrollView a
 * background drawn from the model's accent color, and passes the RecyclerView found by id to the
 * base class. It reacts only to the model being replaced or to a change event with field id 0;
 * events for single properties return false and schedule nothing. Setting the model ORs bit 0 into
 * mDirtyFlags and invalidateAll sets bit 1. executeBindings consumes both bits under a lock before
 * updating the view.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.viewmodels.SharingWithOthersViewModel;

public class SharingWithOthersBinding2 extends SharingWithOthersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id, into slot 2; slots 0 and 1 hold the coordinator
        // and the scroll view.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final CoordinatorLayout coordinator;
    private final NestedScrollView scrollView;

    public SharingWithOthersBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the coordinator, 1 the scroll view and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SharingWithOthersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is set, so the first rebind runs with bit 1 and applies
        // the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced; the 0x3 mask still
                // matches bit 1 and rereads everything.
                mDirtyFlags = 0x2L;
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
        // Only variable id 95 is taken, and other ids return false. A value of another type fails
        // the cast.
        if (95 == variableId) {
            setViewModel((SharingWithOthersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SharingWithOthersViewModel ViewModel) {
        // Registers the new model in slot 0 and drops the old registration, so the new model's
        // change events route to onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 95 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SharingWithOthersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SharingWithOthersViewModel ViewModel, int fieldId) {
        // Only field id 0, reporting that the model as a whole changed, marks the binding dirty;
        // any other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so bits set during this pass
            // remain for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelActionIconColor = 0;
        SharingWithOthersViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Either bit passes the 0x3 mask. With no model the color stays 0, which
        // convertColorToDrawable turns into a ColorDrawable of color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelActionIconColor = viewModel.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(viewModelActionIconColor));
        }
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
