/*
 * Keeps 35 views in step with a RecoverDataViewModel. 29 text views show a label followed by a
 * count, three other views and a ProgressBar get model flags passed to setVisible, the bar also
 * shows a progress value, and the scroll area is painted with the model's accent color.
 * setViewModel registers the model at local slot 0, so its property notifications reach
 * onFieldChange, which at most ORs one bit into the 36-bit dirtyFlags mask. A later
 * executeBindings pass takes and clears that mask under the lock, recomputes just the values whose
 * bits are set and pushes them to their views.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.RecoverDataViewModel;

/**
 * Concrete binding that keeps each of the 35 views found by mapBindings in a private final field
 * and fills them from the viewModel field it inherits; RecoverDataViewModel is the only variable
 * it accepts.
 */
public class RecoverDataBinding2 extends RecoverDataBinding {
    /**
     * No included layouts, so mapBindings collects only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is collected by id alone; all 35 slots come from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Stored so its tag can be cleared in the constructor; no value is ever bound to it.
     */
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Receives the accent-color background, which is refreshed only under bit 0x1 or 0x800000000.
     */
    private final NestedScrollView nestedScrollView;
    /**
     * Each BaseTextView field from here on, apart from primaryCheckBox, secondaryCheckBox and
     * tertiaryCheckBox, shows one label plus count. The fields are not declared in bindings-index
     * order, so match them by the index the constructor reads, not by their position here.
     */
    private final BaseTextView weaponProficiencies;
    private final BaseTextView armorProficiencies;
    private final BaseTextView toolProficiencies;
    private final BaseTextView races;
    private final BaseTextView feats;
    private final BaseTextView alignments;
    private final BaseTextView classFeatures;
    private final BaseTextView raceFeatures;
    private final BaseTextView characterAbilities;
    private final BaseTextView characterClassFeatures;
    /**
     * Only its visibility is bound, from getProcessing under bit 0x2; secondaryCheckBox follows
     * getFinished under 0x4 and tertiaryCheckBox getRecoverable under 0x8.
     */
    private final BaseTextView primaryCheckBox;
    private final BaseTextView characterRaceFeatures;
    private final BaseTextView characterClasses;
    private final BaseTextView classSpells;
    private final BaseTextView characterOtherFeatures;
    private final BaseTextView characterSpeech;
    private final BaseTextView characterSpells;
    private final BaseTextView spellLevels;
    private final BaseTextView skills;
    private final BaseTextView characterWeaponProficiencies;
    private final BaseTextView characterArmorProficiencies;
    private final BaseTextView secondaryCheckBox;
    private final BaseTextView characterToolProficiencies;
    private final BaseTextView characterFeats;
    private final BaseTextView deathSaves;
    private final BaseTextView folderNotes;
    private final BaseTextView notes;
    private final BaseTextView tertiaryCheckBox;
    /**
     * Has two separate bindings: visibility from getLoading under bit 0x10 and the progress value
     * from getProgress under bit 0x20.
     */
    private final ProgressBar progressBar;
    private final BaseTextView characters;
    private final BaseTextView classes;
    private final BaseTextView speechs;
    private final BaseTextView spells;
    /**
     * Pending-change mask, read and written only inside synchronized(this). It starts at -1, every
     * bit set, until the constructor's invalidateAll replaces it with 0x800000000. Bit 0x1 means a
     * new model or a whole-model change, bits 0x2 through 0x400000000 stand for one model property
     * each, and 0x800000000 is the full refresh. Every update mask in executeBindings contains
     * both 0x1 and 0x800000000, so either of those rebinds all views.
     */
    private long dirtyFlags = -1;
    /**
     * Collects the inflated layout's views into an array of 35 slots indexed by binding tag, then
     * hands it to the private constructor; 35 is the highest index read there, 34, plus one.
     */
    public RecoverDataBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot from 0 to 34 is cast to the type its field expects, so a layout whose tags
     * disagree with these types fails here with a ClassCastException.
     */
    private RecoverDataBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, matching the single registration at slot 0 in setViewModel.
        super(bindingComponent, root, 1
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for every view
        // below, so none keeps it after construction.
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);
        this.weaponProficiencies = (BaseTextView) bindings[10];
        this.weaponProficiencies.setTag(null);
        this.armorProficiencies = (BaseTextView) bindings[11];
        this.armorProficiencies.setTag(null);
        this.toolProficiencies = (BaseTextView) bindings[12];
        this.toolProficiencies.setTag(null);
        this.races = (BaseTextView) bindings[13];
        this.races.setTag(null);
        this.feats = (BaseTextView) bindings[14];
        this.feats.setTag(null);
        this.alignments = (BaseTextView) bindings[15];
        this.alignments.setTag(null);
        this.classFeatures = (BaseTextView) bindings[16];
        this.classFeatures.setTag(null);
        this.raceFeatures = (BaseTextView) bindings[17];
        this.raceFeatures.setTag(null);
        this.characterAbilities = (BaseTextView) bindings[18];
        this.characterAbilities.setTag(null);
        this.characterClassFeatures = (BaseTextView) bindings[19];
        this.characterClassFeatures.setTag(null);
        this.primaryCheckBox = (BaseTextView) bindings[2];
        this.primaryCheckBox.setTag(null);
        this.characterRaceFeatures = (BaseTextView) bindings[20];
        this.characterRaceFeatures.setTag(null);
        this.characterClasses = (BaseTextView) bindings[21];
        this.characterClasses.setTag(null);
        this.classSpells = (BaseTextView) bindings[22];
        this.classSpells.setTag(null);
        this.characterOtherFeatures = (BaseTextView) bindings[23];
        this.characterOtherFeatures.setTag(null);
        this.characterSpeech = (BaseTextView) bindings[24];
        this.characterSpeech.setTag(null);
        this.characterSpells = (BaseTextView) bindings[25];
        this.characterSpells.setTag(null);
        this.spellLevels = (BaseTextView) bindings[26];
        this.spellLevels.setTag(null);
        this.skills = (BaseTextView) bindings[27];
        this.skills.setTag(null);
        this.characterWeaponProficiencies = (BaseTextView) bindings[28];
        this.characterWeaponProficiencies.setTag(null);
        this.characterArmorProficiencies = (BaseTextView) bindings[29];
        this.characterArmorProficiencies.setTag(null);
        this.secondaryCheckBox = (BaseTextView) bindings[3];
        this.secondaryCheckBox.setTag(null);
        this.characterToolProficiencies = (BaseTextView) bindings[30];
        this.characterToolProficiencies.setTag(null);
        this.characterFeats = (BaseTextView) bindings[31];
        this.characterFeats.setTag(null);
        this.deathSaves = (BaseTextView) bindings[32];
        this.deathSaves.setTag(null);
        this.folderNotes = (BaseTextView) bindings[33];
        this.folderNotes.setTag(null);
        this.notes = (BaseTextView) bindings[34];
        this.notes.setTag(null);
        this.tertiaryCheckBox = (BaseTextView) bindings[4];
        this.tertiaryCheckBox.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.characters = (BaseTextView) bindings[6];
        this.characters.setTag(null);
        this.classes = (BaseTextView) bindings[7];
        this.classes.setTag(null);
        this.speechs = (BaseTextView) bindings[8];
        this.speechs.setTag(null);
        this.spells = (BaseTextView) bindings[9];
        this.spells.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and requests a pass, so the first executeBindings fills every
        // view even if no model has been set yet; in that case each count reads 0 and each flag
        // false.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs the full-refresh bit, which drops any property bits already pending;
     * nothing is lost because every update mask also tests 0x800000000. requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800000000L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits, including the initial -1 state. Reading under the same lock the
     * writers use gives the latest mask written from any thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 95 is recognized and routed to setViewModel; any other id returns false and
     * leaves the binding unchanged. An object under id 95 that is not a RecoverDataViewModel
     * throws ClassCastException, while null passes the cast and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            // Casts and delegates; the true result that follows tells the caller the variable was
            // consumed.
            setViewModel((RecoverDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model at local slot 0, which replaces any earlier registration there,
     * stores it, ORs in bit 0x1 so every value is recomputed, tells observers of this binding that
     * variable 95 changed, and requests a pass. With null, the next pass shows every count as 0
     * and passes false for every flag.
     */
    @Override
    public void setViewModel(RecoverDataViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Schedules the pass that consumes bit 0x1.
        super.requestRebind();
    }

    /**
     * Local slot 0, holding the view model, is the only one registered, so a change from any other
     * slot returns false without touching the mask.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever holding the RecoverDataViewModel registered
                // in setViewModel.
                return onFieldChangeInternal((RecoverDataViewModel) object, fieldId);
        }
        return false;
    }
    // maps each changed property id of the view model to its dirty bit
    private boolean onFieldChangeInternal(RecoverDataViewModel ViewModel, int fieldId) {
        // Each known property id ORs in exactly one bit and returns true. Example: id 143 sets
        // 0x20000; the only masks containing that bit are 0x800020001, so the next pass rebuilds
        // and sets the raceFeatures text and leaves every other view alone.
        switch (fieldId) {
            // Id 0 is a notification covering the whole model; it shares bit 0x1 with a new model,
            // and every mask contains that bit, so every view is recomputed.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 148, 26, 178 and 80 drive the four visibility bindings and id 61 the progress
            // value; the text counters start at id 172.
            case 148: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 26: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // From bit 0x40 on, each bit gates one label-plus-count text: 0x40 characters, 0x80
            // classes, 0x100 speechs, 0x200 spells, then the proficiencies, races, feats and so on
            // up to 0x400000000 for notes. Each such bit appears in exactly one compute block and
            // one setText block.
            case 172: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 175: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 156: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 180: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 72: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 103: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 194: {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 217: {
                synchronized(this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
            case 150: {
                synchronized(this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            }
            case 87: {
                synchronized(this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case 227: {
                synchronized(this) {
                    dirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case 127: {
                synchronized(this) {
                    dirtyFlags |= 0x4000000L;
                }
                return true;
            }
            case 133: {
                synchronized(this) {
                    dirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    dirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    dirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    dirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case 241: {
                synchronized(this) {
                    dirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case 201: {
                synchronized(this) {
                    dirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                    dirtyFlags |= 0x200000000L;
                }
                return true;
            }
            // Highest property bit. The next bit, 0x800000000, is used by invalidateAll, so adding
            // a property means moving the full-refresh bit and updating every mask, plus the
            // 36-bit test in executeBindings.
            case 70: {
                synchronized(this) {
                    dirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        // Any other property id is ignored: no bit is set and no view changes for it.
        return false;
    }

    /**
     * Runs the pass that requestRebind schedules. Every value is computed only when its mask meets
     * the snapshot and pushed only under that same mask, so views whose bits are clear keep their
     * current text and state.
     */
    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared in one locked step, so a change arriving while
        // views are being written sets a fresh bit for a later pass instead of being wiped by a
        // late reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the model is null or a value's block is skipped: 0 for the color, the
        // progress and every count, false for every flag.
        int viewModelIconColorRes = 0;
        // Read once into a local, so the whole pass works on one model even if setViewModel swaps
        // it meanwhile.
        RecoverDataViewModel viewModel = this.viewModel;
        // The flags and the progress value come straight from the model and, unlike the texts,
        // need no resource lookup.
        boolean viewModelIsLoading = false;
        boolean viewModelIsLoadingFirstViewVisible = false;
        boolean viewModelIsLoadingThirdViewVisible = false;
        boolean viewModelIsLoadingFourthViewVisible = false;
        int viewModelProgress = 0;
        // Counts are plain ints appended to labels, so a negative count would show with its minus
        // sign.
        int ViewModelCountRaceFeatures = 0;
        int ViewModelCountCharacterToolProficiencies = 0;
        int ViewModelCountCharacterClassFeatures = 0;
        int ViewModelCountClasses = 0;
        int ViewModelCountFoldersNotes = 0;
        int ViewModelCountSpeechs = 0;
        int ViewModelCountToolProficiencies = 0;
        int ViewModelCountWeaponProficiencies = 0;
        int ViewModelCountCharacterAbilities = 0;
        int ViewModelCountCharacters = 0;
        int ViewModelCountCharacterWeaponProficiencies = 0;
        int ViewModelCountClassFeatures = 0;
        int ViewModelCountCharacterRaceFeatures = 0;
        int ViewModelCountFeats = 0;
        int ViewModelCountCharacterSpeech = 0;
        int ViewModelCountArmorProficiencies = 0;
        int ViewModelCountNotes = 0;
        int ViewModelCountCharacterFeats = 0;
        int ViewModelCountCharacterClasses = 0;
        int ViewModelCountSpellLevels = 0;
        int ViewModelCountCharacterOtherFeatures = 0;
        int ViewModelCountAlignments = 0;
        int ViewModelCountCharacterSpells = 0;
        int ViewModelCountSpells = 0;
        int ViewModelCountClassSpells = 0;
        int ViewModelCountSkills = 0;
        int ViewModelCountDeathSaves = 0;
        int ViewModelCountRaces = 0;
        int ViewModelCountCharacterArmorProficiencies = 0;
        // A text stays null only when its block is skipped, and its setText runs under exactly the
        // same mask, so null is never pushed to a view.
        java.lang.String javaLangStringRaceFeatures = null;
        java.lang.String javaLangStringCharacterToolProficiencies = null;
        java.lang.String javaLangStringCharacterClassFeatures = null;
        java.lang.String javaLangStringClasses_ = null;
        java.lang.String javaLangStringFoldersNotes = null;
        java.lang.String javaLangStringSpeechsSpeechs = null;
        java.lang.String javaLangStringToolProficiencies = null;
        java.lang.String javaLangStringWeaponProficiencies = null;
        java.lang.String javaLangStringCharacterAbilities = null;
        java.lang.String javaLangStringCharacters = null;
        java.lang.String javaLangStringCharacterWeaponProficiencies = null;
        java.lang.String javaLangStringClassFeatures = null;
        java.lang.String javaLangStringCharacterRaceFeatures = null;
        java.lang.String javaLangStringFeats = null;
        java.lang.String javaLangStringCharacterSpeech = null;
        java.lang.String javaLangStringArmorProficiencies = null;
        java.lang.String javaLangStringNotes = null;
        java.lang.String javaLangStringCharacterFeats = null;
        java.lang.String javaLangStringCharacterClasses = null;
        java.lang.String javaLangStringSpellLevels = null;
        java.lang.String javaLangStringCharacterOtherFeatures = null;
        java.lang.String javaLangStringAlignments = null;
        java.lang.String javaLangStringCharacterSpells = null;
        java.lang.String javaLangStringSpells = null;
        java.lang.String javaLangStringClassSpells = null;
        java.lang.String javaLangStringSkills = null;
        java.lang.String javaLangStringDeathSaves = null;
        java.lang.String javaLangStringRaces = null;
        java.lang.String javaLangStringCharacterArmorProficiencies = null;

        // Covers all 36 bits. When none is set, both the compute section and every push below are
        // skipped, since each push mask lies inside this one.
        if ((dirtyFlags & 0xfffffffffL) != 0) {


                // Every counter block has this shape: the property's bit, here 0x20000 from id
                // 143, plus 0x1 and 0x800000000. The label comes from the view's own resources,
                // then a space char and the int count are appended by string concatenation, so a
                // label L with count 3 becomes "L 3" and a null model gives "L 0".
                if ((dirtyFlags & 0x800020001L) != 0) {
                        // The null check only keeps the default 0; the label is still built and
                        // shown when no model is set.
                        if (viewModel != null) {
                                // read viewModel.raceFeaturesCount
                                ViewModelCountRaceFeatures = viewModel.getRaceFeatureCount();
                        }


                        // read (@string/race_features_) + ' '
                        javaLangStringRaceFeatures = (raceFeatures.getResources().getString(R.string.race_features_)) + ' ';


                        // read ((@string/race_features_) + ' ') + (viewModel.raceFeaturesCount)
                        javaLangStringRaceFeatures = javaLangStringRaceFeatures + (ViewModelCountRaceFeatures);
                }
                // Bit 0x40000000, set by property id 38: reads getCharacterToolProficiencyCount
                // and rebuilds the characterToolProficiencies label.
                if ((dirtyFlags & 0x840000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterToolProficienciesCount
                                ViewModelCountCharacterToolProficiencies = viewModel.getCharacterToolProficiencyCount();
                        }


                        // read (@string/character_tool_proficiencies_) + ' '
                        javaLangStringCharacterToolProficiencies = (characterToolProficiencies.getResources().getString(R.string.character_tool_proficiencies_)) + ' ';


                        // read ((@string/character_tool_proficiencies_) + ' ') + (viewModel.characterToolProficienciesCount)
                        javaLangStringCharacterToolProficiencies = javaLangStringCharacterToolProficiencies + (ViewModelCountCharacterToolProficiencies);
                }
                // Bit 0x80000, set by property id 117: reads getCharacterClassFeatureCount and
                // rebuilds the characterClassFeatures label.
                if ((dirtyFlags & 0x800080001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterClassFeaturesCount
                                ViewModelCountCharacterClassFeatures = viewModel.getCharacterClassFeatureCount();
                        }


                        // read (@string/character_class_features_) + ' '
                        javaLangStringCharacterClassFeatures = (characterClassFeatures.getResources().getString(R.string.character_class_features_)) + ' ';


                        // read ((@string/character_class_features_) + ' ') + (viewModel.characterClassFeaturesCount)
                        javaLangStringCharacterClassFeatures = javaLangStringCharacterClassFeatures + (ViewModelCountCharacterClassFeatures);
                }
                // Bit 0x80, set by property id 175: reads getClassCount and rebuilds the classes
                // label.
                if ((dirtyFlags & 0x800000081L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.classesCount
                                ViewModelCountClasses = viewModel.getClassCount();
                        }


                        // read (@string/classes_) + ' '
                        javaLangStringClasses_ = (classes.getResources().getString(R.string.classes_)) + ' ';


                        // read ((@string/classes_) + ' ') + (viewModel.classesCount)
                        javaLangStringClasses_ = javaLangStringClasses_ + (ViewModelCountClasses);
                }
                // Bit 0x200000000, set by property id 30: reads getFolderNoteCount and rebuilds
                // the folderNotes label.
                if ((dirtyFlags & 0xa00000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.folderNotesCount
                                ViewModelCountFoldersNotes = viewModel.getFolderNoteCount();
                        }


                        // read (@string/folder_notes_) + ' '
                        javaLangStringFoldersNotes = (folderNotes.getResources().getString(R.string.folder_notes_)) + ' ';


                        // read ((@string/folder_notes_) + ' ') + (viewModel.folderNotesCount)
                        javaLangStringFoldersNotes = javaLangStringFoldersNotes + (ViewModelCountFoldersNotes);
                }
                // Bit 0x100, set by property id 156: reads getSpeechCount and rebuilds the speechs
                // label.
                if ((dirtyFlags & 0x800000101L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.speechsCount
                                ViewModelCountSpeechs = viewModel.getSpeechCount();
                        }


                        // read (@string/speechs_) + ' '
                        javaLangStringSpeechsSpeechs = (speechs.getResources().getString(R.string.speechs_)) + ' ';


                        // read ((@string/speechs_) + ' ') + (viewModel.speechsCount)
                        javaLangStringSpeechsSpeechs = javaLangStringSpeechsSpeechs + (ViewModelCountSpeechs);
                }
                // Bit 0x1000, set by property id 72: reads getToolProficiencyCount and rebuilds
                // the toolProficiencies label.
                if ((dirtyFlags & 0x800001001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.toolProficienciesCount
                                ViewModelCountToolProficiencies = viewModel.getToolProficiencyCount();
                        }


                        // read (@string/tool_proficiencies_) + ' '
                        javaLangStringToolProficiencies = (toolProficiencies.getResources().getString(R.string.tool_proficiencies_)) + ' ';


                        // read ((@string/tool_proficiencies_) + ' ') + (viewModel.toolProficienciesCount)
                        javaLangStringToolProficiencies = javaLangStringToolProficiencies + (ViewModelCountToolProficiencies);
                }
                // Bit 0x400, set by property id 180: reads getWeaponProficiencyCount and rebuilds
                // the weaponProficiencies label.
                if ((dirtyFlags & 0x800000401L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.weaponProficienciesCount
                                ViewModelCountWeaponProficiencies = viewModel.getWeaponProficiencyCount();
                        }


                        // read (@string/weapon_proficiencies_) + ' '
                        javaLangStringWeaponProficiencies = (weaponProficiencies.getResources().getString(R.string.weapon_proficiencies_)) + ' ';


                        // read ((@string/weapon_proficiencies_) + ' ') + (viewModel.weaponProficienciesCount)
                        javaLangStringWeaponProficiencies = javaLangStringWeaponProficiencies + (ViewModelCountWeaponProficiencies);
                }
                // Bit 0x2, set by property id 148: the getProcessing flag later passed to
                // setVisible for primaryCheckBox. It is a flag only, with no label built.
                if ((dirtyFlags & 0x800000003L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isLoadingFirstViewVisible
                                viewModelIsLoadingFirstViewVisible = viewModel.getProcessing();
                        }
                }
                // Bit 0x40000, set by property id 217: reads getAbilityCount and rebuilds the
                // characterAbilities label.
                if ((dirtyFlags & 0x800040001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterAbilitiesCount
                                ViewModelCountCharacterAbilities = viewModel.getAbilityCount();
                        }


                        // read (@string/character_abilities_) + ' '
                        javaLangStringCharacterAbilities = (characterAbilities.getResources().getString(R.string.character_abilities_)) + ' ';


                        // read ((@string/character_abilities_) + ' ') + (viewModel.characterAbilitiesCount)
                        javaLangStringCharacterAbilities = javaLangStringCharacterAbilities + (ViewModelCountCharacterAbilities);
                }
                // Bit 0x40, set by property id 172: reads getCharacterCount and rebuilds the
                // characters label.
                if ((dirtyFlags & 0x800000041L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.charactersCount
                                ViewModelCountCharacters = viewModel.getCharacterCount();
                        }


                        // read (@string/characters_) + ' '
                        javaLangStringCharacters = (characters.getResources().getString(R.string.characters_)) + ' ';


                        // read ((@string/characters_) + ' ') + (viewModel.charactersCount)
                        javaLangStringCharacters = javaLangStringCharacters + (ViewModelCountCharacters);
                }
                // Bit 0x10000000, set by property id 73: reads getCharacterWeaponProficiencyCount
                // and rebuilds the characterWeaponProficiencies label.
                if ((dirtyFlags & 0x810000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterWeaponProficienciesCount
                                ViewModelCountCharacterWeaponProficiencies = viewModel.getCharacterWeaponProficiencyCount();
                        }


                        // read (@string/character_weapon_proficiencies_) + ' '
                        javaLangStringCharacterWeaponProficiencies = (characterWeaponProficiencies.getResources().getString(R.string.character_weapon_proficiencies_)) + ' ';


                        // read ((@string/character_weapon_proficiencies_) + ' ') + (viewModel.characterWeaponProficienciesCount)
                        javaLangStringCharacterWeaponProficiencies = javaLangStringCharacterWeaponProficiencies + (ViewModelCountCharacterWeaponProficiencies);
                }
                // Bit 0x10000, set by property id 97: reads getClassFeatureCount and rebuilds the
                // classFeatures label.
                if ((dirtyFlags & 0x800010001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.classFeaturesCount
                                ViewModelCountClassFeatures = viewModel.getClassFeatureCount();
                        }


                        // read (@string/class_features_) + ' '
                        javaLangStringClassFeatures = (classFeatures.getResources().getString(R.string.class_features_)) + ' ';


                        // read ((@string/class_features_) + ' ') + (viewModel.classFeaturesCount)
                        javaLangStringClassFeatures = javaLangStringClassFeatures + (ViewModelCountClassFeatures);
                }
                // Bit 0x100000, set by property id 157: reads getCharacterRaceFeatureCount and
                // rebuilds the characterRaceFeatures label.
                if ((dirtyFlags & 0x800100001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterRaceFeaturesCount
                                ViewModelCountCharacterRaceFeatures = viewModel.getCharacterRaceFeatureCount();
                        }


                        // read (@string/character_race_features_) + ' '
                        javaLangStringCharacterRaceFeatures = (characterRaceFeatures.getResources().getString(R.string.character_race_features_)) + ' ';


                        // read ((@string/character_race_features_) + ' ') + (viewModel.characterRaceFeaturesCount)
                        javaLangStringCharacterRaceFeatures = javaLangStringCharacterRaceFeatures + (ViewModelCountCharacterRaceFeatures);
                }
                // Bit 0x4000, set by property id 103: reads getFeatCount and rebuilds the feats
                // label.
                if ((dirtyFlags & 0x800004001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.featsCount
                                ViewModelCountFeats = viewModel.getFeatCount();
                        }


                        // read (@string/feats_) + ' '
                        javaLangStringFeats = (feats.getResources().getString(R.string.feats_)) + ' ';


                        // read ((@string/feats_) + ' ') + (viewModel.featsCount)
                        javaLangStringFeats = javaLangStringFeats + (ViewModelCountFeats);
                }
                // Bit 0x1000000, set by property id 87: reads getCharacterSpeechCount and rebuilds
                // the characterSpeech label.
                if ((dirtyFlags & 0x801000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterSpeechCount
                                ViewModelCountCharacterSpeech = viewModel.getCharacterSpeechCount();
                        }


                        // read (@string/character_speech_) + ' '
                        javaLangStringCharacterSpeech = (characterSpeech.getResources().getString(R.string.character_speech_)) + ' ';


                        // read ((@string/character_speech_) + ' ') + (viewModel.characterSpeechCount)
                        javaLangStringCharacterSpeech = javaLangStringCharacterSpeech + (ViewModelCountCharacterSpeech);
                }
                // Bit 0x800, set by property id 100: reads getArmorProficiencyCount and rebuilds
                // the armorProficiencies label.
                if ((dirtyFlags & 0x800000801L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.armorProficienciesCount
                                ViewModelCountArmorProficiencies = viewModel.getArmorProficiencyCount();
                        }


                        // read (@string/armor_proficiencies_) + ' '
                        javaLangStringArmorProficiencies = (armorProficiencies.getResources().getString(R.string.armor_proficiencies_)) + ' ';


                        // read ((@string/armor_proficiencies_) + ' ') + (viewModel.armorProficienciesCount)
                        javaLangStringArmorProficiencies = javaLangStringArmorProficiencies + (ViewModelCountArmorProficiencies);
                }
                // The accent color has no property bit of its own, so it is read again only for a
                // new model, a whole-model change with id 0, or invalidateAll. A change reported
                // under any single property id leaves the background as it was.
                if ((dirtyFlags & 0x800000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.iconColorRes
                                viewModelIconColorRes = viewModel.getAccentColor();
                        }
                }
                // Bit 0x400000000, set by property id 70: reads getNoteCount and rebuilds the
                // notes label.
                if ((dirtyFlags & 0xc00000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.notesCount
                                ViewModelCountNotes = viewModel.getNoteCount();
                        }


                        // read (@string/notes_) + ' '
                        javaLangStringNotes = (notes.getResources().getString(R.string.notes_)) + ' ';


                        // read ((@string/notes_) + ' ') + (viewModel.notesCount)
                        javaLangStringNotes = javaLangStringNotes + (ViewModelCountNotes);
                }
                // Bit 0x80000000, set by property id 241: reads getCharacterFeatCount and rebuilds
                // the characterFeats label.
                if ((dirtyFlags & 0x880000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterFeatsCount
                                ViewModelCountCharacterFeats = viewModel.getCharacterFeatCount();
                        }


                        // read (@string/character_feats_) + ' '
                        javaLangStringCharacterFeats = (characterFeats.getResources().getString(R.string.character_feats_)) + ' ';


                        // read ((@string/character_feats_) + ' ') + (viewModel.characterFeatsCount)
                        javaLangStringCharacterFeats = javaLangStringCharacterFeats + (ViewModelCountCharacterFeats);
                }
                // Bit 0x10, set by property id 80: the getLoading flag that decides the
                // progressBar's setVisible call.
                if ((dirtyFlags & 0x800000011L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isLoading
                                viewModelIsLoading = viewModel.getLoading();
                        }
                }
                // Bit 0x200000, set by property id 151: reads getCharacterClassCount and rebuilds
                // the characterClasses label.
                if ((dirtyFlags & 0x800200001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterClassesCount
                                ViewModelCountCharacterClasses = viewModel.getCharacterClassCount();
                        }


                        // read (@string/character_classes_) + ' '
                        javaLangStringCharacterClasses = (characterClasses.getResources().getString(R.string.character_classes_)) + ' ';


                        // read ((@string/character_classes_) + ' ') + (viewModel.characterClassesCount)
                        javaLangStringCharacterClasses = javaLangStringCharacterClasses + (ViewModelCountCharacterClasses);
                }
                // Bit 0x8, set by property id 178: the getRecoverable flag for tertiaryCheckBox.
                if ((dirtyFlags & 0x800000009L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isLoadingFourthViewVisible
                                viewModelIsLoadingFourthViewVisible = viewModel.getRecoverable();
                        }
                }
                // Bit 0x4000000, set by property id 127: reads getSpellLevelCount and rebuilds the
                // spellLevels label.
                if ((dirtyFlags & 0x804000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.spellLevelsCount
                                ViewModelCountSpellLevels = viewModel.getSpellLevelCount();
                        }


                        // read (@string/spell_levels_) + ' '
                        javaLangStringSpellLevels = (spellLevels.getResources().getString(R.string.spell_levels_)) + ' ';


                        // read ((@string/spell_levels_) + ' ') + (viewModel.spellLevelsCount)
                        javaLangStringSpellLevels = javaLangStringSpellLevels + (ViewModelCountSpellLevels);
                }
                // Bit 0x800000, set by property id 22: reads getCharacterOtherFeatureCount and
                // rebuilds the characterOtherFeatures label.
                if ((dirtyFlags & 0x800800001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterOtherFeaturesCount
                                ViewModelCountCharacterOtherFeatures = viewModel.getCharacterOtherFeatureCount();
                        }


                        // read (@string/character_other_features_) + ' '
                        javaLangStringCharacterOtherFeatures = (characterOtherFeatures.getResources().getString(R.string.character_other_features_)) + ' ';


                        // read ((@string/character_other_features_) + ' ') + (viewModel.characterOtherFeaturesCount)
                        javaLangStringCharacterOtherFeatures = javaLangStringCharacterOtherFeatures + (ViewModelCountCharacterOtherFeatures);
                }
                // Bit 0x8000, set by property id 194: reads getAlignmentCount and rebuilds the
                // alignments label.
                if ((dirtyFlags & 0x800008001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.alignmentsCount
                                ViewModelCountAlignments = viewModel.getAlignmentCount();
                        }


                        // read (@string/alignments_) + ' '
                        javaLangStringAlignments = (alignments.getResources().getString(R.string.alignments_)) + ' ';


                        // read ((@string/alignments_) + ' ') + (viewModel.alignmentsCount)
                        javaLangStringAlignments = javaLangStringAlignments + (ViewModelCountAlignments);
                }
                // Bit 0x2000000, set by property id 227: reads getCharacterSpellCount and rebuilds
                // the characterSpells label.
                if ((dirtyFlags & 0x802000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterSpellsCount
                                ViewModelCountCharacterSpells = viewModel.getCharacterSpellCount();
                        }


                        // read (@string/character_spells_) + ' '
                        javaLangStringCharacterSpells = (characterSpells.getResources().getString(R.string.character_spells_)) + ' ';


                        // read ((@string/character_spells_) + ' ') + (viewModel.characterSpellsCount)
                        javaLangStringCharacterSpells = javaLangStringCharacterSpells + (ViewModelCountCharacterSpells);
                }
                // Bit 0x20, set by property id 61: the int later handed unchanged to
                // progressBar.setProgress.
                if ((dirtyFlags & 0x800000021L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.progress
                                viewModelProgress = viewModel.getProgress();
                        }
                }
                // Bit 0x200, set by property id 33: reads getSpellCount and rebuilds the spells
                // label.
                if ((dirtyFlags & 0x800000201L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.spellsCount
                                ViewModelCountSpells = viewModel.getSpellCount();
                        }


                        // read (@string/spells_) + ' '
                        javaLangStringSpells = (spells.getResources().getString(R.string.spells_)) + ' ';


                        // read ((@string/spells_) + ' ') + (viewModel.spellsCount)
                        javaLangStringSpells = javaLangStringSpells + (ViewModelCountSpells);
                }
                // Bit 0x4, set by property id 26: the getFinished flag for secondaryCheckBox.
                if ((dirtyFlags & 0x800000005L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.isLoadingThirdViewVisible
                                viewModelIsLoadingThirdViewVisible = viewModel.getFinished();
                        }
                }
                // Bit 0x400000, set by property id 150: reads getClassSpellCount and rebuilds the
                // classSpells label.
                if ((dirtyFlags & 0x800400001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.classSpellsCount
                                ViewModelCountClassSpells = viewModel.getClassSpellCount();
                        }


                        // read (@string/class_spells_) + ' '
                        javaLangStringClassSpells = (classSpells.getResources().getString(R.string.class_spells_)) + ' ';


                        // read ((@string/class_spells_) + ' ') + (viewModel.classSpellsCount)
                        javaLangStringClassSpells = javaLangStringClassSpells + (ViewModelCountClassSpells);
                }
                // Bit 0x8000000, set by property id 133: reads getSkillCount and rebuilds the
                // skills label.
                if ((dirtyFlags & 0x808000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.skillsCount
                                ViewModelCountSkills = viewModel.getSkillCount();
                        }


                        // read (@string/skills_) + ' '
                        javaLangStringSkills = (skills.getResources().getString(R.string.skills_)) + ' ';


                        // read ((@string/skills_) + ' ') + (viewModel.skillsCount)
                        javaLangStringSkills = javaLangStringSkills + (ViewModelCountSkills);
                }
                // Bit 0x100000000, set by property id 201: reads getDeathSaveCount and rebuilds
                // the deathSaves label. This bit lies above 32 bits, so the mask and every literal
                // testing it must stay long.
                if ((dirtyFlags & 0x900000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.deathSavesCount
                                ViewModelCountDeathSaves = viewModel.getDeathSaveCount();
                        }


                        // read (@string/death_saves_) + ' '
                        javaLangStringDeathSaves = (deathSaves.getResources().getString(R.string.death_saves_)) + ' ';


                        // read ((@string/death_saves_) + ' ') + (viewModel.deathSavesCount)
                        javaLangStringDeathSaves = javaLangStringDeathSaves + (ViewModelCountDeathSaves);
                }
                // Bit 0x2000, set by property id 10: reads getRaceCount and rebuilds the races
                // label.
                if ((dirtyFlags & 0x800002001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.racesCount
                                ViewModelCountRaces = viewModel.getRaceCount();
                        }


                        // read (@string/races_) + ' '
                        javaLangStringRaces = (races.getResources().getString(R.string.races_)) + ' ';


                        // read ((@string/races_) + ' ') + (viewModel.racesCount)
                        javaLangStringRaces = javaLangStringRaces + (ViewModelCountRaces);
                }
                // Bit 0x20000000, set by property id 40: reads getCharacterArmorProficiencyCount
                // and rebuilds the characterArmorProficiencies label.
                if ((dirtyFlags & 0x820000001L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.characterArmorProficienciesCount
                                ViewModelCountCharacterArmorProficiencies = viewModel.getCharacterArmorProficiencyCount();
                        }


                        // read (@string/character_armor_proficiencies_) + ' '
                        javaLangStringCharacterArmorProficiencies = (characterArmorProficiencies.getResources().getString(R.string.character_armor_proficiencies_)) + ' ';


                        // read ((@string/character_armor_proficiencies_) + ' ') + (viewModel.characterArmorProficienciesCount)
                        javaLangStringCharacterArmorProficiencies = javaLangStringCharacterArmorProficiencies + (ViewModelCountCharacterArmorProficiencies);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x800000001L) != 0) {

            // convertColorToDrawable wraps the color int in a ColorDrawable, which the adapter
            // sets as the scroll area's background; with no model the color value is 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nestedScrollView, android.databinding.adapters.Converters.convertColorToDrawable(viewModelIconColorRes));
        }
        // Push phase: each view is written only under the mask its value was computed under, so
        // when a property is added or removed, its compute block and its push here must change
        // together.
        if ((dirtyFlags & 0x800000401L) != 0) {

            // The mask match guarantees the string built under bit 0x400 is the one set here,
            // never the null default.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weaponProficiencies, javaLangStringWeaponProficiencies);
        }
        if ((dirtyFlags & 0x800000801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.armorProficiencies, javaLangStringArmorProficiencies);
        }
        if ((dirtyFlags & 0x800001001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.toolProficiencies, javaLangStringToolProficiencies);
        }
        if ((dirtyFlags & 0x800002001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.races, javaLangStringRaces);
        }
        if ((dirtyFlags & 0x800004001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.feats, javaLangStringFeats);
        }
        if ((dirtyFlags & 0x800008001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.alignments, javaLangStringAlignments);
        }
        if ((dirtyFlags & 0x800010001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.classFeatures, javaLangStringClassFeatures);
        }
        if ((dirtyFlags & 0x800020001L) != 0) {

            // raceFeatures, from the id 143 example: pushed for bit 0x20000, 0x1 or 0x800000000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.raceFeatures, javaLangStringRaceFeatures);
        }
        if ((dirtyFlags & 0x800040001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterAbilities, javaLangStringCharacterAbilities);
        }
        if ((dirtyFlags & 0x800080001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterClassFeatures, javaLangStringCharacterClassFeatures);
        }
        if ((dirtyFlags & 0x800000003L) != 0) {

            // The getProcessing flag goes unchanged to the project's setVisible adapter.
            BindingAdaptersKt.setVisible(this.primaryCheckBox, viewModelIsLoadingFirstViewVisible);
        }
        if ((dirtyFlags & 0x800100001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterRaceFeatures, javaLangStringCharacterRaceFeatures);
        }
        if ((dirtyFlags & 0x800200001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterClasses, javaLangStringCharacterClasses);
        }
        if ((dirtyFlags & 0x800400001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.classSpells, javaLangStringClassSpells);
        }
        if ((dirtyFlags & 0x800800001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterOtherFeatures, javaLangStringCharacterOtherFeatures);
        }
        if ((dirtyFlags & 0x801000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterSpeech, javaLangStringCharacterSpeech);
        }
        if ((dirtyFlags & 0x802000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterSpells, javaLangStringCharacterSpells);
        }
        if ((dirtyFlags & 0x804000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.spellLevels, javaLangStringSpellLevels);
        }
        if ((dirtyFlags & 0x808000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skills, javaLangStringSkills);
        }
        if ((dirtyFlags & 0x810000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterWeaponProficiencies, javaLangStringCharacterWeaponProficiencies);
        }
        if ((dirtyFlags & 0x820000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterArmorProficiencies, javaLangStringCharacterArmorProficiencies);
        }
        if ((dirtyFlags & 0x800000005L) != 0) {

            // Same adapter, fed by getFinished under bit 0x4.
            BindingAdaptersKt.setVisible(this.secondaryCheckBox, viewModelIsLoadingThirdViewVisible);
        }
        if ((dirtyFlags & 0x840000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterToolProficiencies, javaLangStringCharacterToolProficiencies);
        }
        if ((dirtyFlags & 0x880000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.characterFeats, javaLangStringCharacterFeats);
        }
        if ((dirtyFlags & 0x900000001L) != 0) {

            // deathSaves, folderNotes and notes are pushed under the three property bits above 32,
            // 0x100000000 to 0x400000000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deathSaves, javaLangStringDeathSaves);
        }
        if ((dirtyFlags & 0xa00000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.folderNotes, javaLangStringFoldersNotes);
        }
        if ((dirtyFlags & 0xc00000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.notes, javaLangStringNotes);
        }
        if ((dirtyFlags & 0x800000009L) != 0) {

            // Same adapter, fed by getRecoverable under bit 0x8.
            BindingAdaptersKt.setVisible(this.tertiaryCheckBox, viewModelIsLoadingFourthViewVisible);
        }
        if ((dirtyFlags & 0x800000011L) != 0) {

            // Visibility and progress use separate bits, so a progress change from id 61 updates
            // the bar without running this call again, and a change from id 80 leaves the progress
            // untouched.
            BindingAdaptersKt.setVisible(this.progressBar, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x800000021L) != 0) {

            // ProgressBar.setProgress keeps the value within the bar's range, so an out-of-range
            // number from getProgress is clamped rather than rejected.
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x800000041L) != 0) {

            // characters, classes, speechs and spells are pushed last, under bits 0x40 to 0x200.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.characters, javaLangStringCharacters);
        }
        if ((dirtyFlags & 0x800000081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.classes, javaLangStringClasses_);
        }
        if ((dirtyFlags & 0x800000101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.speechs, javaLangStringSpeechsSpeechs);
        }
        if ((dirtyFlags & 0x800000201L) != 0) {

            // Last push. These calls each touch a different view, so their order here carries no
            // meaning.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spells, javaLangStringSpells);
        }
    }
}
