/*
 * Two-way binds an equipment edit form to an AddEditEquipmentViewModel. executeBindings copies
 * view-model values into the title, 15 text inputs and a check box, passes visibility flags for
 * three sections and the delete button to setVisible, and paints the background and the spinner
 * popups. The InverseBindingListener fields push each edit back through the matching setter.
 * Property changes reported by the view model reach onChangeViewModel, which sets one bit of
 * mDirtyFlags per property; executeBindings takes and clears those bits and refreshes only the
 * views whose masks they hit. Eight numbered click listeners funnel into onViewClicked, which
 * calls one view-model action each.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.AddEditEquipmentViewModel;

/**
 * Serves as the ViewHandler for the eight ViewClickListener objects made in the constructor, whose
 * numbers 1 to 8 are exactly the cases of onViewClicked.
 */
public class AddEditEquipmentBindingImpl extends AddEditEquipmentBinding implements ViewClickListener.ViewHandler {

    /**
     * No included layouts, so mapBindings has nothing to place for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that mapBindings finds by id rather than by binding tag, each keyed by its id and
     * giving its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_close lands in slot 38, the first view the constructor passes up to the base-class
        // constructor.
        sViewsWithIds.put(R.id.btn_close, 38);
    }

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Its background is the view model's background colour, repainted only on a full refresh, a
     * new view model or a whole-object change.
     */
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Visibility follows isWeapon, refreshed by fieldId 218.
     */
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * Two-way: filled from getName, edits return through setName; refreshed by fieldId 96.
     */
    @NonNull
    private final BaseTextInputEditText nameInput;

    /**
     * Two-way with getDescription and setDescription; refreshed by fieldId 63.
     */
    @NonNull
    private final BaseTextInputEditText descriptionInput;

    /**
     * Two-way with getQuantity and setQuantity; refreshed by fieldId 32.
     */
    @NonNull
    private final BaseTextInputEditText quantityInput;

    /**
     * Two-way with getCost and setCost; refreshed by fieldId 141.
     */
    @NonNull
    private final BaseTextInputEditText priceInput;

    /**
     * Display only: shows getPendingMessage and has no watcher; refreshed by fieldId 131.
     */
    @NonNull
    private final BaseTextView titleText;

    /**
     * Carries listener 1, so a click calls addD20Dice.
     */
    @NonNull
    private final BaseImageButtom backButton;

    /**
     * Carries listener 2, so a click calls addD12Dice; this is slot 19, not the btn_close view in
     * slot 38.
     */
    @NonNull
    private final BaseImageButtom closeButton;

    /**
     * Two-way with getWeightMetric and setWeightMetric; refreshed by fieldId 94.
     */
    @NonNull
    private final BaseTextInputEditText weightInput;

    /**
     * Carries listener 3, so a click calls addD10Dice.
     */
    @NonNull
    private final BaseImageButtom addButton;

    /**
     * Carries listener 4, so a click calls addD8Dice.
     */
    @NonNull
    private final BaseImageButtom removeButton;

    /**
     * Carries listener 5, so a click calls addD6Dice.
     */
    @NonNull
    private final BaseImageButtom moveUpButton;

    /**
     * Carries listener 6, so a click calls addD4Dice.
     */
    @NonNull
    private final BaseImageButtom moveDownButton;

    /**
     * Carries listener 7, so a click calls clearDamageDices.
     */
    @NonNull
    private final BaseButton saveButton4;

    /**
     * Two-way with getPropertiesImperial and setPropertiesImperial; refreshed by fieldId 79.
     */
    @NonNull
    private final BaseTextInputEditText valueInput;

    /**
     * Visibility follows isArmor, refreshed by fieldId 85.
     */
    @NonNull
    private final LinearLayout rarityLayout;

    /**
     * Two-way with getWeaponBonusDamage and setWeaponBonusDamage; refreshed by fieldId 138.
     */
    @NonNull
    private final BaseTextInputEditText damageInput;

