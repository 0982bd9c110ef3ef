/*
 * Binds a CharacterEquipmentViewHolder2 to an equipment card with a radio button, a text view, a
 * collapsible stats layout, a divider and two included sub-layouts. setItem registers the item,
 * and onChangeItem turns four field ids into dirty bits. executeBindings copies and clears the
 * bits, re-reads the matching getters, hands the item to both child bindings and then runs their
 * bindings. A click on the radio button calls togglePrepared on the item when one is set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentItemBindingImpl extends AbstractEquipmentSlotBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 1 (container) includes layout_equipment_name_item at slot 6, and slot
        // 4 (statsLayout) includes layout_equipment_description_item at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                1
                , new String[] {"layout_equipment_name_item"}
                , new int[] {6}
                , new int[] {R.layout.layout_equipment_name_item});
        sIncludes.setIncludes(
                4
                , new String[] {"layout_equipment_description_item"}
                , new int[] {7}
                , new int[] {R.layout.layout_equipment_description_item});
        sViewsWithIds = null;
    }
    // views
    private final BaseCardView cardView;
    private final LinearLayout container;
    private final EquipmentNameItemBinding2 descriptionItem;
    private final BaseTextView nameText;
    private final BaseRadioButton radioButton;
    private final LinearLayout statsLayout;
    private final View divider2;
    // listeners
    private final View.OnClickListener radioClickListener;
    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * nameItem holds the slot 7 binding from layout_equipment_description_item, and
     * descriptionItem the slot 6 one from layout_equipment_name_item.
     */
    private final EquipmentDescriptionBinding nameItem;
    // constructor
    public EquipmentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots, 0 to 7; the constructor reads up to bindings[7].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private EquipmentItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the item registered at id 0; the root card is read from slot 0 below.
        super(bindingComponent, view, 1
                );
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.radioButton = (site.com.br.rpg.utils.customs.BaseRadioButton) bindings[2];
        this.radioButton.setTag(null);
        this.nameText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[3];
        this.nameText.setTag(null);
        this.statsLayout = (android.widget.LinearLayout) bindings[4];
        this.statsLayout.setTag(null);
        this.divider2 = (android.view.View) bindings[5];
        this.divider2.setTag(null);
        this.descriptionItem = (site.com.br.rpg.binding.EquipmentNameItemBinding2) bindings[6];
        setContainedBinding(this.descriptionItem);
        this.nameItem = (site.com.br.rpg.binding.EquipmentDescriptionBinding) bindings[7];
        setContainedBinding(this.nameItem);
        setRootTag(view);
        // listeners
        this.radioClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onViewClicked(int case_, View view) {
        // The item is read into a local first, and a null item makes the click do nothing.
        switch (case_) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 itemClickCharacterEquipmentViewHolder = item;
                Boolean itemClickBoolean = itemClickCharacterEquipmentViewHolder != null;
                if (itemClickBoolean) {
                    itemClickCharacterEquipmentViewHolder.togglePrepared();
                }
                break;
            }
        }
    }
    @Override
    public void invalidateAll() {
        // The full rebind uses bit 0x10 here, the bit above the four property bits; every mask in
        // executeBindings includes it, and both children are invalidated too.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        this.descriptionItem.invalidateAll();
        this.nameItem.invalidateAll();
        requestRebind();
    }
    // binding lifecycle methods
    @Override
    public boolean hasPendingBindings() {
        // True if this card or either child binding has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (descriptionItem.hasPendingBindings()) {
            return true;
        }
        if (nameItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 162 is the only variable; any other id returns false.
        if (162 == variableId) {
            setItem((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 Item, int fieldId) {
        // Id to bit: 0 to 0x1, 185 to 0x2, 14 to 0x4, 31 to 0x8. An unlisted id returns false and
        // no rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 185: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // A null item leaves these defaults: color 0, both flags false and null text.
        long dirtyFlags = 0;
        int textLineHide1 = 0;
        site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 Item = item;
        boolean textShowTrait = false;
        boolean preparedRadioButton = false;
        java.lang.String shieldBonusText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1f is every bit. Example: a change to id 185 sets 0x2; only 0x13 matches, so
        // isPrepared is read and only radioButton's checked state is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Item != null) {
                        // read item.isContentVisible()
                        textShowTrait = Item.isExpanded();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (Item != null) {
                        // read item.isPrepared()
                        preparedRadioButton = Item.isPrepared();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (Item != null) {
                        // read item.getShieldBonusText()
                        shieldBonusText = Item.getShieldBonusText();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    if (Item != null) {
                        // read item.getDividerColor()
                        textLineHide1 = Item.getTextColorSecondary();
                    }
            }
        }
        // The children get the item only when 0x1 or 0x10 is set, that is for a new item or a full
        // rebind.
        if ((dirtyFlags & 0x11L) != 0) {
            this.descriptionItem.setCharacter(Item);
            this.nameItem.setModel(Item);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider2, android.databinding.adapters.Converters.convertColorToDrawable(textLineHide1));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, preparedRadioButton);
        }
        // The listener takes nothing from the item, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.radioButton.setOnClickListener(this.radioClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (java.lang.CharSequence) shieldBonusText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.statsLayout, textShowTrait);
        }
        // Runs on every call, after the children were handed the item above, so their pass sees
        // this card's current item.
        executeBindingsOn(this.descriptionItem);
        executeBindingsOn(this.nameItem);
    }
    // setters
    @Override
    public void setItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 Item) {
        // Local field 0 is the id that onFieldChange(int, Object, int) routes to onChangeItem.
        updateRegistration(0, Item);
        // Bit 0x1 is in every mask, so a new item re-reads all four getters on the next pass;
        // notifyPropertyChanged(162) is sent before the rebind is requested.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
}
