/*
 * Binds the spell add/edit form to an AddEditSpellViewModel in both directions. Observed property
 * changes of the view model each set one bit in dirtyFlags through onFieldChange. executeBindings
 * later takes those bits, calls only the getters whose mask matches, and pushes the values into
 * the edit fields, the ritual check box, the delete button's visibility and the background colors.
 * User edits flow back through the InverseBindingListener fields, and a tap on the save button
 * reaches onViewClicked, which commits the view model. Bit 0x2000 marks a full rebind and is the
 * only trigger that attaches those listeners.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.AddEditSpellViewModel;

/**
 * Implements ViewHandler so that the single ViewClickListener built in the constructor can route
 * save-button clicks back into onViewClicked.
 */
public class AddEditSpellBindingImpl extends AddEditSpellBinding implements ViewClickListener.ViewHandler {

    /**
     * No included layouts are merged, so mapBindings only walks this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that carry no binding expression at fixed slots of the bindings array, found by
     * view id; the two entries here take slots 16 and 17, the top two of the 18 slots allocated in
     * the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_add_remove_spell_class, 16);
        sViewsWithIds.put(R.id.btn_close, 17);
    }

    /**
     * Each watcher below runs after the user changes its view. It reads the current text or
     * checked state and writes it into the view model through one setter; when no view model is
     * bound, the edit is dropped. This one pairs with nameEdit, which executeBindings fills from
     * getDuration under bit 0x200, so the field shows and writes back the same property.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setDuration(name);
            }
        }
    };

    /**
     * Pairs with levelEdit, which executeBindings fills from getDescription under bit 0x400
     * (property id 105); typed text goes back through setDescription.
     */
    private InverseBindingListener levelWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String level = TextViewBindingAdapter.getTextString(levelEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setDescription(level);
            }
        }
    };

    /**
     * Pairs with castingTimeEdit, which executeBindings fills from getName under bit 0x2 (property
     * id 94); typed text goes back through setName.
     */
    private InverseBindingListener castingTimeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String castingTime = TextViewBindingAdapter.getTextString(castingTimeEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setName(castingTime);
            }
        }
    };

    /**
     * Pairs with rangeEdit, which executeBindings fills from getLevelText under bit 0x4 (property
     * id 205); typed text is written with setLevel.
     */
    private InverseBindingListener rangeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String range = TextViewBindingAdapter.getTextString(rangeEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setLevel(range);
            }
        }
    };

    /**
     * Reads the checked state rather than text; the box is set from isRitual under bit 0x8
     * (property id 206), and changes go back through setRitual.
     */
    private InverseBindingListener ritualWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean ritual = ritualCheckBox.isChecked();
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setRitual(ritual);
            }
        }
    };

    /**
     * Pairs with durationEdit, filled from getMagicSchool under bit 0x10 (property id 237); typed
     * text goes back through setMagicSchool.
     */
    private InverseBindingListener durationWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String duration = TextViewBindingAdapter.getTextString(durationEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setMagicSchool(duration);
            }
        }
    };

    /**
     * Pairs with componentsEdit, filled from getCastingTime under bit 0x20 (property id 92); typed
     * text goes back through setCastingTime.
     */
    private InverseBindingListener componentsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String components = TextViewBindingAdapter.getTextString(componentsEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCastingTime(components);
            }
        }
    };

    /**
     * Pairs with sourceEdit, filled from getRangeMetric under bit 0x40 (property id 231); typed
     * text goes back through setRangeMetric.
     */
    private InverseBindingListener sourceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String source = TextViewBindingAdapter.getTextString(sourceEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setRangeMetric(source);
            }
        }
    };

    /**
     * Pairs with descriptionEdit, filled from getRangeImperial under bit 0x80 (property id 136);
     * typed text goes back through setRangeImperial.
     */
    private InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(descriptionEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setRangeImperial(description);
            }
        }
    };

    /**
     * Pairs with notesEdit, filled from getComponents under bit 0x100 (property id 34); typed text
     * goes back through setComponents.
     */
    private InverseBindingListener notesWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String notes = TextViewBindingAdapter.getTextString(notesEdit);
            AddEditSpellViewModel viewModel = AddEditSpellBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setComponents(notes);
            }
        }
    };

    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Takes the view model's background color as a ColorDrawable each time bit 0x1 or 0x2000 is
     * set.
     */
    private final NestedScrollView nestedScrollView;
    /**
     * The ten edit views from here on are written by executeBindings and read back by the matching
     * watcher above; each is cast from a fixed slot in the private constructor.
     */
    private final BaseTextInputEditText nameEdit;
    private final BaseTextInputEditText levelEdit;
    /**
     * The only view given clickListener, so every click reaching onViewClicked comes from it.
     */
    private final BaseButton saveButton;
    private final BaseTextInputEditText castingTimeEdit;
    private final BaseTextInputEditText rangeEdit;
    private final BaseCheckBox ritualCheckBox;
    private final BaseTextInputEditText durationEdit;
    private final BaseTextInputEditText componentsEdit;
    private final BaseTextInputEditText sourceEdit;
    private final BaseTextInputEditText descriptionEdit;
    private final BaseTextInputEditText notesEdit;
    /**
     * One-way: filled from getConjurersText under bit 0x800 (property id 99), with no watcher
     * attached.
     */
    private final BaseTextView summaryText;
    /**
     * Built once with this class as handler and id 1; it is attached to the save button inside the
     * 0x2000 block of executeBindings.
     */
    private final View.OnClickListener clickListener;
    // end views

    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 18-slot array, indices 0 to 17, with the tagged views
     * plus the two id-only views from sViewsWithIds; the private constructor then casts each slot
     * to its view type.
     */
    public AddEditSpellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AddEditSpellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0, which setViewModel fills with the
        // view model; slots 16, 17, 14 and 13 go to the four views the superclass holds.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[16]
                , (BaseButton) bindings[17]
                , (BaseButton) bindings[14]
                , (BaseSpinner) bindings[13]
        );
        // Clears the tag that mapBindings used to find this view; the same is done for every view
        // cast below.
        this.btnDelete.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);
        this.nameEdit = (BaseTextInputEditText) bindings[10];
        this.nameEdit.setTag(null);
        this.levelEdit = (BaseTextInputEditText) bindings[11];
        this.levelEdit.setTag(null);
        this.summaryText = (BaseTextView) bindings[12];
        this.summaryText.setTag(null);
        this.saveButton = (BaseButton) bindings[15];
        this.saveButton.setTag(null);
        this.castingTimeEdit = (BaseTextInputEditText) bindings[2];
        this.castingTimeEdit.setTag(null);
        this.rangeEdit = (BaseTextInputEditText) bindings[3];
        this.rangeEdit.setTag(null);
        this.ritualCheckBox = (BaseCheckBox) bindings[4];
        this.ritualCheckBox.setTag(null);
        this.durationEdit = (BaseTextInputEditText) bindings[5];
        this.durationEdit.setTag(null);
        this.componentsEdit = (BaseTextInputEditText) bindings[6];
        this.componentsEdit.setTag(null);
        this.sourceEdit = (BaseTextInputEditText) bindings[7];
        this.sourceEdit.setTag(null);
        this.descriptionEdit = (BaseTextInputEditText) bindings[8];
        this.descriptionEdit.setTag(null);
        this.notesEdit = (BaseTextInputEditText) bindings[9];
        this.notesEdit.setTag(null);
        this.spinnerOptions.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Created only after every view field is assigned; the id 1 given here is the one handed
        // back to onViewClicked.
        this.clickListener = new ViewClickListener(this, 1);
        // Starts the first full binding. invalidateAll replaces the initial -1 flags with 0x2000,
        // which every test mask in executeBindings includes, so all values are read and all
        // listeners attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already pending are replaced by the single
            // full-rebind bit, which still covers them because every mask contains 0x2000.
            dirtyFlags = 0x2000L;
        }
        // Schedules executeBindings, so the views refresh on the next binding pass rather than
        // inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, because invalidateAll
            // leaves 0x2000 set.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id stores nothing and returns false so the
        // caller knows the value was not set.
        if (95 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 95.
            setViewModel((AddEditSpellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditSpellViewModel ViewModel) {
        // Registers the new object in observable slot 0 before storing it, so its later property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every test mask in executeBindings except the listener-only
            // 0x2000 test, so a new view model refreshes every bound view without re-attaching
            // listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other localFieldId reports no change and
        // schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddEditSpellViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id reported by the view model to one dirty bit and returns true so a
     * rebind follows; an unknown id returns false and leaves the flags alone. Example: id 94 sets
     * 0x2, which only the 0x2003 test in executeBindings matches, so the next pass calls getName
     * and rewrites castingTimeEdit alone.
     */
    private boolean onChangeViewModel(AddEditSpellViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x1, the same bit a new view model sets, so every bound value is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 231) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 136) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is bound: null text, an
        // unchecked box, false for the delete button's visibility, and color 0.
        java.lang.String viewModelName = null;
        boolean viewModelValid = false;
        java.lang.String viewModelRangeImperial = null;
        java.lang.String viewModelLevelText = null;
        java.lang.String viewModelDuration = null;
        java.lang.String viewModelComponents = null;
        java.lang.String viewModelCastingTime = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelRangeMetric = null;
        java.lang.String viewModelMagicSchool = null;
        java.lang.String viewModelSummaryText = null;
        int viewModelIconColorRes = 0;
        int viewModelHighlightColorRes = 0;
        boolean viewModelRitual1 = false;
        AddEditSpellViewModel viewModel = this.viewModel;

        // 0x3fff covers bits 0 through 13, every bit this class sets, so the reads are skipped
        // only when no flag is set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask is the 0x2000 full-rebind bit, the 0x1 view-model bit and the one property
            // bit that feeds the value; here 0x3001 adds 0x1000 from property id 11.
            if (((dirtyFlags & 0x3001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.isValid();
                    }
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelText
                        viewModelLevelText = viewModel.getLevelText();
                    }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.components
                        viewModelComponents = viewModel.getComponents();
                    }
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.castingTime
                        viewModelCastingTime = viewModel.getCastingTime();
                    }
            }
            if ((dirtyFlags & 0x2401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeMetric
                        viewModelRangeMetric = viewModel.getRangeMetric();
                    }
            }
            if ((dirtyFlags & 0x2081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rangeImperial
                        viewModelRangeImperial = viewModel.getRangeImperial();
                    }
            }
            if ((dirtyFlags & 0x2003L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ritual
                        viewModelRitual1 = viewModel.isRitual();
                    }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.magicSchool
                        viewModelMagicSchool = viewModel.getMagicSchool();
                    }
            }
            // The summary text comes from getConjurersText, gated by bit 0x800 from property id
            // 99.
            if ((dirtyFlags & 0x2801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summaryText
                        viewModelSummaryText = viewModel.getConjurersText();
                    }
            }
            // Both colors come from getBackgroundColor. No property id maps to a bit in 0x2001
            // other than 0x1, so they refresh only on a new view model, property id 0 or a full
            // rebind.
            if ((dirtyFlags & 0x2001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconColorRes
                        viewModelIconColorRes = viewModel.getBackgroundColor();
                    }
                    if (viewModel != null) {
                        // read viewModel.highlightColorRes
                        viewModelHighlightColorRes = viewModel.getBackgroundColor();
                    }
            }
        }

        if ((dirtyFlags & 0x3001L) != 0) {

                // Uses the same 0x3001 mask as the isValid read, so the delete button is updated
                // exactly when that value was re-read.
                BindingAdaptersKt.setVisible(this.btnDelete, viewModelValid);
        }
        if ((dirtyFlags & 0x2001L) != 0) {

                // convertColorToDrawable wraps the color int in a ColorDrawable; with no view
                // model bound, that color is 0.
                ViewBindingAdapter.setBackground(this.nestedScrollView, Converters.convertColorToDrawable(viewModelIconColorRes));
            // Spinner.setPopupBackgroundDrawable exists only from API 16, so older builds keep the
            // spinner's default popup background.
            if (getBuildSdkInt() >= 16) {
                this.spinnerOptions.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        if ((dirtyFlags & 0x2201L) != 0) {

                TextViewBindingAdapter.setText(this.nameEdit, viewModelDuration);
        }
        // Runs only after invalidateAll, so the watchers and the click listener are attached on a
        // full rebind and not on every property change.
        if ((dirtyFlags & 0x2000L) != 0) {

                // Only the after-change InverseBindingListener is supplied; the before, on and
                // after text callbacks are null.
                TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.levelEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, levelWatcher);
                this.saveButton.setOnClickListener(clickListener);
                TextViewBindingAdapter.setTextWatcher(this.castingTimeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, castingTimeWatcher);
                TextViewBindingAdapter.setTextWatcher(this.rangeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, rangeWatcher);
                // Routes checked-state changes of the ritual box to ritualWatcher, with no extra
                // OnCheckedChangeListener.
                CompoundButtonBindingAdapter.setListeners(this.ritualCheckBox, (CompoundButton.OnCheckedChangeListener) null, ritualWatcher);
                TextViewBindingAdapter.setTextWatcher(this.durationEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, durationWatcher);
                TextViewBindingAdapter.setTextWatcher(this.componentsEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, componentsWatcher);
                TextViewBindingAdapter.setTextWatcher(this.sourceEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, sourceWatcher);
                TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
                TextViewBindingAdapter.setTextWatcher(this.notesEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, notesWatcher);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

                TextViewBindingAdapter.setText(this.levelEdit, viewModelDescription);
        }
        if ((dirtyFlags & 0x2801L) != 0) {

                TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryText);
        }
        if ((dirtyFlags & 0x2003L) != 0) {

                TextViewBindingAdapter.setText(this.castingTimeEdit, viewModelName);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

                TextViewBindingAdapter.setText(this.rangeEdit, viewModelLevelText);
        }
        if ((dirtyFlags & 0x2009L) != 0) {

                // Sets the box from isRitual; with no view model bound it is set unchecked.
                CompoundButtonBindingAdapter.setChecked(this.ritualCheckBox, viewModelRitual1);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

                TextViewBindingAdapter.setText(this.durationEdit, viewModelMagicSchool);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

                TextViewBindingAdapter.setText(this.componentsEdit, viewModelCastingTime);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

                TextViewBindingAdapter.setText(this.sourceEdit, viewModelRangeMetric);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

                TextViewBindingAdapter.setText(this.descriptionEdit, viewModelRangeImperial);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

                TextViewBindingAdapter.setText(this.notesEdit, viewModelComponents);
        }
    }

    @Override
    public final void onViewClicked(int viewClickedId, View view) {
        // Reads the field once so the null check and the commit call use the same object.
        AddEditSpellViewModel viewModel = this.viewModel;

        // The click id is not inspected because only the save button uses this handler; with no
        // view model bound, the click does nothing.
        if (viewModel != null) {
            viewModel.commit();
        }
    }
}
