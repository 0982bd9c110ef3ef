/*
 * Binds a CharacterSpellItem (the binding's module) and the Spell it returns to a card with a
 * prepared radio button, an expand button showing the spell name, and a collapsible section of
 * spell details. Two objects are observed: the Spell under local field 0, re-registered whenever
 * the spell is re-read, and the module under local field 1. Their property changes set bits in
 * dirtyFlags, and executeBindings takes and clears the bits and refreshes only the views whose
 * masks they hit. The radio and expand buttons route clicks through ViewClickListener ids 1 and 2
 * to onViewClicked.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.CharacterSpellItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Spell;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class SpellItemBinding2 extends AbstractModuleBinding implements ViewClickListener.ViewHandler {
    
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Bits: 0x1 is the spell text, 0x2 means the module was replaced or fully changed, 0x4 to
     * 0x200 each mark one module property, and 0x400 is a full refresh. invalidateAll replaces
     * this initial value.
     */
    private long dirtyFlags = -1;
    
    private final BaseCardView cardView;
    private final View divider;
    private final BaseTextView descriptionView;
    private final BaseRadioButton radioButton;
    private final BaseButton expandButton;
    private final LinearLayout contentLayout;
    private final BaseTextView levelView;
    private final BaseTextView rangeView;
    private final BaseTextView costView;
    private final BaseTextView castTimeView;
    private final BaseTextView durationView;
    
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener radioClickListener;
    
    public SpellItemBinding2(DataBindingComponent component, View root) {
        this(component, root,  mapBindings(component, root, 11, includes, viewsWithIds));
    }
    
    private SpellItemBinding2(DataBindingComponent component, View root,
                              Object[] bindings) {
        // Two observed local fields: index 0 holds the current Spell and index 1 the module.
        super(component, root, 2);
        cardView = (BaseCardView) bindings[0];
        cardView.setTag(null);
        divider = (View) bindings[1];
        divider.setTag(null);
        // Views are read by fixed index, with the description view last at index 10, so the eleven
        // mapped views must arrive in this order.
        descriptionView = (BaseTextView) bindings[10];
        descriptionView.setTag(null);
        radioButton = (BaseRadioButton) bindings[2];
        radioButton.setTag(null);
        expandButton = (BaseButton) bindings[3];
        expandButton.setTag(null);
        contentLayout = (LinearLayout) bindings[4];
        contentLayout.setTag(null);
        levelView = (BaseTextView) bindings[5];
        levelView.setTag(null);
        rangeView = (BaseTextView) bindings[6];
        rangeView.setTag(null);
        costView = (BaseTextView) bindings[7];
        costView.setTag(null);
        castTimeView = (BaseTextView) bindings[8];
        castTimeView.setTag(null);
        durationView = (BaseTextView) bindings[9];
        durationView.setTag(null);
        setRootTag(root);
        // Id 2 is the expand button's listener and id 1 the radio button's, matching the cases in
        // onViewClicked.
        buttonClickListener = new ViewClickListener(this, 2);
        radioClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask tested in executeBindings, so a full refresh updates all
            // views.
            dirtyFlags = 0x400L;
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
        if (162 == variableId) {
            setModule((CharacterSpellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setModule(CharacterSpellItem module) {
        // The module is registered as local field 1. Bit 0x2 is present in every module mask, so
        // it refreshes all module-dependent views, including a re-read of the spell.
        updateRegistration(1, module);
        this.module = module;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpell((Spell) object, fieldId);
            case 1 :
                return onChangeSpellItem((CharacterSpellItem) object, fieldId);
        }
        return false;
    }
    
    /**
     * Only id 0 from the spell is handled. It sets 0x1, the bit it shares with module property
     * 203, which refreshes the description and spell name; other ids return false.
     */
    private boolean onChangeSpell(Spell spell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    // Maps a changed property id of the module to its dirty flag bit
    private boolean onChangeSpellItem(CharacterSpellItem spellItem, int fieldId) {
        // Id 0 means the whole module changed. Each recognised property id sets one bit, and an
        // unrecognised id returns false with no rebind work.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bits set during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int hintColorFromRes = 0;
        boolean expanded = false;
        int linkColorFromRes = 0;
        String durationText = null;
        boolean radioVisible = false;
        String spellName = null;
        int highlightColorFromRes = 0;
        String schoolText = null;
        String description = null;
        boolean prepared = false;
        CharacterSpellItem spellModule = module;
        String castingTimeText = null;
        String rangeText = null;
        Spell spellSpell = null;
        String componentsText = null;
        // Each mask is 0x400 plus 0x2 plus the property's own bit. Example: a change to property
        // 92 sets 0x40, which hits only 0x442, so just the casting time text is re-read and set on
        // rangeView.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x422L) != 0 && spellModule != null) {
                schoolText = spellModule.getSchoolText();
            }
            if ((dirtyFlags & 0x412L) != 0 && spellModule != null) {
                expanded = spellModule.isExpanded();
            }
            if ((dirtyFlags & 0x402L) != 0 && spellModule != null) {
                hintColorFromRes = spellModule.getTextColorSecondary();
                highlightColorFromRes = spellModule.getAccentColor();
                linkColorFromRes = spellModule.getSecondaryAccentColor();
            }
            if ((dirtyFlags & 0x602L) != 0 && spellModule != null) {
                durationText = spellModule.getDurationText();
            }
            if ((dirtyFlags & 0x502L) != 0 && spellModule != null) {
                componentsText = spellModule.getComponentsText();
            }
            if ((dirtyFlags & 0x482L) != 0 && spellModule != null) {
                rangeText = spellModule.getRangeText();
            }
            // The spell is fetched from the module and re-registered under local field 0 each
            // time, so notifications follow whichever Spell the module currently returns.
            if ((dirtyFlags & 0x403L) != 0) {
                if (spellModule != null) {
                    spellSpell = spellModule.getSpell();
                }
                updateRegistration(0, spellSpell);
                if (spellSpell != null) {
                    description = spellSpell.getDescription();
                    spellName = spellSpell.getName();
                }
            }
            // safeUnbox turns a null Boolean into false, so a missing module or a null prepared
            // value leaves the radio unchecked.
            if ((dirtyFlags & 0x406L) != 0) {
                Boolean preparedValue = null;
                if (spellModule != null) {
                    preparedValue = spellModule.getPrepared();
                }
                prepared = ViewDataBinding.safeUnbox(preparedValue);
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                Boolean cantripValue = null;
                if (spellModule != null) {
                    cantripValue = spellModule.isCantrip();
                }
                // The radio is shown only for spells that are not cantrips. A null cantrip value
                // unboxes to false and so leaves it visible.
                radioVisible = ViewDataBinding.safeUnbox(cantripValue);
                radioVisible = !radioVisible;
            }
            if ((dirtyFlags & 0x442L) != 0 && spellModule != null) {
                castingTimeText = spellModule.getCastingTimeText();
            }
        }
        // Colors change only on module replacement or a full refresh, since no single property bit
        // is in mask 0x402.
        if ((dirtyFlags & 0x402L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(divider, android.databinding.adapters.Converters.convertColorToDrawable(linkColorFromRes));
            expandButton.setTextColor(highlightColorFromRes);
            levelView.setTextColor(hintColorFromRes);
            rangeView.setTextColor(hintColorFromRes);
            costView.setTextColor(hintColorFromRes);
            castTimeView.setTextColor(hintColorFromRes);
            durationView.setTextColor(hintColorFromRes);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, description);
            android.databinding.adapters.TextViewBindingAdapter.setText(expandButton, spellName);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(radioButton, prepared);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            BindingAdaptersKt.setVisible(radioButton, radioVisible);
        }
        // The click listeners and the expand arrow drawable do not depend on the module, so they
        // are set only on a full refresh.
        if ((dirtyFlags & 0x400L) != 0) {
            radioButton.setOnClickListener(radioClickListener);
            BindingAdaptersKt.setDrawableRightByName(expandButton, "ic_keyboard_arrow_down_accent");
            expandButton.setOnClickListener(buttonClickListener);
        }
        // Bit 0x10 (property 31) toggles the details section through the module's expanded state;
        // with no module, the section stays hidden.
        if ((dirtyFlags & 0x412L) != 0) {
            BindingAdaptersKt.setVisible(contentLayout, expanded);
        }
        // The detail views receive, in order, the school, casting time, range, components and
        // duration texts, each under its own property bit.
        if ((dirtyFlags & 0x422L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(levelView, schoolText);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(rangeView, castingTimeText);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(costView, rangeText);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(castTimeView, componentsText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(durationView, durationText);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Each case copies the module into a local and skips the call when none is bound; the
        // expand case also passes the clicked view along.
        switch (sourceId) {
            case 1 :
                CharacterSpellItem module0 = module;
                if ((module0) != null) {
                    module0.togglePrepared();
                }
                break;
            case 2 :
                CharacterSpellItem module1 = module;
                if ((module1) != null) {
                    module1.toggleExpandButton(view);
                }
                break;
        }
    }
}
