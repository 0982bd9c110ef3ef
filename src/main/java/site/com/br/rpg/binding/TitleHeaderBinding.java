/*
 * Binding for a header layout made of a root layout and a title text view. It binds no variables
 * and watches no observables, and its executeBindings only clears the pending flags.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseTextView;

public class TitleHeaderBinding extends BaseTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id txt_pericia_header to array index 1, so mapBindings places it where
     * the private constructor reads titleView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_pericia_header, 1);
    }
    private long mDirtyFlags = -1;
    private final LinearLayout layout;

    public TitleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (BaseTextView) bindings[1]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the bits, so hasPendingBindings turns false. The title text is
            // left for other code to set through titleView.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
