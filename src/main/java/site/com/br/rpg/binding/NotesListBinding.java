/*
 * Binds the notes list layout to a NotesViewModel. The only output is the tint of iconButton,
 * taken from getAccentColor. It is refreshed on the first full bind, on setViewModel, and when the
 * view model reports a whole-object change (field id 0); changes to single fields are ignored.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.NotesViewModel;

public class NotesListBinding extends NotesBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // recyclerView has no binding expression, so it is found by id into slot 2 of 3.
        viewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the view model changed, and 0x2 means a full first bind.
     */
    private long dirtyFlags = -1L;
    public NotesListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private NotesListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view model.
        super(bindingComponent, root, 1
            , (BaseImageButtom) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.iconButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits fall inside the 0x3 mask, so the tint is applied on this pass.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((NotesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NotesViewModel ViewModel) {
        // Moves observation in slot 0 from the old view model to the new one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((NotesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotesViewModel ViewModel, int fieldId) {
        // Only field id 0 triggers a rebind; any other id returns false.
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
        // Takes and clears the flags under the lock, so that changes made during binding set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotesViewModel ViewModel = viewModel;
        int viewmodelItemTouch = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the colour stays 0, and that value is still applied as the
                // tint.
                if (ViewModel != null) {
                    viewmodelItemTouch = ViewModel.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image tints need API 21

            if(getBuildSdkInt() >= 21) {
                // Image tint lists need API 21, so the tint is skipped on older devices.
                this.iconButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewmodelItemTouch));
            }
        }
    }
}
