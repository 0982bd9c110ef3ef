/*
 * Binds a CharacterEquipmentViewHolder4 to the equipment name row. The dropdown button shows the
 * equipment name, weightText the quantity text and valueText the quantity type text, and a click
 * on the dropdown asks the holder to toggle expansion. The holder is observed in slot 0 and its
 * equipment in slot 1. onFieldChange turns notifications into bits of mDirtyFlags, and
 * executeBindings clears them and rewrites only the matching views.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import site.com.br.rpg.models.Equipment;

public class EquipmentNameItemBindingImpl extends EquipmentNameItemBinding2 implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 means the holder was replaced or changed as a whole, 0x2 an equipment change or
     * field id 207, 0x4 field id 234, 0x8 field id 1, and 0x10 a full refresh. It starts at -1 so
     * that work is pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final site.com.br.rpg.utils.customs.BaseButton dropdownButton;

    public EquipmentNameItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views: the root, the two text views passed to the base class, and the dropdown
        // button at position 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EquipmentNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, holder and equipment. Positions 1 and 2 become weightText and
        // valueText in the base class, so their tags are cleared afterwards through the inherited
        // fields.
        super(bindingComponent, root, 2
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[1]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dropdownButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[3];
        this.dropdownButton.setTag(null);
        this.weightText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask used by executeBindings, so a full refresh rewrites all three
            // texts and re-applies the dropdown icon and listener.
            mDirtyFlags = 0x10L;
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
        // Variable id 162 is the only one accepted; any other id returns false.
        if (162 == variableId) {
            setCharacter((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharacter(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 Character) {
        // Observing the new holder in slot 0 first means the old holder no longer marks this
        // binding dirty; bit 0x1 then refreshes all three texts.
        updateRegistration(0, Character);
        this.character = Character;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCharacter((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4) object, fieldId);
            case 1:
                return onChangeCharacterEquipment((site.com.br.rpg.models.Equipment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCharacter(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 Character, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCharacterEquipment(site.com.br.rpg.models.Equipment CharacterEquipment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String weightTextQuantityText = null;
        String characterEquipmentName = null;
        String valueTextQuantityTypeText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 character = this.character;

        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x15L) != 0) && (character) != (null)) {
                // read character.quantityText
                weightTextQuantityText = character.getQuantityText();
            }
            if (((dirtyFlags & 0x19L) != 0) && (character) != (null)) {
                // read character.quantityTypeText
                valueTextQuantityTypeText = character.getQuantityTypeText();
            }
            // Slot 1 is re-registered on each such pass. After this pass the observed equipment is
            // the one the holder currently returns, or none when the holder or its equipment is
            // null.
            if ((dirtyFlags & 0x13L) != 0) {
                Equipment characterEquipment = null;

                    if (character != null) {
                        // read character.equipment
                        characterEquipment = character.getEquipment();
                    }
                    updateRegistration(1, characterEquipment);


                if (characterEquipment != null) {
                    // read character.equipment.name
                    characterEquipmentName = characterEquipment.getName();
                }
            }
        }
        // Only on a full refresh: the dropdown's fixed icon and its click listener are applied
        // here, not in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.dropdownButton, "ic_keyboard_arrow_down_accent");
            this.dropdownButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The button's own text is the equipment name; with no holder or no equipment it is
            // set to null.
            TextViewBindingAdapter.setText(this.dropdownButton, characterEquipmentName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.weightText, weightTextQuantityText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, valueTextQuantityTypeText);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Any click, whatever its source id, calls toggleExpandButton with the clicked view;
        // nothing happens while no holder is bound.
        site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 character = this.character;

        if (character != null) {
            character.toggleExpandButton(view);
        }
    }
}
