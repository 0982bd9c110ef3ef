/*
 * Binds a SharedWithMeViewModel to a three-view layout; the only value it pushes is the model's
 * accent color, painted as the scroll area's background. setViewModel registers the model at slot
 * 0 and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * mask under the lock, then repaints when either bit is present. The RecyclerView is only located
 * and handed to the base class.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.viewmodels.SharedWithMeViewModel;

public class SharedWithMeBindingImpl extends SharedWithMeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView has no bound value, so it is found by its id and placed at index 2 of the
     * bindings array; indices 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView nestedScrollView;
    /**
     * Starts at -1, and the constructor's invalidateAll then leaves only 0x2. Bit 0x1 marks a new
     * model or a whole-model change, and 0x2 a full refresh.
     */
    private long dirtyFlags = -1;
    public SharedWithMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SharedWithMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((SharedWithMeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SharedWithMeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInternal((SharedWithMeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 0, a notification covering every property, marks the background dirty. Any
     * single-property change returns false, so the accent color is read again only on such a
     * notification, a new model or invalidateAll.
     */
    private boolean onFieldChangeInternal(SharedWithMeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelBackground = 0;
        SharedWithMeViewModel viewModel = this.viewModel;

        // With a null model the color stays 0, so the background becomes a ColorDrawable of color
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelBackground = viewModel.getAccentColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nestedScrollView, android.databinding.adapters.Converters.convertColorToDrawable(viewModelBackground));
        }
    }
}
