/*
 * Keeps a character status screen in step with a CharacterStatusViewModel: it copies the model's
 * values into buttons, text inputs, check boxes and labels, and sends edits and clicks back to it.
 * Observers sit on the view model, its parent view model, the race, the alignment, two character
 * objects and six DeathSave entries. Each change notification goes through onFieldChange, which
 * sets bits in dirtyFlags and leads to a rebind. executeBindings then takes and clears those bits
 * under the lock, reads only the values whose masks are dirty, and writes only the matching views.
 * In the other direction, three text watchers and the inspiration check box push input into the
 * model through InverseBindingListener objects, and twelve ViewClickListener instances route
 * clicks by number into onViewClicked.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import java.util.Map;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Alignment;
import site.com.br.rpg.models.DeathSave;
import site.com.br.rpg.models.Race;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.binding.TextBindingAdapters;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;
import site.com.br.rpg.viewmodels.CharacterViewModel;

/**
 * Binds the layout to a CharacterStatusViewModel held in the inherited viewModel field. It is also
 * the ViewHandler passed to each of its twelve ViewClickListener instances, so every click they
 * report arrives in onViewClicked with the listener's number.
 */
public class CharacterStatusBinding5 extends CharacterStatusBinding4 implements ViewClickListener.ViewHandler {

    /**
     * Set to null in the static block, so mapBindings is given no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the 40-entry bindings array that mapBindings fills.
     * These six views take slots 34 to 39 and are found by id. The constructor passes them to the
     * superclass only, so unlike the other views it never clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_proeficiencia, 34);
        sViewsWithIds.put(R.id.layout_classe_armadura, 35);
        sViewsWithIds.put(R.id.layoutInitiative, 36);
        sViewsWithIds.put(R.id.layout_speed, 37);
        sViewsWithIds.put(R.id.recyclerViewAtributos, 38);
        sViewsWithIds.put(R.id.recyclerViewPericias, 39);
    }
    // views
    private final NestedScrollView scrollView;
    /**
     * Views held only by this class. The constructor takes each one from a fixed slot of the
     * bindings array, e.g. collapseButton from slot 1 and overlayLayout from slot 11.
     */
    private final BaseButton collapseButton;
    /**
     * overlayLayout toggles the expanded state through expandListener, which reports id 4.
     */
    private final FrameLayout overlayLayout;
    /**
     * levelText shows the available life dice text and takes its text colour from
     * getAvailableLifeDicesColor. Each of the two is written under its own mask.
     */
    private final BaseTextView levelText;
    /**
     * deathSaveCheckBox0 to deathSaveCheckBox5 come from slots 20 to 25. Box n shows the test flag
     * of key n in the view model's death save map, and a click reports id n + 5 to onViewClicked.
     */
    private final BaseCheckBox deathSaveCheckBox0;
    private final BaseCheckBox deathSaveCheckBox1;
    private final BaseCheckBox deathSaveCheckBox2;
    private final BaseCheckBox deathSaveCheckBox3;
    private final BaseCheckBox deathSaveCheckBox4;
    private final BaseCheckBox deathSaveCheckBox5;
    /**
     * subtitleText, distanceUnitText and detailText show, in that order, the view model's notes,
     * its distance unit label and its extra modifier.
     */
    private final BaseTextView subtitleText;
    private final BaseTextView distanceUnitText;
    private final BaseTextView detailText;
    // listeners
    private final View.OnClickListener damageListener;
    /**
     * The number each ViewClickListener is built with is what onViewClicked switches on. Field
     * order and id order differ, so check the constructor: saveListener0 uses 5, and
     * rollInitiativeListener uses 12.
     */
    private final View.OnClickListener expandListener;
    private final View.OnClickListener editListener;
    private final View.OnClickListener healListener;
    private final View.OnClickListener saveListener2;
    private final View.OnClickListener saveListener3;
    private final View.OnClickListener saveListener0;
    private final View.OnClickListener saveListener1;
    private final View.OnClickListener saveCharacterListener;
    private final View.OnClickListener rollInitiativeListener;
    private final View.OnClickListener saveListener4;
    private final View.OnClickListener saveListener5;

    /**
     * Two-way binding for checkBox. When its checked state changes, the new value goes to the
     * character's inspiration, reached through viewModel, then the parent view model, then
     * getCharacter. If any link in that chain is null, the change is dropped without an error.
     */
    private InverseBindingListener inspirationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelCharacterInspiration = checkBox.isChecked();
            // The field is copied into a local so that the null check and the calls after it use
            // the same reference, even if setViewModel swaps the view model in between.
            CharacterStatusViewModel viewModel = CharacterStatusBinding5.this.viewModel;

