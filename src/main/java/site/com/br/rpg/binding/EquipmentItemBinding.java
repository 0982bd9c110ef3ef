/*
 * Binds an AddEquipmentViewHolder2 to an equipment row with included name and description layouts,
 * a title text, and a cost container whose visibility follows the view model's expanded state.
 * setViewModel and property changes from the view model set bits in dirtyFlags. executeBindings
 * takes and clears those bits, updates only the views they cover, then runs the two included
 * bindings. A click on the inherited check box calls addCharacterEquipment on the current view
 * model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder2;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentItemBinding extends CheckableFeatureItemBindingBase implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout costContainer;
    private final EquipmentNameItemBindingBase nameItem;
    private final EquipmentItemBindingBase descriptionItem;
    private final BaseTextView titleText;
    private final LinearLayout itemContainer;
    private final LinearLayout detailContainer;
    /**
     * Bit 1 marks a new view model or field id 0, 2 marks field id 31, 4 marks field id 14, and 8
     * marks a full refresh that also attaches the click listener. The initial -1 lasts only until
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    static {
        // Seven slots: the description layout under slot 3 binds into slot 6, and the name layout
        // under slot 1 binds into slot 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(3, new String[]{"layout_add_equipment_description_item"},
                new int[]{6}, new int[]{R.layout.layout_add_equipment_description_item});
        includes.setIncludes(1, new String[]{"layout_add_equipment_name_item"},
                new int[]{5}, new int[]{R.layout.layout_add_equipment_name_item});
        viewsWithIds = null;
    }

    public EquipmentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private EquipmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the check box handed to the base class; the single observed-object slot, local
        // id 0, holds the view model.
        super(bindingComponent, root, 1, (BaseCheckBox) bindings[2]);
        checkBox.setTag(null);
        itemContainer = (LinearLayout) bindings[0];
        itemContainer.setTag(null);
        detailContainer = (LinearLayout) bindings[1];
        detailContainer.setTag(null);
        // Slots 5 and 6 are included bindings, registered as children of this one.
        nameItem = (EquipmentNameItemBindingBase) bindings[5];
        setContainedBinding(nameItem);
        costContainer = (LinearLayout) bindings[3];
        costContainer.setTag(null);
        descriptionItem = (EquipmentItemBindingBase) bindings[6];
        setContainedBinding(descriptionItem);
        titleText = (BaseTextView) bindings[4];
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Called last so all fields, including the click listener, exist before the first full
        // refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone selects every branch of executeBindings, since each mask there contains it.
            dirtyFlags = 8;
        }
        nameItem.invalidateAll();
        descriptionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (nameItem.hasPendingBindings()) {
            return true;
        }
        if (descriptionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 162 is routed to setViewModel; any other id returns false.
        if (162 == variableId) {
            setViewModel((AddEquipmentViewHolder2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEquipmentViewHolder2 viewModel) {
        // Replaces the observed view model under local id 0 so its changes reach onFieldChange;
        // bit 1 then refreshes everything that reads it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AddEquipmentViewHolder2) object, fieldId);
        }
        return false;
    }

    // Maps changed property ids of the view model to dirty flag bits
    private boolean onChangeItem(AddEquipmentViewHolder2 viewModel, int fieldId) {
        // Field id 0 means the whole view model changed; 31 sets bit 2 and 14 sets bit 4. Unknown
        // ids return false and set nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step so bits set during this pass survive to the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddEquipmentViewHolder2 viewModel = this.viewModel;
        boolean visibilityCosts = false;
        String bonusText = null;

        // 15 covers all four bits. 11 = 8 + 2 + 1 rereads the expanded state, and 13 = 8 + 4 + 1
        // rereads the shield bonus text. A null view model leaves false and null, which are passed
        // to setVisible and to the title.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                visibilityCosts = viewModel.isExpanded();
            }
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                bonusText = viewModel.getShieldBonusText();
            }
        }

        if ((dirtyFlags & 8) != 0) {
            checkBox.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 9) != 0) {
            // Mask 9 fires only for a full refresh or a new view model, so single property changes
            // do not rebind the included layouts.
            nameItem.setViewModel(viewModel);
            descriptionItem.setViewModel(viewModel);
        }

        if ((dirtyFlags & 11) != 0) {
            BindingAdaptersKt.setVisible(costContainer, visibilityCosts);
        }

        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(titleText, bonusText);
        }

        // Runs the included bindings after their view model was set above.
        executeBindingsOn(nameItem);
        executeBindingsOn(descriptionItem);
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // The click id is ignored, and a null view model ignores the click.
        AddEquipmentViewHolder2 viewModel = this.viewModel;
        boolean onChangeViewModel = viewModel != null;
        if (onChangeViewModel) {
            viewModel.addCharacterEquipment();
        }
    }
}
