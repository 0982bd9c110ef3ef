/*
 * Binds a layout made of a FrameLayout root and a RecyclerView, with no variables and no observed
 * fields. It only locates the two views, and each rebind clears the flags without touching any
 * view. The RecyclerView is reachable through the inherited recyclerView field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import site.com.br.rpg.demo.R;

public class RollDicesBinding extends RecyclerViewBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The recycler's id maps to slot 1 of the two-slot array that mapBindings fills; slot 0 holds
     * the root layout.
     */
    private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
    static {
        viewIdsByIndex.put(R.id.recycler_view_roll_dices, 1);
    }
    // views
    private final FrameLayout rollDicesLayout;
    private long dirtyFlags = -1;

    public RollDicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdsByIndex));
    }

    private RollDicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change tracking, so
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0, (android.support.v7.widget.RecyclerView) bindings[1]);
        this.rollDicesLayout = (android.widget.FrameLayout) bindings[0];
        this.rollDicesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
