/*
 * Binds one CharacterEquipmentViewHolder to an expandable equipment card built from two included
 * layouts, a name row and a description panel. executeBindings passes the item to both child
 * bindings, colors the divider and shows or hides the description container from the item's
 * expanded state. It then flushes the children's own pending work. invalidateAll and
 * hasPendingBindings are forwarded to both children, so the card and its children refresh
 * together. Only the item is observed, in local slot 0.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder;
import site.com.br.rpg.demo.R;

public class EquipmentItemBinding3 extends AbstractEquipmentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding positions: view 1 includes the name layout at position 4, and view 2
        // includes the description layout at position 5. mapBindings fills those positions with
        // the child bindings that are cast below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"layout_equipment_description_item"}, new int[]{5}, new int[]{R.layout.layout_equipment_description_item});
        sIncludes.setIncludes(1, new String[]{"layout_equipment_name_item"}, new int[]{4}, new int[]{R.layout.layout_equipment_name_item});
        sViewsWithIds = null;
    }

    private final site.com.br.rpg.utils.customs.BaseCardView cardView;
    private final android.widget.LinearLayout descriptionContainer;
    private final View divider;
    /**
     * Bits: 0x1 means the item was replaced or changed as a whole, 0x2 means its expanded state
     * changed (field id 31), and 0x4 is the full refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout containerLayout;
    private final EquipmentNameItemBinding2 nameItemBinding;
    private final EquipmentDescriptionBinding descriptionItemBinding;

    public EquipmentItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EquipmentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the equipment item.
        super(bindingComponent, root, 1);
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.nameItemBinding = (EquipmentNameItemBinding2) bindings[4];
        setContainedBinding(this.nameItemBinding);
        this.descriptionContainer = (android.widget.LinearLayout) bindings[2];
        this.descriptionContainer.setTag(null);
        this.descriptionItemBinding = (EquipmentDescriptionBinding) bindings[5];
        setContainedBinding(this.descriptionItemBinding);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because executeBindings here only pushes the item into
        // them and relies on them to recompute their own views.
        this.nameItemBinding.invalidateAll();
        this.descriptionItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true while either child has unbound changes, so a caller waiting for a
        // settled view accounts for the included layouts.
        if (nameItemBinding.hasPendingBindings()) {
            return true;
        }
        if (descriptionItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setEquipmentItem((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEquipmentItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder EquipmentItem) {
        // Slot 0 now observes the new item, and bit 0x1 triggers both the child setters and the
        // expanded check.
        updateRegistration(0, EquipmentItem);

        this.equipmentItem = EquipmentItem;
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
                return onChangeEquipmentItem((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEquipmentItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder EquipmentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 31) {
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
        int equipmentItemLinkColorRes = 0;
        boolean equipmentItemExpanded = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharacterEquipmentViewHolder equipmentItem = this.equipmentItem;

        if ((dirtyFlags & 0x7L) != 0) {
            if (equipmentItem != null) {
                // read equipmentItem.expanded
                equipmentItemExpanded = equipmentItem.isExpanded();
            }

            if (((dirtyFlags & 0x5L) != 0) && (equipmentItem) != (null)) {
                // read equipmentItem.linkColorRes
                equipmentItemLinkColorRes = equipmentItem.getSecondaryAccentColor();
            }
        }
        // Mask 0x5 covers item replacement and full refresh. A null item still reaches the
        // children as null and leaves the color at 0, which gives the divider a fully transparent
        // color drawable.
        if ((dirtyFlags & 0x5L) != 0) {

            this.nameItemBinding.setCharacter(equipmentItem);
            this.descriptionItemBinding.setModel(equipmentItem);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(equipmentItemLinkColorRes));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.descriptionContainer, equipmentItemExpanded);
        }
        // Runs each child's pending bindings now, in this same pass, so their views match the item
        // just handed to them.
        executeBindingsOn(nameItemBinding);
        executeBindingsOn(descriptionItemBinding);
    }
}
