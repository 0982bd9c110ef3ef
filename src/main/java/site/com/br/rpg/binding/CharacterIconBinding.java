/*
 * Binds a layout holding one image button to a CharacterViewModel by tinting the button with the
 * view model's secondary text color. One observable slot is reserved for the view model. A field-0
 * change sets bit 0x1 and invalidateAll sets 0x2, and executeBindings applies the tint when either
 * bit is set. setVariable accepts no id, and nothing in this class assigns mViewModel; while it is
 * null the tint is built from color 0.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterIconBinding extends CharacterIconBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout container;
    // dirty flag
    private long dirtyFlags = -1;

    public CharacterIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * bindings[0] is the container and bindings[1] the image button, and one observable slot is
     * reserved.
     */
    private CharacterIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseImageButtom) bindings[1]
        );
        this.iconButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        // invalidate
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and together with 0x1 it forms the 0x3 mask that
            // executeBindings tests.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this generic path.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localVariableId, Object object, int fieldId) {
        switch (localVariableId) {
            case 0: {
                return onChangeViewModel((CharacterViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Callback when CharacterViewModel changes.
     */
    private boolean onChangeViewModel(CharacterViewModel object, int fieldId) {
        // Only field 0 counts and sets 0x1, while any other field returns false and leaves the
        // tint alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelHintColorRes = 0;
        CharacterViewModel viewModel = this.mViewModel;
        // With no view model the color stays 0.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelHintColorRes = viewModel.getTextColorSecondary();
        }
        // image tint lists exist from API 21 on
        if ((dirtyFlags & 0x3L) != 0 && getBuildSdkInt() >= 21) {
            // The int is wrapped in a single-color state list, so every button state gets the same
            // tint.
            this.iconButton.setImageTintList(Converters.convertColorToColorStateList(viewModelHintColorRes));
        }
    }
}
