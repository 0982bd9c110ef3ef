/*
 * Binds a SpellSlotsItem to a layout with one input and shows the total of the item's spell level
 * there as text. Two observables feed it: slot 1 is the item given to the setter, and slot 0 is
 * the SpellLevel read from that item during each bind. Slot 0 is registered again on every bind,
 * so a replaced level is followed. Both sources only set dirty bits. executeBindings rewrites the
 * text whenever any bit in 0x7 is set, and moves the selection to the end only on a full
 * invalidation (0x4).
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SpellSlotsItem;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

public class SpellBindingImpl extends SpellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SpellBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two view slots: index 0 is the root layout and index 1 is the value input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpellBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BaseTextInputEditText) bindings[1]
        );
        // initialize fields
        this.valueInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside 0x7, so a full invalidation both sets the end selection and rewrites
            // the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 162 is accepted; others return false.
        if (162 == variableId) {
            setSpellViewModel((SpellSlotsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpellViewModel(SpellSlotsItem ViewModel) {
        // Uses slot 1, leaving slot 0 for the spell level found inside the item.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSpellLevelChanged((site.com.br.rpg.models.SpellLevel) object, fieldId);
            case 1:
                return onSpellViewModelChanged((SpellSlotsItem) object, fieldId);
        }
        return false;
    }

    private boolean onSpellLevelChanged(site.com.br.rpg.models.SpellLevel SpellLvl, int fieldId) {
        // Only the whole-object notification (fieldId 0) is handled; it sets 0x1, which rewrites
        // the text. Other ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSpellViewModelChanged(SpellSlotsItem Spell, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        SpellSlotsItem viewModel = this.viewModel;

        String viewModelTotal = null;
        site.com.br.rpg.models.SpellLevel viewModelSpellLvl = null;
        // viewModel.spellLvl != null ? viewModel.spellLvl.total : 0
        int viewModelSpellLvlTotal = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSpellLvl = viewModel.getSpellLevel();
            }
            // observe the current spell level so its own changes rebind
            updateRegistration(0, viewModelSpellLvl);
            // Example: a level with total 3 yields "3", while no item or no level yields "0".
            if (viewModelSpellLvl != null) {
                viewModelSpellLvlTotal = viewModelSpellLvl.getTotal();
            } else {
                viewModelSpellLvlTotal = 0;
            }
            viewModelTotal = String.valueOf(viewModelSpellLvlTotal);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdaptersKt.setEndSelection(this.valueInput, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueInput, viewModelTotal);
        }
    }

}
