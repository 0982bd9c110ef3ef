/*
 * Binds an AddEquipmentViewHolder3 to an equipment row with two included sub-layouts, pushing the
 * item's values into text views, a check box, button tints, an image and a collapsible cost
 * container. setItem and change notifications from the item set bits in dirtyFlags. A later rebind
 * runs executeBindings, which takes and clears those bits under the lock, refreshes only the views
 * whose bits are set, then runs the included bindings with the same item. Clicks on the check box
 * and user changes to the active check box are passed back to the item.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder3;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentDetailBinding2 extends EquipmentDetailBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final EquipmentNameItemBindingBase nameItem;
    private final EquipmentItemBindingBase descriptionItem;
    private final BaseImageButtom actionButton;
    private final BaseCheckBox activeCheckBox;
    private final BaseTextView nameText;
    private final BaseImageButtom infoButton;
    private final BaseTextView costText;
    private final BaseTextView weightText;
    private final LinearLayout costContainer;
    private final LinearLayout itemContainer;
    private final LinearLayout detailContainer;
    /**
     * Bits 1 to 64 each mark one kind of change from the item (see onChangeItem), and 128 marks a
     * full refresh that also attaches listeners. The initial -1 lasts only until the constructor's
     * invalidateAll sets 128. Every read and write of this field holds this object's lock.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    static {
        // Twelve slots: the name layout included under slot 1 gets its binding in slot 10, and the
        // description layout under slot 3 gets its binding in slot 11.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, new String[]{"layout_add_equipment_name_item"},
                new int[]{10}, new int[]{R.layout.layout_add_equipment_name_item});
        includes.setIncludes(3, new String[]{"layout_add_equipment_description_item"},
                new int[]{11}, new int[]{R.layout.layout_add_equipment_description_item});
        viewsWithIds = null;
    }

    private EquipmentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the check box handed to the base class; 1 is the count of observed-object
        // slots, and only local id 0, the item, uses one.
        super(bindingComponent, root, 1, (BaseCheckBox) bindings[2]);
        // Each mapped view has its tag cleared once it is held in a field.
        checkBox.setTag(null);
        itemContainer = (LinearLayout) bindings[0];
        itemContainer.setTag(null);
        detailContainer = (LinearLayout) bindings[1];
        detailContainer.setTag(null);
        // Slots 10 and 11 hold included bindings, not views; setContainedBinding registers each as
        // a child of this binding.
        nameItem = (EquipmentNameItemBindingBase) bindings[10];
        setContainedBinding(nameItem);
        costContainer = (LinearLayout) bindings[3];
        costContainer.setTag(null);
        descriptionItem = (EquipmentItemBindingBase) bindings[11];
        setContainedBinding(descriptionItem);
        actionButton = (BaseImageButtom) bindings[4];
        actionButton.setTag(null);
        activeCheckBox = (BaseCheckBox) bindings[5];
        activeCheckBox.setTag(null);
        nameText = (BaseTextView) bindings[6];
        nameText.setTag(null);
        infoButton = (BaseImageButtom) bindings[7];
        infoButton.setTag(null);
        costText = (BaseTextView) bindings[8];
        costText.setTag(null);
        weightText = (BaseTextView) bindings[9];
        weightText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Runs last so every field, including both listeners, is assigned before the first full
        // refresh is scheduled.
        invalidateAll();
    }

    public EquipmentDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills the 12 slots that the private constructor casts to
        // their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 alone selects every branch of executeBindings, because
            // each mask there contains it.
            dirtyFlags = 128;
        }
        // The included bindings are invalidated too, so a full refresh also redraws them.
        nameItem.invalidateAll();
        descriptionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding or either included binding still has bits set.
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
        // Only variable id 162 is accepted; any other id returns false and changes nothing.
        if (162 == variableId) {
            setItem((AddEquipmentViewHolder3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AddEquipmentViewHolder3 item) {
        // Registers the new item under local id 0, replacing the old registration, so its property
        // changes reach onFieldChange. Bit 1 then refreshes every item-dependent view, and
        // notifyPropertyChanged(162) tells observers of this binding that the variable changed.
        updateRegistration(0, item);
        this.item = item;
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
                return onChangeItem((AddEquipmentViewHolder3) object, fieldId);
        }
        return false;
    }

    // Maps changed property ids of the item to dirty flag bits
    private boolean onChangeItem(AddEquipmentViewHolder3 item, int fieldId) {
        // Field id 0 means the whole item changed and sets the same bit as setItem. Each other
        // known id sets one bit; for example, 31 sets 2, which mask 131 in executeBindings turns
        // into a refresh of the cost container. Unknown ids return false and set nothing.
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
        } else if (fieldId == 174) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step keeps any bit set during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddEquipmentViewHolder3 item = this.item;
        int actionColorIntFlag = 0;
        boolean visibilityCosts = false;
        String bonusText = null;
        String diceText = null;
        String equipmentType = null;
        Integer diceType = null;

        boolean bCommonProficient = false;

        // Each mask is 128 plus 1 plus one property bit. For example, 137 = 128 + 8 + 1, so a
        // change to field id 9 rereads only the bonus text. With a null item the values keep their
        // defaults (false, null, 0), and those defaults are pushed to the views.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 131) != 0 && item != null) {
                visibilityCosts = item.isExpanded();
            }

            if ((dirtyFlags & 137) != 0 && item != null) {
                bonusText = item.getBonusText();
            }

            if ((dirtyFlags & 161) != 0 && item != null) {
                diceText = item.getDiceText();
            }

            if ((dirtyFlags & 193) != 0 && item != null) {
                equipmentType = item.getEquipmentType();
            }

            if ((dirtyFlags & 145) != 0 && item != null) {
                diceType = item.getDiceType();
            }

            if ((dirtyFlags & 133) != 0 && item != null) {
                bCommonProficient = item.isProficient();
            }

            if ((dirtyFlags & 129) != 0 && item != null) {
                actionColorIntFlag = item.getAccentColor();
            }
        }
        if ((dirtyFlags & 128) != 0) {
            // Listeners do not depend on the item, so they are attached only on a full refresh.
            checkBox.setOnClickListener(clickListener);
            // Registers checkedListener as the inverse listener, with no plain checked-change
            // listener, so user toggles are written back to the item.
            CompoundButtonBindingAdapter.setListeners(this.activeCheckBox, null, checkedListener);
        }
        if ((dirtyFlags & 129) != 0) {
            // Mask 129 fires only on a full refresh or a new item. The included layouts take the
            // whole item, so single property changes do not rebind them.
            nameItem.setViewModel(item);
            descriptionItem.setViewModel(item);
            // setImageTintList needs API 21; on older builds the accent colour is not applied to
            // either button.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setImageTintList(Converters.convertColorToColorStateList(actionColorIntFlag));
                this.infoButton.setImageTintList(Converters.convertColorToColorStateList(actionColorIntFlag));
            }
        }
        if ((dirtyFlags & 131) != 0) {
            BindingAdaptersKt.setVisible(this.costContainer, visibilityCosts);
        }
        if ((dirtyFlags & 133) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.activeCheckBox, bCommonProficient);
        }
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.nameText, bonusText);
        }
        if ((dirtyFlags & 145) != 0) {
            BindingAdaptersKt.setImageResource(this.infoButton, diceType);
        }
        if ((dirtyFlags & 161) != 0) {
            TextViewBindingAdapter.setText(this.costText, diceText);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.weightText, equipmentType);
        }
        // The included bindings run after receiving their view model above, so they use the
        // current item in the same pass.
        executeBindingsOn(nameItem);
        executeBindingsOn(descriptionItem);
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // The click id is not checked, so any click runs addCharacterEquipment on the item read at
        // click time; with no item the click is ignored.
        AddEquipmentViewHolder3 viewModel = this.item;
        boolean onChangeViewModel = viewModel != null;
        if (onChangeViewModel) {
            viewModel.addCharacterEquipment();
        }
    }

    // Two-way binding: writes the check box state back to the item
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user toggles activeCheckBox and forwards its new state to
            // toggleProficient on the current item; with no item bound the change is dropped.
            boolean CommonActiveInDataBinding = activeCheckBox.isChecked();
            AddEquipmentViewHolder3 commonActive = item;
            // commonActive != null
            boolean commonActiveJavaLangObjectNull = commonActive != null;

            if (commonActiveJavaLangObjectNull) {
                commonActive.toggleProficient(CommonActiveInDataBinding);
            }
        }
    };
}
