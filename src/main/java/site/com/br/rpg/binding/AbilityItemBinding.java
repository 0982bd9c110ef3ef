/*
 * Binds a SpellSlotsItem to a card that has a level button, available and total slot texts, a
 * details section, and plus, minus and cast buttons. setAbility or an observed property change
 * sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose masks they hit. Clicks arrive through four ViewClickListener
 * instances whose ids 1 to 4 route into onViewClicked, which forwards each click to the current
 * item and ignores it while no item is set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SpellSlotsItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class AbilityItemBinding extends AbilityBindingBase implements ViewClickListener.ViewHandler {
    
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Bit set of pending view updates: 0x1 means the item was replaced, 0x2 to 0x10 each mark one
     * item property, and 0x20 means a full refresh. The constructor's invalidateAll replaces this
     * initial value with 0x20.
     */
    private long dirtyFlags = -1;
    
    private final BaseCardView cardView;
    private final View divider;
    private final LinearLayout detailsLayout;
    private final BaseTextView titleView;
    private final BaseTextView subtitleView;
    private final BaseImageButtom minusButton;
    private final BaseButton castButton;
    private final BaseImageButtom plusButton;
    private final BaseButton button;
    
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener fourthClickListener;
    
    public AbilityItemBinding(DataBindingComponent component, View root) {
        // Nine views are mapped from the layout, and the private constructor reads them by fixed
        // index 0 to 8, so the layout must yield them in that order.
        this(component, root,  mapBindings(component, root, 9, includes, viewsWithIds));
    }
    
    private AbilityItemBinding(DataBindingComponent component, View root,
                               Object[] bindings) {
        // One local observable field, index 0, is reserved for the item registered in setAbility.
        super(component, root, 1);
        cardView = (BaseCardView) bindings[0];
        cardView.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        button = (BaseButton) bindings[2];
        button.setTag(null);
        detailsLayout = (LinearLayout) bindings[3];
        detailsLayout.setTag(null);
        titleView = (BaseTextView) bindings[4];
        titleView.setTag(null);
        subtitleView = (BaseTextView) bindings[5];
        subtitleView.setTag(null);
        plusButton = (BaseImageButtom) bindings[6];
        plusButton.setTag(null);
        minusButton = (BaseImageButtom) bindings[7];
        minusButton.setTag(null);
        castButton = (BaseButton) bindings[8];
        castButton.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onViewClicked switches on: 1 for the level button, 2
        // for plus, 3 for minus and 4 for cast.
        firstClickListener = new ViewClickListener(this, 1);
        secondClickListener = new ViewClickListener(this, 2);
        thirdClickListener = new ViewClickListener(this, 3);
        fourthClickListener = new ViewClickListener(this, 4);
        // Marks everything dirty, so the first scheduled pass sets colors, texts, the drawable and
        // the click listeners even before any item is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask tested by executeBindings, so a full refresh updates all views
            // no matter which item properties changed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the one variable id this binding declares is accepted. Any other id returns false
        // so the caller knows it was not handled, and a value of the wrong type fails the cast.
        if (162 == variableId) {
            setAbility((SpellSlotsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setAbility(SpellSlotsItem ability) {
        // Registers the new item under local field 0 so its property-change notifications reach
        // onFieldChange. Bit 0x1 then makes every item-dependent view refresh on the next pass.
        updateRegistration(0, ability);
        this.ability = ability;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAbility((SpellSlotsItem) object, fieldId);
        }
        return false;
    }
    
    // Maps a changed property id of the item to its dirty flag bit
    private boolean onChangeAbility(SpellSlotsItem ability, int fieldId) {
        // Id 0 means all properties changed and maps to the same bit as replacing the item. Each
        // other recognised id sets one bit, and an unknown id returns false and leaves no pending
        // work.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set records new bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String availableText = null;
        int linkColorFromRes = 0;
        String levelText = null;
        int highlightColorFromRes = 0;
        boolean hasSlots = false;
        SpellSlotsItem ability = this.ability;
        int dividerColorFromRes = 0;
        String totalText = null;
        // Example: a change to property 47 sets only 0x8. That hits mask 0x29 (0x20|0x8|0x1) but
        // not 0x23, 0x25, 0x31 or 0x21, so only the available text is re-read and only titleView
        // is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With no item, every value keeps its default: null texts, color 0, and hasSlots
            // false, which hides the details section.
            if ((dirtyFlags & 0x29L) != 0 && ability != null) {
                availableText = ability.getAvailableText();
            }
            if ((dirtyFlags & 0x23L) != 0 && ability != null) {
                levelText = ability.getLevelText();
            }
            if ((dirtyFlags & 0x25L) != 0 && ability != null) {
                hasSlots = ability.hasSlots();
            }
            if ((dirtyFlags & 0x31L) != 0 && ability != null) {
                totalText = ability.getTotalText();
            }
            if ((dirtyFlags & 0x21L) != 0 && ability != null) {
                highlightColorFromRes = ability.getAccentColor();
                dividerColorFromRes = ability.getTextColorSecondary();
                linkColorFromRes = ability.getSecondaryAccentColor();
            }
        }
        // Mask 0x21 ties the colors to item replacement or a full refresh only; no single property
        // bit updates them.
        if ((dirtyFlags & 0x21L) != 0) {
            cardView.setCardBackgroundColor(dividerColorFromRes);
            android.databinding.adapters.ViewBindingAdapter.setBackground(divider, android.databinding.adapters.Converters.convertColorToDrawable(linkColorFromRes));
            button.setTextColor(highlightColorFromRes);
            titleView.setTextColor(highlightColorFromRes);
            subtitleView.setTextColor(highlightColorFromRes);
            castButton.setTextColor(highlightColorFromRes);
        }
        // The listeners and the left drawable do not depend on the item, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdaptersKt.setDrawableLeftByName(button, "ic_spell_accent");
            button.setOnClickListener(firstClickListener);
            plusButton.setOnClickListener(secondClickListener);
            minusButton.setOnClickListener(thirdClickListener);
            castButton.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(button, levelText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdaptersKt.setVisible(detailsLayout, hasSlots);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, availableText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, totalText);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View view) {
        switch (sourceId) {
            case 1 :
                // Each case reads the current item into a local and skips the call when none is
                // bound, so clicks before setAbility do nothing.
                SpellSlotsItem ability0 = ability;
                if ((ability0) != null) {
                    ability0.openAddSpellDialog();
                }
                break;
            case 2 :
                SpellSlotsItem ability1 = ability;
                if ((ability1) != null) {
                    ability1.incrementAvailable();
                }
                break;
            case 3 :
                SpellSlotsItem ability2 = ability;
                if ((ability2) != null) {
                    ability2.decrementAvailable();
                }
                break;
            case 4 :
                SpellSlotsItem ability3 = ability;
                if ((ability3) != null) {
                    ability3.showSpellSlotsDialog(view);
                }
                break;
        }
    }
}
