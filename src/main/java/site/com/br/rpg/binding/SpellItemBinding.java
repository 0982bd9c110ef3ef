/*
 * Binds one spell list item to an AddSpellViewHolder and to the Spell it returns. Property changes
 * reported via onFieldChange, plus setViewModel and invalidateAll, set bits in mDirtyFlags.
 * executeBindings takes and clears them, recomputes only the values whose masks match, and writes
 * them to the checkbox, labelled text views, button visibility and the collapsible details layout.
 * The full-refresh bit attaches five click listeners, and onViewClicked maps their source ids to
 * view-model actions, doing nothing while no view model is bound.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddSpellViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Spell;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class SpellItemBinding extends SpellBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final BaseButton actionButton;
    private final BaseButton deleteButton;
    private final BaseButton editButton;
    private final BaseButton favoriteButton;
    private final LinearLayout detailsLayout;
    private final BaseTextView schoolText;
    private final View.OnClickListener checkBoxClickListener;
    private final View.OnClickListener copyClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener deleteClickListener;
    /**
     * Bits: 1 spell data, 2 view model replaced or fully changed, 4, 8, 16, 32 and 64 one
     * view-model property each, 128 full refresh; invalidateAll replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public SpellItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen tagged views, indexes 0 to 13, are read by the private constructor, and seven
        // of them go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SpellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class views by index: checkBox 1, castingTimeText 5, rangeText 6, componentsText 7,
        // durationText 8, descriptionText 9, targetText 10. There are two observed slots, 0 for
        // the Spell and 1 for the view model.
        super(bindingComponent, root, 2
                , (BaseCheckBox) bindings[1]
                , (BaseTextView) bindings[6]
                , (BaseTextView) bindings[7]
                , (BaseTextView) bindings[10]
                , (BaseTextView) bindings[9]
                , (BaseTextView) bindings[8]
                , (BaseTextView) bindings[5]);

        // The base fields are set by super, so their tags can only be cleared after it returns.
        this.checkBox.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionButton = (BaseButton) bindings[11];
        this.actionButton.setTag(null);
        this.deleteButton = (BaseButton) bindings[12];
        this.deleteButton.setTag(null);
        this.editButton = (BaseButton) bindings[13];
        this.editButton.setTag(null);
        this.favoriteButton = (BaseButton) bindings[2];
        this.favoriteButton.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.schoolText = (BaseTextView) bindings[4];
        this.schoolText.setTag(null);
        this.rangeText.setTag(null);
        this.componentsText.setTag(null);
        this.targetText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.castingTimeText.setTag(null);
        setRootTag(root);
        // Source ids for onViewClicked: 1 checkbox, 2 favorite button, 3 and 4 attached below to
        // actionButton and deleteButton respectively, 5 edit button.
        this.checkBoxClickListener = new ViewClickListener(this, 1);
        this.copyClickListener = new ViewClickListener(this, 4);
        this.editClickListener = new ViewClickListener(this, 5);
        this.favoriteClickListener = new ViewClickListener(this, 2);
        this.deleteClickListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 sits in every mask below, so this single bit forces a full pass; pending
            // bits are overwritten rather than kept.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted; any other id returns false.
        if (162 == variableId) {
            setViewModel((AddSpellViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddSpellViewHolder viewModel) {
        // Moves slot-1 observation to the new view model, so its property ids reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every mask (131, 134, 138, 146, 162, 194), so a new view model refreshes
            // all values except the listeners, which need bit 128.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpell((Spell) object, fieldId);
            case 1:
                return onChangeViewModel((AddSpellViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSpell(Spell Spell, int fieldId) {
        // A whole-object Spell change sets bit 1, which only mask 131, the spell texts, contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the generated binding property ids
    private boolean onChangeViewModel(AddSpellViewHolder object, int fieldId) {
        // Routing: 0 to bit 2 (all values), 198 to 4 (checkbox), 203 to 1 (spell texts), 31 to 8
        // (details visibility), 166 to 16 (range), 91 to 32 (classes text), 163 to 64 (action and
        // edit button visibility); any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one locked step, so bits set during binding survive for the
        // next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddSpellViewHolder viewModel = this.viewModel;
        String spellComponents = null;
        String spellCastingTime = null;

        boolean isExpanded = false;
        boolean hasCharacterSpell = false;
        String rangeText = null;
        boolean isCustomized = false;
        String classesText = null;
        String spellName = null;
        String spellSchoolName = null;
        String spellDescription = null;
        String spellDuration = null;
        String spellComponentsText = null;

        // Masks: 138 = 128|8|2 expanded, 194 = 128|64|2 customized, 146 = 128|16|2 range, 162 =
        // 128|32|2 classes, 131 = 128|2|1 spell texts, 134 = 128|4|2 checkbox; 255 is their union.
        if ((dirtyFlags & 255L) != 0L) {
            // && binds before ?:, so isExpanded() runs only with a matching bit and a non-null
            // view model.
            isExpanded = ((dirtyFlags & 138L) != 0L) && viewModel != null ? viewModel.isExpanded() : false;
            if ((dirtyFlags & 194L) != 0L) {
                // safeUnbox turns a null result, including the no-view-model case, into false.
                isCustomized = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isCustomized() : null);
            }
            if ((dirtyFlags & 146L) != 0L) {
                // Example: property 166 alone sets bit 16; 16 & 146 is non-zero but 16 is absent
                // from the other masks, so only the range label is rebuilt and written.
                String range = " " + (viewModel != null ? viewModel.getRangeText() : null);
                rangeText = this.rangeText.getResources()
                        .getString(R.string.range_) + range;
            }
            if ((dirtyFlags & 162L) != 0L) {
                classesText = viewModel != null ? viewModel.getClassesText() : null;
            }
            if ((dirtyFlags & 131L) != 0L) {
                Spell spell = viewModel != null ? viewModel.getSpell() : null;
                // Slot 0 is re-pointed at the current Spell, or cleared when it is null, whenever
                // the spell texts are recomputed.
                updateRegistration(0, spell);
                if (spell != null) {
                    spellComponents = spell.getComponents();
                    spellCastingTime = spell.getCastingTime();
                    spellDescription = spell.getDescription();
                    spellSchoolName = spell.getMagicSchool();
                    spellDuration = spell.getDuration();
                    spellName = spell.getName();
                }

                // sets the school name with a label
                spellSchoolName = this.schoolText.getResources()
                        .getString(R.string.school_of_magic_) + " " + spellSchoolName;

                // gets a label with value
                spellComponentsText = this.componentsText.getResources()
                        .getString(R.string.components_) + " " + spellComponents;

                // sets a label
                spellCastingTime = this.castingTimeText.getResources()
                        .getString(R.string.casting_time_) + " " + spellCastingTime;

                // Name and description get no label; the other four spell values are prefixed with
                // their resource string and a space.
                spellDuration = this.durationText.getResources()
                        .getString(R.string.duration_) + " " + spellDuration;
            }
            if ((dirtyFlags & 134L) != 0L) {
                hasCharacterSpell = viewModel != null ? viewModel.getHasCharacterSpell() : false;
            }
        }
        if ((dirtyFlags & 134L) != 0L) {
            // The checked state shows getHasCharacterSpell, or false when no view model is bound.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasCharacterSpell);
        }
        if ((dirtyFlags & 128L) != 0L) {
            // Listeners are attached only when bit 128 is set, that is on invalidateAll passes.
            this.checkBox.setOnClickListener(checkBoxClickListener);
            this.actionButton.setOnClickListener(deleteClickListener);
            this.deleteButton.setOnClickListener(copyClickListener);
            this.editButton.setOnClickListener(editClickListener);

            // sets a drawable right by name
            BindingAdaptersKt.setDrawableRightByName(this.favoriteButton, "ic_keyboard_arrow_down_accent");
            this.favoriteButton.setOnClickListener(favoriteClickListener);

        }
        if ((dirtyFlags & 194L) != 0L) {

            // sets these buttons visible when the spell is customized
            BindingAdaptersKt.setVisible(this.actionButton, isCustomized);
            BindingAdaptersKt.setVisible(this.editButton, isCustomized);

        }
        if ((dirtyFlags & 131L) != 0L) {
            // The spell name is the text of the favorite button, which also carries the arrow
            // drawable and, through source id 2, toggles expansion.
            TextViewBindingAdapter.setText(this.favoriteButton, spellName);

            // sets a spell school
            TextViewBindingAdapter.setText(this.schoolText, spellSchoolName);

            // sets a components
            TextViewBindingAdapter.setText(this.componentsText, spellComponentsText);

            // sets description
            TextViewBindingAdapter.setText(this.descriptionText, spellDescription);

            // sets duration
            TextViewBindingAdapter.setText(this.durationText, spellDuration);

            // sets spell casting time
            TextViewBindingAdapter.setText(this.castingTimeText, spellCastingTime);

        }
        if ((dirtyFlags & 138L) != 0L) {
            // sets details layout visible when is expanded the view
            BindingAdaptersKt.setVisible(this.detailsLayout, isExpanded);
        }
        if ((dirtyFlags & 146L) != 0L) {
            // sets range text
            TextViewBindingAdapter.setText(this.rangeText, rangeText);
        }
        if ((dirtyFlags & 162L) != 0L) {
            // sets a spell classes
            TextViewBindingAdapter.setText(this.targetText, classesText);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // viewModelDelete only records whether a view model is bound; no case acts without one.
        boolean viewModelDelete = false;
        AddSpellViewHolder viewModel = null;

        switch (sourceId) {
            // 1 calls addOrRemoveSpell, 2 toggleExpandButton with the clicked view, 3 deleteSpell,
            // 4 makeCopyAndEdit, 5 editSpell.
            case 1: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.addOrRemoveSpell();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.deleteSpell();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.makeCopyAndEdit();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.editSpell();
                }
                break;
            }
        }
    }
}