    /**
     * Two-way with getArmorClassBase and setArmorClassBase; refreshed by fieldId 58.
     */
    @NonNull
    private final BaseTextInputEditText rangeInput;

    /**
     * Two-way with getWeightImperial and setWeightImperial; refreshed by fieldId 105.
     */
    @NonNull
    private final BaseTextInputEditText durabilityInput;

    /**
     * Two-way with getArmorBonusMax and setArmorBonusMax; refreshed by fieldId 193.
     */
    @NonNull
    private final BaseTextInputEditText levelInput;

    /**
     * Checked state is two-way with isArmorStealthDisadvantage and setArmorStealthDisadvantage;
     * refreshed by fieldId 3.
     */
    @NonNull
    private final BaseCheckBox equippedCheckBox;

    /**
     * Visibility follows isShield, refreshed by fieldId 181.
     */
    @NonNull
    private final LinearLayout extraLayout;

    /**
     * Two-way with getType and setType; refreshed by fieldId 75.
     */
    @NonNull
    private final BaseTextInputEditText notesInput;

    /**
     * Carries listener 8, so a click calls markReadyAndSave.
     */
    @NonNull
    private final BaseButton deleteButton2;

    /**
     * Two-way with getPropertiesMetric and setPropertiesMetric; refreshed by fieldId 235.
     */
    @NonNull
    private final BaseTextInputEditText slotInput;

    /**
     * Two-way with getWeaponBonus and setWeaponBonus; refreshed by fieldId 21.
     */
    @NonNull
    private final BaseTextInputEditText bonusInput;

    /**
     * Two-way with getArmorStrengthMin and setArmorStrengthMin; refreshed by fieldId 54.
     */
    @NonNull
    private final BaseTextInputEditText effectInput;

    /**
     * Two-way with getShieldBonus and setShieldBonus; refreshed by fieldId 234.
     */
    @NonNull
    private final BaseTextInputEditText extraInput;

    // listeners
    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener6;

    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener7;

    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener5;

    private final View.OnClickListener clickListener8;

