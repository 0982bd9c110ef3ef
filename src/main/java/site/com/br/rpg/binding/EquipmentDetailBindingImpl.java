/*
 * Binds an EquipmentDetail to an equipment card with a checkbox, three text views, two image
 * buttons, a divider and two included sub-layouts. setItem registers the item for change
 * callbacks, and onChangeItem marks one dirty bit per property id. executeBindings copies and
 * clears the bits, re-reads only the matching getters, updates its own views, hands the item to
 * both included bindings and then runs their pending bindings. invalidateAll, hasPendingBindings
 * and executeBindings all reach the two included bindings, so those rebind together with this
 * card. Clicks on the checkbox and the two image buttons are dispatched by case number in
 * onViewClicked and forwarded to the item.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentDetailBindingImpl extends EquipmentDetailBinding3 implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: slot 1 (container) includes layout_equipment_name_item at slot 10,
        // and slot 8 (actionLayout) includes layout_equipment_description_item at slot 11; those
        // two slots hold child bindings, not views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
                1
                , new String[] {"layout_equipment_name_item"}
                , new int[] {10}
                , new int[] {R.layout.layout_equipment_name_item});
        sIncludes.setIncludes(
                8
                , new String[] {"layout_equipment_description_item"}
                , new int[] {11}
                , new int[] {R.layout.layout_equipment_description_item});
        sViewsWithIds = null;
    }
    // views
    private final BaseCardView cardView;
    private final LinearLayout container;
    private final EquipmentNameItemBinding2 descriptionItem;
    private final BaseCheckBox checkBox;
    private final BaseTextView titleText;
    private final BaseTextView primaryText;
    private final BaseTextView secondaryText;
    private final LinearLayout actionLayout;
    private final BaseImageButtom sellButton;
    private final BaseImageButtom favoriteButton;
    private final View divider4;
    // listeners
    private final View.OnClickListener sellClickListener;
    private final View.OnClickListener equipClickListener;
    private final View.OnClickListener detailsClickListener;
    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * nameItem holds the slot 11 binding from layout_equipment_description_item, and
     * descriptionItem holds the slot 10 one from layout_equipment_name_item.
     */
    private final EquipmentDescriptionBinding nameItem;
    // constructor
    public EquipmentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings must return at least 12 slots, because the constructor reads bindings[11].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private EquipmentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the item registered at id 0 in setItem; the root card is taken from
        // slot 0 below instead of being passed up.
        super(bindingComponent, view, 1
                );
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.descriptionItem = (site.com.br.rpg.binding.EquipmentNameItemBinding2) bindings[10];
        // Links the included binding to this one as its container.
        setContainedBinding(this.descriptionItem);
        this.checkBox = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[3];
        this.checkBox.setTag(null);
        this.titleText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[4];
        this.titleText.setTag(null);
        this.primaryText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[6];
        this.primaryText.setTag(null);
        this.secondaryText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[7];
        this.secondaryText.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[8];
        this.actionLayout.setTag(null);
        this.sellButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[5];
        this.sellButton.setTag(null);
        this.favoriteButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2];
        this.favoriteButton.setTag(null);
        this.divider4 = (android.view.View) bindings[9];
        this.divider4.setTag(null);
        this.nameItem = (site.com.br.rpg.binding.EquipmentDescriptionBinding) bindings[11];
        setContainedBinding(this.nameItem);
        setRootTag(view);
        // listeners
        this.sellClickListener = new ViewClickListener(this, 3);
        this.equipClickListener = new ViewClickListener(this, 1);
        this.detailsClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public final void onViewClicked(int case_, View view) {
        // The item is read into a local once, and with no item set a click does nothing.
        switch (case_) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.EquipmentDetail itemClickEquipmentDetail = item;
                Boolean itemClickBoolean = itemClickEquipmentDetail != null;
                if (itemClickBoolean) {
                    itemClickEquipmentDetail.rollAttack();
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.EquipmentDetail itemClickEquipmentDetail = item;
                Boolean itemClickBoolean = itemClickEquipmentDetail != null;
                if (itemClickBoolean) {
                    itemClickEquipmentDetail.toggleProficient();
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.EquipmentDetail itemClickEquipmentDetail = item;
                Boolean itemClickBoolean = itemClickEquipmentDetail != null;
                if (itemClickBoolean) {
                    itemClickEquipmentDetail.rollDamage();
                }
                break;
            }
        }
    }
    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit 0x80, which every mask in executeBindings contains, then
        // invalidates both child bindings so they are refreshed in the same pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        this.descriptionItem.invalidateAll();
        this.nameItem.invalidateAll();
        requestRebind();
    }
    // binding lifecycle methods
    @Override
    public boolean hasPendingBindings() {
        // Pending while this card has dirty bits or either child binding has its own.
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
        // Only id 162 is taken; a different id returns false and leaves item unchanged.
        if (162 == variableId) {
            setItem((site.com.br.rpg.adapters.viewholders.EquipmentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered item, is handled; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.EquipmentDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.EquipmentDetail Item, int fieldId) {
        // Field id to bit: 0→0x1, 174→0x2, 9→0x4, 39→0x8, 161→0x10, 43→0x20, 31→0x40. The masks in
        // executeBindings() pair each bit with 0x1 and 0x80.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // An unlisted id returns false, so no change is reported and no rebind is requested.
        return false;
    }
    @Override
    protected void executeBindings() {
        // With a null item these defaults are applied: null texts, an unchecked box, false for the
        // action layout, colors 0 and a null resource id for sellButton.
        long dirtyFlags = 0;
        java.lang.String secondaryText = null;
        boolean visible = false;
        java.lang.String titleText = null;
        site.com.br.rpg.adapters.viewholders.EquipmentDetail Item = item;
        java.lang.String primaryText = null;
        boolean checkboxChecked = false;
        int textLineHide3 = 0;
        int textColor2 = 0;
        java.lang.Integer sellResourceId = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xff is every bit, so an empty flag word skips all getters. Example: a change to id 161
        // sets 0x10; only 0x91 matches, so getDamageText is read and only primaryText is updated.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (Item != null) {
                        // read item.isContentVisible()
                        visible = Item.isExpanded();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (Item != null) {
                        // read item.getTitle()
                        titleText = Item.getAttackText();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (Item != null) {
                        // read item.getPrimaryText()
                        primaryText = Item.getDamageText();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (Item != null) {
                        // read item.getIconResource()
                        sellResourceId = Item.getDiceType();
                    }
            }
            // Both colors share mask 0x81, so they are re-read only for a new item or a full
            // rebind.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (Item != null) {
                        // read item.getDividerColor()
                        textLineHide3 = Item.getTextColorSecondary();
                        // read item.getTintColor()
                        textColor2 = Item.getAccentColor();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (Item != null) {
                        // read item.isChecked()
                        checkboxChecked = Item.isProficient();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (Item != null) {
                        // read item.getSecondaryText()
                        secondaryText = Item.getEquipmentType();
                    }
            }
        }
        // The two children get the item here, so they see a new item only in a pass where 0x1 or
        // 0x80 is set.
        if ((dirtyFlags & 0x81L) != 0) {
            this.descriptionItem.setCharacter(Item);
            this.nameItem.setModel(Item);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider4, android.databinding.adapters.Converters.convertColorToDrawable(textLineHide3));
            // setImageTintList exists only from API 21, so older devices skip the tint on both
            // buttons.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.favoriteButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(textColor2));
                this.sellButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(textColor2));
            }
        }
        // The listeners take nothing from the item, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.favoriteButton.setOnClickListener(this.equipClickListener);
            this.checkBox.setOnClickListener(this.detailsClickListener);
            this.sellButton.setOnClickListener(this.sellClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkboxChecked);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (java.lang.CharSequence) titleText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // sellButton's image comes from getDiceType, a nullable Integer passed as is to
            // setImageResource.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setImageResource(this.sellButton, sellResourceId);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, (java.lang.CharSequence) primaryText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, (java.lang.CharSequence) secondaryText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.actionLayout, visible);
        }
        // These calls come after the children were given the item above, so their pass sees the
        // current value; they run on every call, even when this card had no dirty bits.
        executeBindingsOn(this.descriptionItem);
        executeBindingsOn(this.nameItem);
    }
    // setters
    @Override
    public void setItem(site.com.br.rpg.adapters.viewholders.EquipmentDetail Item) {
        // Swaps the observed object at local field 0; bit 0x1 is in every mask, so the next pass
        // re-reads each getter and hands the new item to both children.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
}