            if (viewModel != null) {
                CharacterViewModel viewModelParentViewModel = viewModel.getParentViewModel();

                if (viewModelParentViewModel != null) {
                    site.com.br.rpg.models.Character viewModelCharacter = viewModelParentViewModel.getCharacter();

                    if (viewModelCharacter != null) {
                        viewModelCharacter.setInspiration(viewModelCharacterInspiration);
                    }
                }
            }
        }
    };


    /**
     * Two-way binding for inputOne. Each text change is read as a string and passed as it is,
     * unparsed, to setHitPointCurrent2. Nothing happens while no view model is set.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valType = TextViewBindingAdapter.getTextString(inputOne);
            CharacterStatusViewModel viewModel = CharacterStatusBinding5.this.viewModel;

            if (viewModel != null) {
                viewModel.setHitPointCurrent2(valType);
            }
        }
    };
    /**
     * Two-way binding for inputTwo. The raw text goes to setHitPointTemporary, and only when a
     * view model is set.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valType = TextViewBindingAdapter.getTextString(inputTwo);
            CharacterStatusViewModel viewModel = CharacterStatusBinding5.this.viewModel;

            if (viewModel != null) {
                viewModel.setHitPointTemporary(valType);
            }
        }
    };
    /**
     * Two-way binding for inputThree. The raw text goes to setHitPointTotal, and only when a view
     * model is set.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valType = TextViewBindingAdapter.getTextString(inputThree);
            CharacterStatusViewModel viewModel = CharacterStatusBinding5.this.viewModel;

            if (viewModel != null) {
                viewModel.setHitPointTotal(valType);
            }
        }
    };
    // bit set of the bindings that still have to be evaluated
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the root's views into a 40-slot array. sIncludes adds no included
     * layouts, and sViewsWithIds supplies the six slots found by id. The private constructor then
     * casts each slot to its view type.
     */
    public CharacterStatusBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private CharacterStatusBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed to the superclass is the number of observed local field slots, matching
        // cases 0 to 11 in onFieldChange. The views follow in the order CharacterStatusBinding4's
        // constructor takes them. A slot holding another view type fails its cast with
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 12
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[8]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[3]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[5]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[9]
                , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[30]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[10]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[6]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[16]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[4]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[7]
                , (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[26]
                , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[19]
                , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[18]
                , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[17]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[15]
                , (android.support.v7.widget.RecyclerView) bindings[38]
                , (android.support.v7.widget.RecyclerView) bindings[39]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[28]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[31]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[12]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[13]
                , (site.com.br.rpg.utils.customs.BaseTextView) bindings[27]
        );
        // The tag of each view taken from the bindings array is cleared. The same step is repeated
        // below for the views this class keeps in its own fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.imageButton.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);
        this.eighthButton.setTag(null);
        this.ninthButton.setTag(null);
        this.checkBox.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutSix.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.collapseButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[1];
        this.collapseButton.setTag(null);
        this.overlayLayout = (android.widget.FrameLayout) bindings[11];
        this.overlayLayout.setTag(null);
        this.levelText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[14];
        this.levelText.setTag(null);
        this.deathSaveCheckBox0 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[20];
        this.deathSaveCheckBox0.setTag(null);
        this.deathSaveCheckBox1 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[21];
        this.deathSaveCheckBox1.setTag(null);
        this.deathSaveCheckBox2 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[22];
        this.deathSaveCheckBox2.setTag(null);
        this.deathSaveCheckBox3 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[23];
        this.deathSaveCheckBox3.setTag(null);
        this.deathSaveCheckBox4 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[24];
        this.deathSaveCheckBox4.setTag(null);
        this.deathSaveCheckBox5 = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[25];
        this.deathSaveCheckBox5.setTag(null);
        this.subtitleText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[29];
        this.subtitleText.setTag(null);
        this.distanceUnitText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[32];
        this.distanceUnitText.setTag(null);
        this.detailText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[33];
        this.detailText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can be found again
        // from that view.
        setRootTag(root);
        // listeners
        damageListener = new ViewClickListener(this, 3);
        expandListener = new ViewClickListener(this, 4);
        editListener = new ViewClickListener(this, 1);
        healListener = new ViewClickListener(this, 2);
        saveListener2 = new ViewClickListener(this, 7);
        saveListener3 = new ViewClickListener(this, 8);
        saveListener0 = new ViewClickListener(this, 5);
        saveListener1 = new ViewClickListener(this, 6);
        saveCharacterListener = new ViewClickListener(this, 11);
        rollInitiativeListener = new ViewClickListener(this, 12);
        saveListener4 = new ViewClickListener(this, 9);
        saveListener5 = new ViewClickListener(this, 10);
        // Runs last because it requests a rebind, and the first executeBindings attaches every
        // listener created above under the full-refresh bit, so they must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000000000L;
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
        if (95 == variableId) {
            setViewModel((CharacterStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterStatusViewModel ViewModel) {
        // Points the observer in local slot 5 at the new view model, then sets bit 5 (0x20). Bit 5
        // is part of every value mask in executeBindings, so a new view model refreshes every
        // bound value, while listeners stay as attached under bit 40.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Property id 95 is the same id setVariable accepts. Observers of this binding learn of
        // the change before the rebind is requested.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onDeathSave1Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
            case 1: {
                return onCharacterViewModelChanged((site.com.br.rpg.viewmodels.CharacterViewModel) object, fieldId);
            }
            case 2: {
                return onDeathSave0Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
            case 3: {
                return onAlignmentChanged((site.com.br.rpg.models.Alignment) object, fieldId);
            }
            case 4: {
                return onDeathSave5Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
            case 5: {
                return onStatusViewModelChanged((site.com.br.rpg.viewmodels.CharacterStatusViewModel) object, fieldId);
            }
            case 6: {
                return onRaceChanged((site.com.br.rpg.models.Race) object, fieldId);
            }
            case 7: {
                return onCharacterChanged((site.com.br.rpg.models.Character) object, fieldId);
            }
            case 8: {
                return onDeathSave4Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
            case 9: {
                return onDeathSave3Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
            case 10: {
                return onCharacterSpeedChanged((site.com.br.rpg.models.Character) object, fieldId);
            }
            case 11: {
                return onDeathSave2Changed((site.com.br.rpg.models.DeathSave) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed and sets bit 0, while fieldId 84 sets bit 12. Both
     * bits are in the mask that reloads key 1 of the death save map and re-checks
     * deathSaveCheckBox1.
     */
    private boolean onDeathSave1Changed(site.com.br.rpg.models.DeathSave DeathSave1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 1, which is in both the race mask and the character mask. fieldId 124
     * sets bit 6, the race bit, and fieldId 12 sets bit 7, the character bit. A change to either
     * property therefore re-reads that object and moves its observer.
     */
    private boolean onCharacterViewModelChanged(site.com.br.rpg.viewmodels.CharacterViewModel CharacterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 2 (whole object) and 13 (fieldId 84) both belong to the mask 0x10004002024, which
     * reloads key 0 and writes deathSaveCheckBox0.
     */
    private boolean onDeathSave0Changed(site.com.br.rpg.models.DeathSave DeathSave0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change counts here, and it sets bit 3. The view model's fieldId 101 sets
     * the same bit, so either one re-reads the alignment and rewrites ninthButton.
     */
    private boolean onAlignmentChanged(site.com.br.rpg.models.Alignment Alignment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 4 and 14 belong to the mask 0x10004004030, which reloads key 5 and writes
     * deathSaveCheckBox5.
     */
    private boolean onDeathSave5Changed(site.com.br.rpg.models.DeathSave DeathSave5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view model property has its own bit, so only its views update. For example, fieldId 230
     * sets bit 24, which gates only hitPointTemporaryText and inputTwo. fieldId 8 sets bit 26,
     * which is in all six death save masks, so the map is fetched again and every box is
     * refreshed. Two ids reuse other bits: 101 sets alignment bit 3, and 12 sets bit 10, which
     * re-reads the view model's character.
     */
    private boolean onStatusViewModelChanged(site.com.br.rpg.viewmodels.CharacterStatusViewModel CharacterStatusViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 168) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 211) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change to the race sets bit 6. That re-reads the race from the parent view
     * model and rewrites eighthButton, and touches no character-based value.
     */
    private boolean onRaceChanged(site.com.br.rpg.models.Race Race, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the character reached through the parent view model. fieldId 0 sets bit 7, which
     * refreshes hit points and inspiration together. fieldIds 238, 197, 232 and 223 set bits 31 to
     * 34. Bit 31 gates the current hit points, bits 32 and 33 share the mask of the temporary and
     * total pair, and bit 34 gates the inspiration box.
     */
    private boolean onCharacterChanged(site.com.br.rpg.models.Character Character, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
            return true;
        } else if (fieldId == 232) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 8 and 35 belong to the mask 0x10804000120, which reloads key 4 and writes
     * deathSaveCheckBox4.
     */
    private boolean onDeathSave4Changed(site.com.br.rpg.models.DeathSave DeathSave4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 9 and 36 belong to the mask 0x11004000220, which reloads key 3 and writes
     * deathSaveCheckBox3.
     */
    private boolean onDeathSave3Changed(site.com.br.rpg.models.DeathSave DeathSave3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * This is the character taken straight from the view model, which feeds speed and proficiency.
     * fieldId 0 sets bit 10, 142 sets bit 37 (proficiency, labelFive) and 108 sets bit 38 (speed,
     * labelTwo). fieldId 14 sets bit 27, the same bit the view model's fieldId 14 sets, so it
     * rewrites the armor class label rather than anything read from this object.
     */
    private boolean onCharacterSpeedChanged(site.com.br.rpg.models.Character CharacterSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x4000000000L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 11 and 39 belong to the mask 0x18004000820, which reloads key 2 and writes
     * deathSaveCheckBox2.
     */
    private boolean onDeathSave2Changed(site.com.br.rpg.models.DeathSave DeathSave2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                dirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it computes each value whose mask meets the dirty bits, reading
     * the model and moving observers with updateRegistration. Then it writes each view whose mask
     * is dirty. Values with a clean mask keep placeholder defaults (null, 0 or false) that are
     * never shown, because each view write checks the mask its value was computed under.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change reported while this pass runs
        // sets fresh bits in the field, and the next pass picks them up instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of viewModel serves the whole pass, so every value comes from the same object
        // even if setViewModel runs meanwhile.
        CharacterStatusViewModel viewModel = this.viewModel;
        int imageButtonTint;
        String experienceText;
        String displayBackground;
        Race race;
        boolean raceNotNull;
        int hitPointTotal;
        boolean inspiration;
        boolean alignmentNotNull;
        Alignment alignment;
        String extraModifier;
        String speedText;
        int hitPointCurrent;
        String armorClassText;
        String displayClass;
        String availableLifeDicesText;
        int availableLifeDicesColor;
        String notesText;
        String distanceUnitLabel;
        boolean deathSaveTest1;
        int proficiency;
        boolean deathSaveTest0;
        boolean deathSaveTest2;
        boolean deathSaveTest3;
        boolean deathSaveTest4;
        boolean deathSaveTest5;
        int hitPointTemporary;
        String displayName;
        boolean isExpanded;
        boolean isEditing;
        String hitPointTotalText;
        String hitPointTemporaryText;
        String hitPointCurrentText;

        // The test covers bits 0 to 40, every bit the field can hold. When none is set, the else
        // branch only fills defaults, and every write below is skipped.
        if ((dirtyFlags & 0x1ffffffffffL) != 0) {
            // The tint depends only on bit 5 or bit 40, that is, a new view model or a full
            // refresh. No property bit of the view model leads here.
            imageButtonTint = (dirtyFlags & 0x10000000020L) != 0 && viewModel != null ? viewModel.getTextColorSecondary() : 0;

            if (((dirtyFlags & 0x10001000020L) != 0) && (viewModel != null)) {
                hitPointTemporaryText = viewModel.getHitPointTemporaryText();
            } else {
                hitPointTemporaryText = null;
            }

            if (((dirtyFlags & 0x10000100020L) != 0) && (viewModel != null)) {
                availableLifeDicesText = viewModel.getAvailableLifeDicesText();
            } else {
                availableLifeDicesText = null;
            }

            if ((dirtyFlags & 0x10000040020L) != 0) {
                // The R.string.xp_ text is followed by a space and then the view model's
                // experience text. The resources come from sixthButton, the view that shows the
                // result.
                String experienceValue = " " + (viewModel != null ? viewModel.getExperienceText() : null);
                experienceText = this.sixthButton.getResources().getString(R.string.xp_) + experienceValue;
            } else {
                experienceText = null;
            }

            displayBackground = (dirtyFlags & 0x10000080020L) != 0 && viewModel != null ? viewModel.getDisplayBackground() : null;

            if (((dirtyFlags & 0x10008000020L) != 0) && (viewModel != null)) {
                armorClassText = viewModel.getArmorClassText();
            } else {
                armorClassText = null;
            }

            // Labeled block for values read through the parent view model. When the character is
            // read, break skips the zero defaults at the end. Otherwise those defaults apply,
            // including the case where only the race mask was dirty.
            characterBlock:
            {
                if ((dirtyFlags & 0x107800000e2L) != 0) {
                    CharacterViewModel viewModelParentViewModel;
                    if (viewModel != null) {
                        viewModelParentViewModel = viewModel.getParentViewModel();
                    } else {
                        viewModelParentViewModel = null;
                    }
                    // Slot 1 is pointed at whichever parent the view model returns now, so later
                    // changes to that parent reach onCharacterViewModelChanged.
                    updateRegistration(1, viewModelParentViewModel);

                    long raceFlags = dirtyFlags & 0x10000000062L;
                    if (raceFlags != 0) {
                        if (viewModelParentViewModel != null) {
                            race = viewModelParentViewModel.getRace();
                        } else {
                            race = null;
                        }
                        updateRegistration(6, race);
                        raceNotNull = race != null;
                        // Whether a race is present is recorded as local bit 44 (present) or bit
                        // 43 (absent). These bits exist only in this local copy, and they later
                        // choose between race.getName and the R.string.race fallback. For example,
                        // a null race sets bit 43, so eighthButton shows the R.string.race text.
                        if (raceFlags != 0) {
                            if (raceNotNull) {
                                dirtyFlags |= 0x100000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000L;
                            }
                        }
                    } else {
                        race = null;
                        raceNotNull = false;
                    }

                    // Skipped when bit 6 is the only relevant bit, because no character value
                    // depends on the race alone. Control then falls through to the zero defaults
                    // below.
                    if ((dirtyFlags & 0x107800000a2L) != 0) {
                        site.com.br.rpg.models.Character viewModelCharacterValue;
                        if (viewModelParentViewModel != null) {
                            viewModelCharacterValue = viewModelParentViewModel.getCharacter();
                        } else {
                            viewModelCharacterValue = null;
                        }
                        updateRegistration(7, viewModelCharacterValue);

                        // With no character, the current hit points fall back to 0. labelThree
                        // still receives that 0 whenever this mask is dirty.
                        if (((dirtyFlags & 0x100800000a2L) != 0) && (viewModelCharacterValue) != null) {
                            hitPointCurrent = viewModelCharacterValue.getHitPointCurrent();
                        } else {
                            hitPointCurrent = 0;
                        }

                        // Temporary and total hit points share one mask because labelFour is
                        // written from both together through setTextSum.
                        if (((dirtyFlags & 0x103000000a2L) != 0) && (viewModelCharacterValue) != null) {
                            hitPointTemporary = viewModelCharacterValue.getHitPointTemporary();
                            hitPointTotal = viewModelCharacterValue.getHitPointTotal();
                        } else {
                            hitPointTemporary = 0;
                            hitPointTotal = 0;
                        }

                        // A missing character reads as not inspired, which leaves checkBox
                        // unchecked.
                        inspiration = (dirtyFlags & 0x104000000a2L) != 0 && viewModelCharacterValue != null ? viewModelCharacterValue.getInspiration() : false;
                        // Leaves the labeled block so that the zero defaults below do not
                        // overwrite the values just read.
                        break characterBlock;
                    }
                } else {
                    race = null;
                    raceNotNull = false;
                }
                // Reached when the character was not read. These zeros are never written, because
                // the matching view writes check masks that were clean.
                hitPointCurrent = 0;
                hitPointTemporary = 0;
                inspiration = false;
                hitPointTotal = 0;
            }

            if (((dirtyFlags & 0x10000200020L) != 0) && (viewModel != null)) {
                availableLifeDicesColor = viewModel.getAvailableLifeDicesColor();
            } else {
                availableLifeDicesColor = 0;
            }

            // Bit 3 (the alignment object or view model fieldId 101), bit 5 or bit 40 re-reads the
            // alignment and points slot 3 at it. Whether it is present is then kept as local bit
            // 42 or bit 41.
            long alignmentFlags = dirtyFlags & 0x10000000028L;
            if (alignmentFlags != 0) {
                if (viewModel != null) {
                    alignment = viewModel.getAlignment();
                } else {
                    alignment = null;
                }
                updateRegistration(3, alignment);
                alignmentNotNull = alignment != null;
                if (alignmentFlags != 0) {
                    if (alignmentNotNull) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                alignmentNotNull = false;
                alignment = null;
            }

            if (((dirtyFlags & 0x10000800020L) != 0) && (viewModel) != null) {
                hitPointTotalText = viewModel.getHitPointTotalText();
            } else {
                hitPointTotalText = null;
            }

            // Each of the six entries is fetched by key 0 to 5 only when its own mask is dirty,
            // and its observer slot is moved to that entry. A null map or a missing key gives an
            // unchecked box. For example, a map holding only keys 0 and 1 leaves boxes 2 to 5
            // unchecked.
            if ((dirtyFlags & 0x19804007b35L) != 0) {
                Map<Integer, DeathSave> deathSaves;
                if (viewModel != null) {
                    deathSaves = viewModel.getDeathSaves();
                } else {
                    deathSaves = null;
                }

                if ((dirtyFlags & 0x10004001021L) != 0) {
                    DeathSave deathSave1 = deathSaves != null ? deathSaves.get(1) : null;
                    updateRegistration(0, deathSave1);
                    deathSaveTest1 = deathSave1 != null ? deathSave1.getTest() : false;
                } else {
                    deathSaveTest1 = false;
                }

                if ((dirtyFlags & 0x10004002024L) != 0) {
                    DeathSave deathSave0 = deathSaves != null ? deathSaves.get(0) : null;
                    updateRegistration(2, deathSave0);
                    deathSaveTest0 = deathSave0 != null ? deathSave0.getTest() : false;
                } else {
                    deathSaveTest0 = false;
                }

                if ((dirtyFlags & 0x10004004030L) != 0) {
                    DeathSave deathSave5 = deathSaves != null ? deathSaves.get(5) : null;
                    updateRegistration(4, deathSave5);
                    deathSaveTest5 = deathSave5 != null ? deathSave5.getTest() : false;
                } else {
                    deathSaveTest5 = false;
                }

                if ((dirtyFlags & 0x10804000120L) != 0) {
                    DeathSave deathSave4 = deathSaves != null ? deathSaves.get(4) : null;
                    updateRegistration(8, deathSave4);
                    deathSaveTest4 = deathSave4 != null ? deathSave4.getTest() : false;
                } else {
                    deathSaveTest4 = false;
                }

                if ((dirtyFlags & 0x11004000220L) != 0) {
                    DeathSave deathSave3 = deathSaves != null ? deathSaves.get(3) : null;
                    updateRegistration(9, deathSave3);
                    deathSaveTest3 = deathSave3 != null ? deathSave3.getTest() : false;
                } else {
                    deathSaveTest3 = false;
                }

                if ((dirtyFlags & 0x18004000820L) != 0) {
                    DeathSave deathSave2 = deathSaves != null ? deathSaves.get(2) : null;
                    updateRegistration(11, deathSave2);
                    deathSaveTest2 = deathSave2 != null ? deathSave2.getTest() : false;
                } else {
                    deathSaveTest2 = false;
                }
            } else {
                deathSaveTest2 = false;
                deathSaveTest3 = false;
                deathSaveTest1 = false;
                deathSaveTest0 = false;
                deathSaveTest5 = false;
                deathSaveTest4 = false;
            }

            if (((dirtyFlags & 0x10000400020L) != 0) && (viewModel != null)) {
                // isExpanded and isEditing below default to false without a view model, so
                // layoutSix and layoutTwo are then set to not visible.
                isExpanded = viewModel.isExpanded();
            } else {
                isExpanded = false;
            }

            if (((dirtyFlags & 0x10010000020L) != 0) && (viewModel) != null) {
                notesText = viewModel.getNotes();
            } else {
                notesText = null;
            }

            if (((dirtyFlags & 0x10000010020L) != 0) && (viewModel != null)) {
                isEditing = viewModel.isEditing();
            } else {
                isEditing = false;
            }

            if (((dirtyFlags & 0x10000008020L) != 0) && (viewModel != null)) {
                displayName = viewModel.getDisplayName();
            } else {
                displayName = null;
            }

            if (((dirtyFlags & 0x10020000020L) != 0) && (viewModel) != null) {
                distanceUnitLabel = viewModel.getDistanceUnitLabel();
            } else {
                distanceUnitLabel = null;
            }

            // The character read straight from the view model (slot 10) feeds only speed and
            // proficiency. It is separate from the parent's character read above, and each is
            // observed in its own slot.
            if ((dirtyFlags & 0x16000000420L) != 0) {
                site.com.br.rpg.models.Character statusCharacter;
                if (viewModel != null) {
                    statusCharacter = viewModel.getCharacter();
                } else {
                    statusCharacter = null;
                }
                updateRegistration(10, statusCharacter);

                if ((dirtyFlags & 0x14000000420L) != 0) {
                    // Because the fallback is 0.0F, the result is formatted as a floating-point
                    // number. No character gives 0.0, and a speed of 30 gives 30.0.
                    speedText = String.valueOf(statusCharacter != null ? statusCharacter.getSpeed() : 0.0F);
                } else {
                    speedText = null;
                }

                // Proficiency falls back to 0 when there is no character, and labelFive receives
                // it through setTextFromInt.
                if (((dirtyFlags & 0x12000000420L) != 0) && statusCharacter != null) {
                    proficiency = statusCharacter.getProficiency();
                } else {
                    proficiency = 0;
                }
            } else {
                speedText = null;
                proficiency = 0;
            }

            if (((dirtyFlags & 0x10040000020L) != 0) && (viewModel != null)) {
                extraModifier = viewModel.getExtraModifier();
            } else {
                extraModifier = null;
            }

            if (((dirtyFlags & 0x10000020020L) != 0) && (viewModel != null)) {
                // The class text for thirdButton comes from getClassLevelText, under bit 17
                // (fieldId 168).
                displayClass = viewModel.getClassLevelText();
            } else {
                displayClass = null;
            }

            if (((dirtyFlags & 0x10002000020L) != 0) && (viewModel != null)) {
                hitPointCurrentText = viewModel.getHitPointCurrentText();
            } else {
                hitPointCurrentText = null;
            }
        } else {
            displayName = null;
            displayClass = null;
            hitPointCurrentText = null;
            hitPointTemporaryText = null;
            displayBackground = null;
            experienceText = null;
            imageButtonTint = 0;
            race = null;
            raceNotNull = false;
            hitPointTotalText = null;
            isEditing = false;
            isExpanded = false;
            inspiration = false;
            hitPointTotal = 0;
            alignmentNotNull = false;
            alignment = null;
            hitPointTemporary = 0;
            availableLifeDicesText = null;
            availableLifeDicesColor = 0;
            deathSaveTest0 = false;
            deathSaveTest1 = false;
            deathSaveTest2 = false;
            deathSaveTest3 = false;
            deathSaveTest4 = false;
            deathSaveTest5 = false;
            notesText = null;
            distanceUnitLabel = null;
            extraModifier = null;
            armorClassText = null;
            speedText = null;
            hitPointCurrent = 0;
            proficiency = 0;
        }

        // alignment.getName is used only when local bit 42 has marked a non-null alignment.
        String alignmentText = (dirtyFlags & 0x40000000000L) != 0 && alignment != null ? alignment.getName() : null;
        String raceName;
        if ((dirtyFlags & 0x100000000000L) != 0 && race != null) {
            raceName = race.getName();
        } else {
            raceName = null;
        }
        // With the alignment mask dirty, a null alignment is replaced by the R.string.alignment
        // text from ninthButton's resources. With the mask clean, the text stays null and
        // ninthButton is not written.
        long alignmentTextFlags = dirtyFlags & 0x10000000028L;
        if (alignmentTextFlags != 0) {
            if (!alignmentNotNull) {
                alignmentText = this.ninthButton.getResources().getString(R.string.alignment);
            }
        } else {
            alignmentText = null;
        }
        long raceTextFlags = dirtyFlags & 0x10000000062L;
        // Race follows the same rule. A clean mask gives null, which is never written; a missing
        // race gives R.string.race; otherwise the race name is used.
        String raceText = raceTextFlags != 0 ? !raceNotNull ? this.eighthButton.getResources().getString(R.string.race) : raceName : null;

        // Runs only under the full-refresh bit 40. Drawables are set by name, and the click
        // listeners, the inspiration inverse listener and the three text watchers are attached. A
        // pass caused only by model changes never touches them, so they stay as set by the last
        // full refresh.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            BindingAdaptersKt.setDrawableLeftByName(this.firstButton, "ic_language_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.secondButton, "ic_person_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.thirdButton, "ic_security_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.fourthButton, "ic_keyboard_arrow_up_accent");
            this.fourthButton.setOnClickListener(healListener);
            this.imageButton.setOnClickListener(rollInitiativeListener);
            BindingAdaptersKt.setDrawableLeftByName(this.fifthButton, "ic_keyboard_arrow_down_accent");
            this.fifthButton.setOnClickListener(damageListener);
            BindingAdaptersKt.setDrawableLeftByName(this.sixthButton, "ic_equalizer_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.seventhButton, "ic_d20_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.eighthButton, "ic_people_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.ninthButton, "ic_thumbs_up_down_accent");
            // checkBox gets both a click listener (saveCharacter, id 11) and the inverse listener
            // that writes its checked state to the character's inspiration.
            this.checkBox.setOnClickListener(saveCharacterListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, inspirationListener);
            // Each hit point input gets a text watcher whose only callback is its inverse
            // listener, so every edit reaches the matching view model setter. The before, on and
            // after callbacks are null.
            BindingAdaptersKt.setEndSelection(this.inputOne, true);
            TextViewBindingAdapter.setTextWatcher(this.inputOne, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstInputListener);
            BindingAdaptersKt.setEndSelection(this.inputTwo, true);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondInputListener);
            BindingAdaptersKt.setEndSelection(this.inputThree, true);
            TextViewBindingAdapter.setTextWatcher(this.inputThree, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdInputListener);
            BindingAdaptersKt.setDrawableRightByName(this.collapseButton, "ic_keyboard_arrow_down_accent");
            // The collapse button shows the display name, which is written below together with
            // secondButton, and starts editing through id 1.
            this.collapseButton.setOnClickListener(editListener);
            this.overlayLayout.setOnClickListener(expandListener);
            this.deathSaveCheckBox0.setOnClickListener(saveListener0);
            this.deathSaveCheckBox1.setOnClickListener(saveListener1);
            this.deathSaveCheckBox2.setOnClickListener(saveListener2);
            this.deathSaveCheckBox3.setOnClickListener(saveListener3);
            this.deathSaveCheckBox4.setOnClickListener(saveListener4);
            this.deathSaveCheckBox5.setOnClickListener(saveListener5);
        }
        if ((dirtyFlags & 0x10000080020L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, displayBackground);
        }
        if ((dirtyFlags & 0x10000008020L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, displayName);
            TextViewBindingAdapter.setText(this.collapseButton, displayName);
        }
        if ((dirtyFlags & 0x10000020020L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, displayClass);
        }
        // setImageTintList exists only from API 21, so on older devices the tint is not applied.
        if ((dirtyFlags & 0x10000000020L) != 0 && getBuildSdkInt() >= 21) {
            this.imageButton.setImageTintList(Converters.convertColorToColorStateList(imageButtonTint));
        }
        if ((dirtyFlags & 0x10000040020L) != 0) {
            TextViewBindingAdapter.setText(this.sixthButton, experienceText);
        }
        // Written only under the same masks that built raceText and alignmentText, so their null
        // placeholders are never shown.
        if (raceTextFlags != 0) {
            TextViewBindingAdapter.setText(this.eighthButton, raceText);
        }
        if (alignmentTextFlags != 0) {
            TextViewBindingAdapter.setText(this.ninthButton, alignmentText);
        }
        // checkBox follows the inspiration read through the parent view model's character, under
        // bit 34 or any bit that re-reads that character.
        if ((dirtyFlags & 0x104000000a2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, inspiration);
        }
        // The three inputs take their text from the view model's text getters, while labelThree
        // and labelFour below show integers read from the parent's character.
        if ((dirtyFlags & 0x10002000020L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, hitPointCurrentText);
        }
        if ((dirtyFlags & 0x10001000020L) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, hitPointTemporaryText);
        }
        if ((dirtyFlags & 0x10000800020L) != 0) {
            TextViewBindingAdapter.setText(this.inputThree, hitPointTotalText);
        }
        if ((dirtyFlags & 0x10000010020L) != 0) {
            BindingAdaptersKt.setVisible(this.layoutTwo, isEditing);
        }
        if ((dirtyFlags & 0x10000400020L) != 0) {
            BindingAdaptersKt.setVisible(this.layoutSix, isExpanded);
        }
        // The life dice text and its colour have separate masks (bits 20 and 21), so one can
        // change without rewriting the other.
        if ((dirtyFlags & 0x10000100020L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, availableLifeDicesText);
        }
        if ((dirtyFlags & 0x10000200020L) != 0) {
            this.levelText.setTextColor(availableLifeDicesColor);
        }
        // Each box is checked from the test flag of its map entry, and box n shows key n.
        if ((dirtyFlags & 0x10004002024L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox0, deathSaveTest0);
        }
        if ((dirtyFlags & 0x10004001021L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox1, deathSaveTest1);
        }
        if ((dirtyFlags & 0x18004000820L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox2, deathSaveTest2);
        }
        if ((dirtyFlags & 0x11004000220L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox3, deathSaveTest3);
        }
        if ((dirtyFlags & 0x10804000120L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox4, deathSaveTest4);
        }
        if ((dirtyFlags & 0x10004004030L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.deathSaveCheckBox5, deathSaveTest5);
        }
        if ((dirtyFlags & 0x10010000020L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, notesText);
        }
        if ((dirtyFlags & 0x10020000020L) != 0) {
            TextViewBindingAdapter.setText(this.distanceUnitText, distanceUnitLabel);
        }
        if ((dirtyFlags & 0x10040000020L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, extraModifier);
        }
        // labelOne shows the armor class text under bit 27, which both fieldId 14 sources set.
        if ((dirtyFlags & 0x10008000020L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, armorClassText);
        }
        if ((dirtyFlags & 0x14000000420L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, speedText);
        }
        // labelThree and labelFour take the integer hit points read from the parent's character,
        // not the text inputs above.
        if ((dirtyFlags & 0x100800000a2L) != 0) {
            TextBindingAdapters.setText(this.labelThree, hitPointCurrent);
        }
        if ((dirtyFlags & 0x103000000a2L) != 0) {
            // setTextSum receives the temporary and total hit points boxed as Integer values.
            TextBindingAdapters.setTextSum(this.labelFour, Integer.valueOf(hitPointTemporary), Integer.valueOf(hitPointTotal));
        }
        if ((dirtyFlags & 0x12000000420L) != 0) {
            BindingAdaptersKt.setTextFromInt(this.labelFive, proficiency);
        }
    }

    /**
     * Routes a click by the id its ViewClickListener was built with. Every case reads viewModel
     * once and does nothing when it is null, and unknown ids fall to default and are ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        switch (sourceId) {
            case 1 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditButtonClick(view);
                }
                break;
            }
            case 2 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.heal();
                }
                break;
            }
            case 3 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.damage();
                }
                break;
            }
            case 4 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleExpanded();
                }
                break;
            }
            // Death save ids are offset by 5 from the index passed on, so id 8 from
            // deathSaveCheckBox3 calls setDeathSave(3).
            case 5 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(0);
                }
                break;
            }
            case 6 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(1);
                }
                break;
            }
            case 7 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(2);
                }
                break;
            }
            case 8 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(3);
                }
                break;
            }
            case 9 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(4);
                }
                break;
            }
            case 10 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setDeathSave(5);
                }
                break;
            }
            // Id 11 comes from clicking checkBox, which saves the character; the inverse listener
            // separately updates its inspiration.
            case 11 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveCharacter();
                }
                break;
            }
            // Id 12 comes from imageButton, whose tint follows getTextColorSecondary.
            case 12 : {
                CharacterStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.initiativeRoll();
                }
                break;
            }
            default:
                break;
        }
    }
}
