/*
 * Binds a WeaponProficiencyItemBinder to an expandable card with a name button, a container shown
 * while expanded, an information field and a save image button. It observes the item and the
 * CharacterWeaponProficiency and WeaponProficiency the item returns, re-registering those two each
 * time they are re-read, and maps each change to a dirty bit; executeBindings applies only the
 * views whose mask matches. Edits to the information field are written back into the
 * CharacterWeaponProficiency, and clicks go through onViewClicked.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.WeaponProficiencyItemBinder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterWeaponProficiency;
import site.com.br.rpg.models.WeaponProficiency;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

public class WeaponProficiencyBinding2 extends AbstractWeaponProficiencyBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-work bits: 0x1 the CharacterWeaponProficiency, 0x2 the item as a whole, 0x4 the
     * WeaponProficiency, 0x8 the item's field id 31, and 0x10 full invalidation; the -1 start is
     * overwritten by invalidateAll.
     */
    private long dirtyFlags = -1;
    private final BaseCardView cardView;
    private final View nameSeparator;
    private final BaseButton nameButton;
    private final LinearLayout container;
    private final BaseTextInputEditText informationEditText;
    private final BaseImageButtom saveButton;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener toggleClickListener;


    public WeaponProficiencyBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots found by binding tag: card, separator, name button, container, information
        // field and save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeaponProficiencyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots; unlike ToolProficiencyBinding2, the item takes slot 1 and the
        // WeaponProficiency slot 2.
        super(bindingComponent, root, 3);
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.nameSeparator = (View) bindings[1];
        this.nameSeparator.setTag(null);
        this.nameButton = (BaseButton) bindings[2];
        this.nameButton.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.informationEditText = (BaseTextInputEditText) bindings[4];
        this.informationEditText.setTag(null);
        this.saveButton = (BaseImageButtom) bindings[5];
        this.saveButton.setTag(null);
        setRootTag(root);

        // Listeners
        iconClickListener = new ViewClickListener(this, 2);
        // Source id 2 (saveButton) calls saveCharacterWeaponProficiency and id 1 (nameButton)
        // toggles expansion.
        toggleClickListener = new ViewClickListener(this, 1);
        // Runs after both listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so a full invalidation re-reads every value and also runs the
            // one-time setup.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 162 carries the item; any other id returns false and is ignored.
        if (162 == variableId) {
            setItem((WeaponProficiencyItemBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(WeaponProficiencyItemBinder Entry) {
        // The item takes slot 1; slots 0 and 2 are set in executeBindings from the objects the
        // item returns.
        updateRegistration(1, Entry);
        this.item = Entry;
        synchronized (this) {
            // 0x2 appears in masks 0x1a, 0x12, 0x13 and 0x16, so a new item refreshes every value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the updateRegistration slots (0 CharacterWeaponProficiency, 1 item, 2
        // WeaponProficiency), or the cast would be to the wrong type.
        switch (localFieldId) {
            case 0:
                return onChangeCharacterWeaponProficiency((CharacterWeaponProficiency) object, fieldId);
            case 1:
                return onChangeItem((WeaponProficiencyItemBinder) object, fieldId);
            case 2:
                return onChangeWeaponProficiency((WeaponProficiency) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCharacterWeaponProficiency(CharacterWeaponProficiency CharacterWeaponProficiency, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(WeaponProficiencyItemBinder Entry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeaponProficiency(WeaponProficiency WeaponProficiency, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock; bits set while binding carry over to the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean buttonExpanded = false;
        int itemHintColor = 0;
        int itemHighlightColor = 0;
        String customWeaponProficiencyInformation = null;
        WeaponProficiencyItemBinder item = this.item;
        WeaponProficiency customWeaponProficiencyWeaponProficiency = null;
        int itemIconColor = 0;
        int itemDividerColor = 0;
        int itemLinkColor = 0;
        CharacterWeaponProficiency customWeaponProficiency = null;
        String customWeaponProficiencyWeaponProficiencyName = null;

        // Example: a change to the WeaponProficiency sets 0x4; of the read masks only 0x16
        // matches, so the name is re-read and set on nameButton while colors, information and
        // visibility are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.expanded
                    buttonExpanded = item.isExpanded();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // Hint and divider both come from getTextColorSecondary, and highlight and icon
                // both come from getAccentColor.
                if (item != null) {
                    // read item.hintColor
                    itemHintColor = item.getTextColorSecondary();
                    // read item.highlightColor
                    itemHighlightColor = item.getAccentColor();
                    // read item.dividerColor
                    itemDividerColor = item.getTextColorSecondary();
                    // read item.linkColor
                    itemLinkColor = item.getSecondaryAccentColor();
                    // read item.iconColor
                    itemIconColor = item.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {


                if (item != null) {
                    // read item.characterWeaponProficiency
                    customWeaponProficiency = item.getCharacterWeaponProficiency();
                }
                // Re-registers slot 0 on the object the item now returns, so its later changes set
                // 0x1 and re-read the information; with no item, null is registered.
                updateRegistration(0, customWeaponProficiency);


                // read customWeaponProficiency.information
                customWeaponProficiencyInformation = customWeaponProficiency != null ? customWeaponProficiency.getInformation() : null;
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    // read item.weaponProficiency
                    customWeaponProficiencyWeaponProficiency = item.getWeaponProficiency();
                }
                // Same for slot 2, whose changes set 0x4 and re-read the name.
                updateRegistration(2, customWeaponProficiencyWeaponProficiency);


                // read item.weaponProficiency.name
                customWeaponProficiencyWeaponProficiencyName = customWeaponProficiencyWeaponProficiency != null ? customWeaponProficiencyWeaponProficiency.getName() : null;
            }


        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, android.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameSeparator, android.databinding.adapters.Converters.convertColorToDrawable(itemLinkColor));
            this.nameButton.setTextColor(itemHighlightColor);
            this.informationEditText.setTextColor(itemHintColor);
            // ImageView.setImageTintList exists only from API 21, so older builds keep the default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.saveButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemIconColor));
            }
        }
        // One-time setup under 0x10: the arrow icon, the ic_save_accent image by name, both click
        // listeners and the information watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdaptersKt.setDrawableRightByName(this.nameButton, "ic_keyboard_arrow_down_accent");
            this.nameButton.setOnClickListener(toggleClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.informationEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, informationWatcher);
            BindingAdaptersKt.setImageResourceByName(this.saveButton, "ic_save_accent");
            this.saveButton.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameButton, customWeaponProficiencyWeaponProficiencyName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no item, false is passed.
            BindingAdaptersKt.setVisible(this.container, buttonExpanded);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.informationEditText, customWeaponProficiencyInformation);
        }
    }

    /**
     * Two-way path for the information field: writes the edited text into the item's
     * CharacterWeaponProficiency, and skips the write when the item or that object is null.
     */
    private android.databinding.InverseBindingListener informationWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customWeaponProficiency.information
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(informationEditText);
            // item != null
            boolean itemNotNull = false;
            // item.characterWeaponProficiency
            CharacterWeaponProficiency customWeaponProficiency = null;
            // item
            WeaponProficiencyItemBinder item = WeaponProficiencyBinding2.this.item;


            itemNotNull = (item) != (null);
            if (itemNotNull) {


                customWeaponProficiency = item.getCharacterWeaponProficiency();

                boolean customWeaponProficiencyNotNull = false;
                customWeaponProficiencyNotNull = (customWeaponProficiency) != (null);
                if (customWeaponProficiencyNotNull) {


                    customWeaponProficiency.setInformation(text);
                }
            }
        }
    };

    /**
     * item is read once into a local; an unknown source id does nothing, and a null item makes
     * both cases a no-op.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        // item
        WeaponProficiencyItemBinder item = this.item;
        // item != null
        boolean itemNotNull = false;


        switch (sourceId) {
            case 2: {
                itemNotNull = item != null;
                if (itemNotNull) {
                    item.saveCharacterWeaponProficiency();
                }
                break;
            }
            case 1: {
                itemNotNull = item != null;
                if (itemNotNull) {
                    item.toggleExpandButton(view);
                }
                break;
            }
        }
    }
}
