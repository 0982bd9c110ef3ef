/*
 * Binds a ToolProficiencySpecializationItem entry to an expandable card with a name button that
 * toggles a container, an information field and an icon button. Three observables are watched: the
 * entry and the CharacterToolProficiency and ToolProficiency it returns; executeBindings
 * re-registers the two nested ones each time it re-reads them, so edits inside them also trigger
 * rebinds. The information field is two-way: its watcher writes edits into the
 * CharacterToolProficiency. Clicks arrive at onViewClicked with source id 1 or 2.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ToolProficiencySpecializationItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterToolProficiency;
import site.com.br.rpg.models.ToolProficiency;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

public class ToolProficiencyBinding2 extends EntryBindingBase implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-work bits: 0x1 the CharacterToolProficiency, 0x2 the ToolProficiency, 0x4 the entry
     * as a whole, 0x8 the entry's field id 31, and 0x10 full invalidation.
     */
    private long dirtyFlags = -1;
    private final BaseCardView cardView;
    private final View nameSeparator;
    private final BaseButton nameButton;
    private final LinearLayout container;
    private final BaseTextInputEditText informationEditText;
    private final BaseImageButtom iconButton;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener toggleClickListener;

    public ToolProficiencyBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots found by binding tag: card, separator, name button, container, information
        // field and icon button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolProficiencyBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the CharacterToolProficiency, 1 the ToolProficiency, 2 the
        // entry.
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
        this.iconButton = (BaseImageButtom) bindings[5];
        this.iconButton.setTag(null);
        setRootTag(root);

        // Listeners
        iconClickListener = new ViewClickListener(this, 2);
        // Source id 2 (iconButton) calls entry.save() and id 1 (nameButton) toggles expansion;
        // see onViewClicked.
        toggleClickListener = new ViewClickListener(this, 1);
        // Runs after both listeners exist, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so a full invalidation re-reads all values and attaches the
            // listeners and the watcher.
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
        // Variable id 162 carries the entry; any other id returns false and is ignored.
        if (162 == variableId) {
            setEntry((ToolProficiencySpecializationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntry(ToolProficiencySpecializationItem Entry) {
        // The entry takes slot 2; slots 0 and 1 are filled later in executeBindings from what the
        // entry returns.
        updateRegistration(2, Entry);
        this.entry = Entry;
        synchronized (this) {
            // 0x4 is in masks 0x1c, 0x15, 0x14 and 0x16, so a new entry refreshes every value.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases must match the updateRegistration slots, or the cast would be to the wrong
        // type; the nested handlers accept only field id 0, the entry's also accepts 31.
        switch (localFieldId) {
            case 0:
                return onChangeCharacterToolProficiency((CharacterToolProficiency) object, fieldId);
            case 1:
                return onChangeToolProficiency((ToolProficiency) object, fieldId);
            case 2:
                return onChangeItem((ToolProficiencySpecializationItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCharacterToolProficiency(CharacterToolProficiency CharacterToolProficiency, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolProficiency(ToolProficiency ToolProficiency, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ToolProficiencySpecializationItem Entry, int fieldId) {
        // Field id 31 sets 0x8, which only mask 0x1c contains, so it re-reads expanded and updates
        // the container's visibility and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
        String customToolProficiencyInformation = null;
        int itemDividerColor = 0;
        String customToolProficiencyToolProficiencyName = null;
        boolean buttonExpanded = false;
        ToolProficiencySpecializationItem Entry = this.entry;
        ToolProficiency customToolProficiencyToolProficiency = null;
        int itemLinkColor = 0;
        CharacterToolProficiency customToolProficiency = null;
        int itemIconColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Expanded is re-read for a new entry, a field-31 change or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (Entry != null) {
                    // read item.expanded
                    buttonExpanded = Entry.isExpanded();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Entry != null) {
                    // read item.characterToolProficiency
                    customToolProficiency = Entry.getCharacterToolProficiency();
                }
                // Re-registers slot 0 on whatever the entry now returns, so later changes to that
                // object set 0x1 and re-read the information; with no entry, null is registered.
                updateRegistration(0, customToolProficiency);

                // read customToolProficiency.information
                customToolProficiencyInformation = customToolProficiency != null ? customToolProficiency.getInformation() : null;
            }
            // Colors depend only on the entry, so mask 0x14 leaves out the nested-object bits 0x1
            // and 0x2.
            if ((dirtyFlags & 0x14L) != 0) {
                if (Entry != null) {
                    // read item.dividerColor
                    itemDividerColor = Entry.getTextColorSecondary();
                    // read item.linkColor
                    itemLinkColor = Entry.getSecondaryAccentColor();
                    // read item.iconColor
                    itemIconColor = Entry.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (Entry != null) {
                    // read item.toolProficiency
                    customToolProficiencyToolProficiency = Entry.getToolProficiency();
                }
                // Same re-registration for slot 1, whose changes set 0x2 and re-read the name.
                updateRegistration(1, customToolProficiencyToolProficiency);

                // read item.toolProficiency.name
                customToolProficiencyToolProficiencyName = customToolProficiencyToolProficiency != null ? customToolProficiencyToolProficiency.getName() : null;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The card background comes from getTextColorSecondary and the separator from
            // getSecondaryAccentColor.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.cardView, android.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameSeparator, android.databinding.adapters.Converters.convertColorToDrawable(itemLinkColor));
            // ImageView.setImageTintList exists only from API 21, so older builds keep the icon's
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemIconColor));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // One-time setup under 0x10: the arrow icon by name, both click listeners and the
            // information watcher.
            BindingAdaptersKt.setDrawableRightByName(this.nameButton, "ic_keyboard_arrow_down_accent");
            this.nameButton.setOnClickListener(toggleClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.informationEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, informationWatcher);
            this.iconButton.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameButton, customToolProficiencyToolProficiencyName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no entry, false is passed.
            BindingAdaptersKt.setVisible(this.container, buttonExpanded);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.informationEditText, customToolProficiencyInformation);
        }
    }
    /**
     * Two-way path for the information field: writes the edited text into the entry's
     * CharacterToolProficiency, and skips the write when the entry or that object is null.
     */
    private android.databinding.InverseBindingListener informationWatcher = new android.databinding.InverseBindingListener(){
            @Override
            public void onChange() {
                // Inverse of customToolProficiency.information
                String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(informationEditText);
                // item != null
                boolean itemNotNull = false;
                // item.characterToolProficiency
                site.com.br.rpg.models.CharacterToolProficiency customToolProficiency = null;
                // item
                site.com.br.rpg.adapters.viewholders.ToolProficiencySpecializationItem item = entry;


                itemNotNull = (item) != (null);
                if (itemNotNull) {


                    customToolProficiency = item.getCharacterToolProficiency();

                    boolean customToolProficiencyNotNull = false;
                    customToolProficiencyNotNull = (customToolProficiency) != (null);
                    if (customToolProficiencyNotNull) {




                        customToolProficiency.setInformation(text);
                    }
                }
            }
        };
    /**
     * entry is read once into a local; an unknown source id does nothing, and a null entry makes
     * both cases a no-op.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        // item
        site.com.br.rpg.adapters.viewholders.ToolProficiencySpecializationItem item = entry;
        // item != null
        boolean itemNotNull = false;



        switch (sourceId) {
            case 2: {
                itemNotNull = item != null;
                if (itemNotNull) {
                    item.save();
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
