/*
 * Binds a CharacterSpellsViewModel to a layout with a back button and a list; its only effect is
 * tinting the back button with the model's accent color. The model is observed in slot 0. The
 * setter and any whole-object change set bit 0x1, a full invalidation sets 0x2, and
 * executeBindings recolors the button when either bit is set. The list is only looked up by id and
 * handed to the base class.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel;

public class SpellsBindingImpl2 extends SpellsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the list's id to slot 2. The list has no expression here, so the constructor does
        // not clear its tag.
        sViewsWithIds.put(R.id.list_view_spell_caster_abilities, 2);
    }

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SpellsBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 is the root layout, 1 the back button and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SpellsBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseImageButtom) bindings[1]
                , (ListView) bindings[2]
        );
        // initialize fields
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is within the 0x3 mask, so a full invalidation recolors the button.
            mDirtyFlags = 0x2L;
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
        // Only id 95 is accepted; others return false.
        if (95 == variableId) {
            setSpellsViewModel((CharacterSpellsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpellsViewModel(CharacterSpellsViewModel ViewModel) {
        // Observes the model in slot 0, so its whole-object notifications reach
        // onSpellsViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSpellsViewModelChanged((CharacterSpellsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onSpellsViewModelChanged(CharacterSpellsViewModel Spells, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the binding dirty; other property ids
        // return false and do not recolor the button.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during the bind trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        CharacterSpellsViewModel viewModel = this.viewModel;

        // With no model, the tint color stays 0.
        int viewModel2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModel2 = viewModel.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // image tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModel2));
            }
        }
    }
}