    /**
     * Attached to nameInput by setTextWatcher in the first binding pass and called on each text
     * change. It reads the field's current text and stores it with setName; all the text listeners
     * below follow this same pattern.
     */
    private InverseBindingListener nameInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString hands over a String copy of the current text, not the live editable
            // buffer.
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            // Without a view model the typed text is not stored anywhere; it stays only in the
            // view until a later pass rewrites the field.
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setName(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for descriptionInput, writing through setDescription.
     */
    private InverseBindingListener descriptionInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(descriptionInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setDescription(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for quantityInput, writing through setQuantity.
     */
    private InverseBindingListener quantityInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(quantityInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setQuantity(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for priceInput, writing through setCost.
     */
    private InverseBindingListener priceInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(priceInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setCost(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for weightInput, writing through setWeightMetric.
     */
    private InverseBindingListener weightInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(weightInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setWeightMetric(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for valueInput, writing through setPropertiesImperial.
     */
    private InverseBindingListener valueInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(valueInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setPropertiesImperial(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for damageInput, writing through setWeaponBonusDamage.
     */
    private InverseBindingListener damageInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(damageInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setWeaponBonusDamage(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for rangeInput, writing through setArmorClassBase.
     */
    private InverseBindingListener rangeInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(rangeInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setArmorClassBase(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for durabilityInput, writing through setWeightImperial.
     */
    private InverseBindingListener durabilityInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(durabilityInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setWeightImperial(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for levelInput, writing through setArmorBonusMax.
     */
    private InverseBindingListener levelInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(levelInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setArmorBonusMax(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for the check box, but it reads isChecked and is attached through
     * CompoundButtonBindingAdapter.setListeners, so it runs on each change of the checked state.
     */
    private InverseBindingListener equippedCheckBoxCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = equippedCheckBox.isChecked();
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setArmorStealthDisadvantage(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for notesInput, writing through setType.
     */
    private InverseBindingListener notesInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(notesInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setType(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for slotInput, writing through setPropertiesMetric.
     */
    private InverseBindingListener slotInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(slotInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setPropertiesMetric(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for bonusInput, writing through setWeaponBonus.
     */
    private InverseBindingListener bonusInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(bonusInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setWeaponBonus(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for effectInput, writing through setArmorStrengthMin.
     */
    private InverseBindingListener effectInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(effectInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setArmorStrengthMin(callbackArg0);
            }
        }
    };

    /**
     * Same pattern for extraInput, writing through setShieldBonus.
     */
    private InverseBindingListener extraInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(extraInput);
            // localize variables for thread safety
            AddEditEquipmentViewModel viewUtils = viewModel;
            // viewUtils != null
            boolean viewUtilsJavaLangObjectNull = (viewUtils) != (null);
            if (viewUtilsJavaLangObjectNull) {
                viewUtils.setShieldBonus(callbackArg0);
            }
        }
    };

    // Dirty flag: bit 0 is the view model, bits 1-21 its observed properties, bit 22 the first binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 39-slot array, indices 0 to 38; the private
     * constructor then takes each view from its fixed slot.
     */
    public AddEditEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers must match the layout. A slot holding another view type fails its cast with
     * ClassCastException, and an empty slot fails at its setTag call.
     */
    private AddEditEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model, registered as local id
        // 0 in setViewModel and handled by the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[38]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[36]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[28]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[5]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[10]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[35]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[9]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[34]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[15]
        );
        // setTag(null) wipes the marker tag that mapBindings matched on, so none of these views
        // keeps a tag afterwards.
        this.deleteButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.nameInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[12];
        this.nameInput.setTag(null);
        this.descriptionInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[13];
        this.descriptionInput.setTag(null);
        this.quantityInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[14];
        this.quantityInput.setTag(null);
        this.priceInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[16];
        this.priceInput.setTag(null);
        this.titleText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[17];
        this.titleText.setTag(null);
        this.backButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[18];
        this.backButton.setTag(null);
        this.closeButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[19];
        this.closeButton.setTag(null);
        this.weightInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[2];
        this.weightInput.setTag(null);
        this.addButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[20];
        this.addButton.setTag(null);
        this.removeButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[21];
        this.removeButton.setTag(null);
        this.moveUpButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[22];
        this.moveUpButton.setTag(null);
        this.moveDownButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[23];
        this.moveDownButton.setTag(null);
        this.saveButton4 = (site.com.br.rpg.utils.customs.BaseButton) bindings[24];
        this.saveButton4.setTag(null);
        this.valueInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[25];
        this.valueInput.setTag(null);
        this.rarityLayout = (android.widget.LinearLayout) bindings[26];
        this.rarityLayout.setTag(null);
        this.damageInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[27];
        this.damageInput.setTag(null);
        this.rangeInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[29];
        this.rangeInput.setTag(null);
        this.durabilityInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[3];
        this.durabilityInput.setTag(null);
        this.levelInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[30];
        this.levelInput.setTag(null);
        this.equippedCheckBox = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[31];
        this.equippedCheckBox.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[32];
        this.extraLayout.setTag(null);
        this.notesInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[33];
        this.notesInput.setTag(null);
        this.deleteButton2 = (site.com.br.rpg.utils.customs.BaseButton) bindings[37];
        this.deleteButton2.setTag(null);
        this.slotInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4];
        this.slotInput.setTag(null);
        this.bonusInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[6];
        this.bonusInput.setTag(null);
        this.effectInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[7];
        this.effectInput.setTag(null);
        this.extraInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[8];
        this.extraInput.setTag(null);
        this.categorySpinner.setTag(null);
        this.subtypeSpinner.setTag(null);
        this.damageSpinner.setTag(null);
        this.rangeSpinner.setTag(null);
        this.weightSpinner.setTag(null);
        this.priceSpinner.setTag(null);
        this.conditionSpinner.setTag(null);
        // Records this binding on the root view, so the library can look the binding up from that
        // view later.
        setRootTag(root);
        // listeners
        clickListener2 = new ViewClickListener(this, 2);
        clickListener6 = new ViewClickListener(this, 6);
        clickListener3 = new ViewClickListener(this, 3);
        clickListener7 = new ViewClickListener(this, 7);
        clickListener4 = new ViewClickListener(this, 4);
        clickListener1 = new ViewClickListener(this, 1);
        clickListener5 = new ViewClickListener(this, 5);
        clickListener8 = new ViewClickListener(this, 8);
        // Schedules the first pass with only bit 22 set. Because every mask in executeBindings
        // includes that bit, the first pass reads every view-model value and attaches all watchers
        // and click listeners.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them. Bit 22 alone is in every mask, so it
     * already implies a full refresh, including re-attaching watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        // The pass itself runs later through executeBindings, not inside this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; executeBindings clears all of them at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 95 is the view model, the same id setViewModel notifies with. Any other id returns false
     * and changes nothing, while a value of the wrong type for id 95 fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.AddEditEquipmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable site.com.br.rpg.viewmodels.AddEditEquipmentViewModel viewModel) {
        // updateRegistration drops the subscription on the previous view model and subscribes to
        // the new one under local id 0, so its property changes reach onFieldChange. With null,
        // nothing is subscribed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Only bit 0 is set. Every value mask contains it, so all views refresh from the new
            // object, but the block keyed to bit 22 is skipped; the existing watchers and click
            // listeners read the viewModel field when they fire, so they need no re-attaching.
            mDirtyFlags |= 0x1L;
        }
        // Reports the variable change to observers of this binding, using the same id 95 that
        // setVariable accepts.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, so any other id returns false. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.AddEditEquipmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true; an unlisted id returns false and
     * causes no rebind. Example: fieldId 94 sets 0x2, and only mask 0x400003 contains that bit, so
     * the next pass rewrites weightInput and nothing else.
     */
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.AddEditEquipmentViewModel viewModel, int fieldId) {
        // Id 0 is what a whole-object notifyChange sends. Bit 0 is in every mask, so all views are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    // Bit 0x2 selects weightInput through mask 0x400003.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    // Bit 0x4 selects durabilityInput through mask 0x400005.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    // Bit 0x8 selects slotInput through mask 0x400009.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    // Bit 0x10 selects bonusInput through mask 0x400011.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    // Bit 0x20 selects effectInput through mask 0x400021.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    // Bit 0x40 selects extraInput through mask 0x400041.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    // Bit 0x80 selects contentLayout's visibility through mask 0x400081.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    // Bit 0x100 selects nameInput through mask 0x400101.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // Bit 0x200 selects descriptionInput through mask 0x400201.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    // Bit 0x400 selects quantityInput through mask 0x400401.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    // Bit 0x800 selects priceInput through mask 0x400801.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    // Bit 0x1000 selects titleText through mask 0x401001.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    // Bit 0x2000 selects valueInput through mask 0x402001.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    // Bit 0x4000 selects rarityLayout's visibility through mask 0x404001.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // Bit 0x8000 selects damageInput through mask 0x408001.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    // Bit 0x10000 selects rangeInput through mask 0x410001.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    // Bit 0x20000 selects levelInput through mask 0x420001.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    // Bit 0x40000 selects the check box through mask 0x440001.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    // Bit 0x80000 selects extraLayout's visibility through mask 0x480001.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    // Bit 0x100000 selects notesInput through mask 0x500001.
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    // Bit 0x200000 selects deleteButton's visibility through mask 0x600001.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes views from the view model in three steps: take the dirty bits, read only the
     * values whose masks they hit, then write those values into their views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a property change that lands
        // while the views are being written sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        AddEditEquipmentViewModel viewModel = this.viewModel;
        // The only local with an initial value, because its read further down has no else branch.
        boolean showRarity = false;
        int backgroundColor;
        int popupBackgroundColor;
        java.lang.String effect;
        java.lang.String description;
        java.lang.String quantity;
        java.lang.String price;
        boolean showExtra;
        java.lang.String title;
        java.lang.String slot;
        java.lang.String value;
        boolean showContent;
        java.lang.String weight;
        java.lang.String range;
        java.lang.String bonus;
        boolean canDelete;
        boolean equipped;
        java.lang.String durability;
        java.lang.String name;
        java.lang.String notes;
        java.lang.String damage;
        java.lang.String level;
        java.lang.String extra;
        // 0x7fffff covers bits 0 to 22, every bit this binding uses.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // Each mask combines bit 22 (full refresh), bit 0 (view model replaced or whole-object
            // change) and the property's own bit. Example: 0x400201 adds bit 0x200, set for
            // fieldId 63, so description is re-read on that change but not on, say, fieldId 94.
            if ((dirtyFlags & 0x400201L) != 0 && viewModel != null) {
                description = viewModel.getDescription();
            } else {
                // With a null view model the local stays null and the field is given null, so
                // clearing the view model empties the form.
                description = null;
            }
            quantity = (dirtyFlags & 0x400401L) != 0 && viewModel != null ? viewModel.getQuantity() : null;
            price = (dirtyFlags & 0x400801L) != 0 && viewModel != null ? viewModel.getCost() : null;
            // Visibility flags fall back to false when there is no view model, and setVisible then
            // receives false.
            showExtra = (dirtyFlags & 0x480001L) != 0 && viewModel != null ? viewModel.isShield() : false;
            // title is one-way: titleText has no watcher attached.
            title = (dirtyFlags & 0x401001L) != 0 && viewModel != null ? viewModel.getPendingMessage() : null;
            slot = (dirtyFlags & 0x400009L) != 0 && viewModel != null ? viewModel.getPropertiesMetric() : null;
            value = (dirtyFlags & 0x402001L) != 0 && viewModel != null ? viewModel.getPropertiesImperial() : null;
            showContent = (dirtyFlags & 0x400081L) != 0 && viewModel != null ? viewModel.isWeapon() : false;
            weight = (dirtyFlags & 0x400003L) != 0 && viewModel != null ? viewModel.getWeightMetric() : null;
            range = (dirtyFlags & 0x410001L) != 0 && viewModel != null ? viewModel.getArmorClassBase() : null;
            bonus = (dirtyFlags & 0x400011L) != 0 && viewModel != null ? viewModel.getWeaponBonus() : null;
            // Depends on bit 0x200000 (fieldId 11) and drives only deleteButton's visibility.
            canDelete = (dirtyFlags & 0x600001L) != 0 && viewModel != null ? viewModel.isReadyAndCustomized() : false;
            equipped = (dirtyFlags & 0x440001L) != 0 && viewModel != null ? viewModel.isArmorStealthDisadvantage() : false;
            durability = (dirtyFlags & 0x400005L) != 0 && viewModel != null ? viewModel.getWeightImperial() : null;
            name = (dirtyFlags & 0x400101L) != 0 && viewModel != null ? viewModel.getName() : null;
            notes = (dirtyFlags & 0x500001L) != 0 && viewModel != null ? viewModel.getType() : null;
            damage = (dirtyFlags & 0x408001L) != 0 && viewModel != null ? viewModel.getWeaponBonusDamage() : null;
            // The colour has no property bit of its own: it is re-read only on a full refresh, a
            // new view model or a whole-object change. Both locals take the same
            // getBackgroundColor value, one for the scroll view and one for the spinner popups.
            if ((dirtyFlags & 0x400001L) != 0 && viewModel != null) {
                backgroundColor = viewModel.getBackgroundColor();
                popupBackgroundColor = viewModel.getBackgroundColor();
            } else {
                // With no view model both colours are 0, a fully transparent ARGB value, which
                // convertColorToDrawable still turns into a drawable.
                backgroundColor = 0;
                popupBackgroundColor = 0;
            }
            level = (dirtyFlags & 0x420001L) != 0 && viewModel != null ? viewModel.getArmorBonusMax() : null;
            extra = (dirtyFlags & 0x400041L) != 0 && viewModel != null ? viewModel.getShieldBonus() : null;
            // When this mask misses or there is no view model, showRarity keeps its false initial
            // value.
            if ((dirtyFlags & 0x404001L) != 0 && viewModel != null) {
                showRarity = viewModel.isArmor();
            }
            if ((dirtyFlags & 0x400021L) != 0 && viewModel != null) {
                effect = viewModel.getArmorStrengthMin();
            } else {
                effect = null;
            }
        } else {
            // Reached only when no bit 0 to 22 is set; every view block below is then skipped, and
            // these assignments only satisfy Java's definite-assignment rule.
            title = null;
            weight = null;
            quantity = null;
            price = null;
            name = null;
            description = null;
            value = null;
            damage = null;
            range = null;
            durability = null;
            level = null;
            notes = null;
            slot = null;
            bonus = null;
            effect = null;
            extra = null;
            canDelete = false;
            showContent = false;
            backgroundColor = 0;
            popupBackgroundColor = 0;
            showRarity = false;
            equipped = false;
            showExtra = false;
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // deleteButton is the base-class view found through btn_close in slot 38;
            // isReadyAndCustomized decides whether setVisible shows it.
            BindingAdaptersKt.setVisible(this.deleteButton, canDelete);
        }
        // Only a full refresh, a new view model or a whole-object change repaints the background
        // and the popups.
        if ((dirtyFlags & 0x400001L) != 0) {
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(backgroundColor));
            // api target 16
            if (getBuildSdkInt() >= 16) {
                this.categorySpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.subtypeSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.damageSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.rangeSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.weightSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.priceSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
                this.conditionSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(popupBackgroundColor));
            }
        }
        // contentLayout shows the weapon section according to isWeapon.
        if ((dirtyFlags & 0x400081L) != 0) {
            BindingAdaptersKt.setVisible(this.contentLayout, showContent);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            // On the first pass this runs before nameInput's watcher below is attached, so the
            // initial name is not echoed back. The other inputs are set after their watchers
            // exist, so a change from the view model can come back through the matching setter.
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        // Bit 22 alone gates this block, so watchers and click listeners are attached on the first
        // pass and after invalidateAll, never on a plain property change or a view-model swap.
        // Passing null for the three plain text callbacks leaves only the inverse listener, which
        // is called on each text change.
        if ((dirtyFlags & 0x400000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , nameInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , descriptionInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , quantityInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.priceInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , priceInputTextChanged);
            // Listeners 1 and 2 go to the back and close buttons; their actions are decided in
            // onViewClicked.
            this.backButton.setOnClickListener(clickListener1);
            this.closeButton.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setTextWatcher(this.weightInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , weightInputTextChanged);
            // Listeners 3 to 7 go to the add, remove, move-up, move-down and saveButton4 buttons.
            this.addButton.setOnClickListener(clickListener3);
            this.removeButton.setOnClickListener(clickListener4);
            this.moveUpButton.setOnClickListener(clickListener5);
            this.moveDownButton.setOnClickListener(clickListener6);
            this.saveButton4.setOnClickListener(clickListener7);
            TextViewBindingAdapter.setTextWatcher(this.valueInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , valueInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.damageInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , damageInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.rangeInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , rangeInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.durabilityInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , durabilityInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.levelInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , levelInputTextChanged);
            // No plain OnCheckedChangeListener is passed, so checked-state changes reach only
            // equippedCheckBoxCheckedChanged.
            CompoundButtonBindingAdapter.setListeners(this.equippedCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, equippedCheckBoxCheckedChanged);
            TextViewBindingAdapter.setTextWatcher(this.notesInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , notesInputTextChanged);
            // Listener 8 goes to deleteButton2, not to the base-class deleteButton, which gets
            // only visibility from this binding.
            this.deleteButton2.setOnClickListener(clickListener8);
            TextViewBindingAdapter.setTextWatcher(this.slotInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , slotInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.bonusInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , bonusInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.effectInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , effectInputTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.extraInput
                    , (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , extraInputTextChanged);
        }
        // From here on each view is written only when its own mask matches.
        if ((dirtyFlags & 0x400201L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, description);
        }
        if ((dirtyFlags & 0x400401L) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, quantity);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            TextViewBindingAdapter.setText(this.priceInput, price);
        }
        // titleText only follows getPendingMessage; nothing typed there could reach the view
        // model.
        if ((dirtyFlags & 0x401001L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // weightInput shows getWeightMetric, refreshed by bit 0x2.
        if ((dirtyFlags & 0x400003L) != 0) {
            TextViewBindingAdapter.setText(this.weightInput, weight);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            TextViewBindingAdapter.setText(this.valueInput, value);
        }
        // rarityLayout is passed isArmor.
        if ((dirtyFlags & 0x404001L) != 0) {
            BindingAdaptersKt.setVisible(this.rarityLayout, showRarity);
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            TextViewBindingAdapter.setText(this.damageInput, damage);
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            TextViewBindingAdapter.setText(this.rangeInput, range);
        }
        // durabilityInput shows getWeightImperial, refreshed by bit 0x4.
        if ((dirtyFlags & 0x400005L) != 0) {
            TextViewBindingAdapter.setText(this.durabilityInput, durability);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            TextViewBindingAdapter.setText(this.levelInput, level);
        }
        // setChecked from the view model fires the check box's inverse listener as well when the
        // state actually changes.
        if ((dirtyFlags & 0x440001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.equippedCheckBox, equipped);
        }
        // extraLayout is passed isShield.
        if ((dirtyFlags & 0x480001L) != 0) {
            BindingAdaptersKt.setVisible(this.extraLayout, showExtra);
        }
        // notesInput shows getType, refreshed by bit 0x100000.
        if ((dirtyFlags & 0x500001L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, notes);
        }
        if ((dirtyFlags & 0x400009L) != 0) {
            TextViewBindingAdapter.setText(this.slotInput, slot);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.bonusInput, bonus);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            TextViewBindingAdapter.setText(this.effectInput, effect);
        }
        // extraInput shows getShieldBonus, refreshed by bit 0x40.
        if ((dirtyFlags & 0x400041L) != 0) {
            TextViewBindingAdapter.setText(this.extraInput, extra);
        }
    }

    /**
     * Dispatches on the number each ViewClickListener was built with. A missing view model makes
     * the click do nothing, and a number outside 1 to 8 matches no case and is ignored.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from backButton.
            case 1: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reading the viewModel field into a local above keeps a concurrent
                    // setViewModel(null) from turning this call into a NullPointerException.
                    viewModel.addD20Dice();
                }
                break;
            }
            // Source 2 comes from closeButton.
            case 2: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addD12Dice();
                }
                break;
            }
            // Source 3 comes from addButton.
            case 3: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addD10Dice();
                }
                break;
            }
            // Source 4 comes from removeButton.
            case 4: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addD8Dice();
                }
                break;
            }
            // Source 5 comes from moveUpButton.
            case 5: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addD6Dice();
                }
                break;
            }
            // Source 6 comes from moveDownButton.
            case 6: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addD4Dice();
                }
                break;
            }
            // Source 7 comes from saveButton4.
            case 7: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearDamageDices();
                }
                break;
            }
            // Source 8 comes from deleteButton2.
            case 8: {
                // localize variables for thread safety
                AddEditEquipmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // deleteButton2 is the only view that reaches markReadyAndSave.
                    viewModel.markReadyAndSave();
                }
                break;
            }
        }
    }
}
