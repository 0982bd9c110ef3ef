/*
 * Connects a CharacterSpecializationsViewModel to a layout holding a root LinearLayout and a
 * BaseRecyclerView, but binds no values, since executeBindings only takes and clears the dirty
 * bits. setViewModel stores the model without observing it, so a setVariable call with id 95 just
 * hands the object over, and getViewModel later returns it.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;

public class CharacterSpecializationsListBinding extends CharacterSpecializationsBinding{

    public CharacterSpecializationsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 is matched by its binding tag and the RecyclerView at 1 by id.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 2, includedLayouts, viewsWithIds));
    }
    private CharacterSpecializationsListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (site.com.br.rpg.utils.customs.BaseRecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView is the only view looked up by id, and its slot, 1, matches the cast in
        // the private constructor.
        viewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the first-pass bit 0x2. executeBindings clears it without touching any view,
            // after which hasPendingBindings reports false.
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
            setViewModel((site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel viewModel) {
        // Only stores the reference: no updateRegistration call, dirty bit or rebind request
        // follows.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 0x1, and any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, but no view reads them, so each pass
        // only resets the state that hasPendingBindings reports.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
