/*
 * Binds the activity_characteres layout: the root lands at slot 0 and the view with id
 * recyclerView at slot 1 of the array mapBindings builds from sViewsWithIds. A single dirty flag
 * records pending work; invalidateAll raises it and requests a rebind, while executeBindings only
 * lowers it, because the layout has no expression that reads the view model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.viewmodels.CharacteresViewModel;

/**
 * Binding for activity_characteres: the root and recyclerView, found by id. The layout binds no
 * expression, so the view model is only kept for the caller.
 */
public class ActivityCharacteresBinding2 extends ActivityCharacteresBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starting at -1 leaves every bit set, so pending bindings are reported from the start.
     */
    private long dirtyFlags = -1;

    public ActivityCharacteresBinding2(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count of the bindings array: the root and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCharacteresBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the single dirty bit; it stays set until executeBindings resets the flags to
            // 0.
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
        // 95 is the only variable id handled here; for any other id the method returns false, so
        // the caller learns the variable was not bound.
        if (95 == variableId) {
            setViewModel((CharacteresViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacteresViewModel viewModel) {
        // Stored for getViewModel only, with no dirty flag or rebind, because no view depends on
        // it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
