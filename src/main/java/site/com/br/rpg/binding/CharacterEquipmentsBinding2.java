/*
 * Binds a layout of two text inputs and six size radio buttons to a CharacterEquipmentsViewModel.
 * Changes from the view model (slot 1) and from its character (slot 0) arrive in onFieldChange,
 * which ORs a bit into dirtyFlags and returns true. executeBindings later takes and clears those
 * bits and refreshes only the views whose mask matches. Each radio button is labelled with a size
 * name plus one of the view model's load figures, is checked from a matching isXxxLoad flag, and
 * on click copies that same figure into the load capacity multiplier. Text typed into the second
 * input goes back to the view model through onEditableChanged. Until setViewModel runs, every view
 * value falls back to null, false or 0.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.EditableChangeListener;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Character;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel;

/**
 * Implements both listener handler interfaces, so this one instance receives every click and text
 * callback and tells them apart by source id.
 */
public class CharacterEquipmentsBinding2 extends CharacterEquipmentsBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id, so all
     * nine views come from mapBindings' tag lookup.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout container;
    /**
     * There is one radio button per size, and each pairs with one view model load figure for its
     * label, its checked state and its click.
     */
    private final BaseRadioButton gargantuanButton;
    private final BaseRadioButton hugeButton;
    private final BaseRadioButton largeButton;
    private final BaseRadioButton mediumButton;
    private final BaseRadioButton smallButton;
    private final BaseRadioButton tinyButton;
    // listeners
    private final View.OnClickListener largeClickListener;
    private final View.OnClickListener mediumClickListener;
    private final View.OnClickListener gargantuanClickListener;
    private final View.OnClickListener hugeClickListener;
    /**
     * Fires only after secondInput's text changes, and forwards to onEditableChanged with id 7.
     */
    private final TextViewBindingAdapter.AfterTextChanged editTextAttrChanged;
    private final View.OnClickListener smallClickListener;
    private final View.OnClickListener tinyClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * Maps the root's views into a nine-element array and hands it to the private constructor.
     */
    public CharacterEquipmentsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    /**
     * bindings must hold 0 container, 1 firstInput, 2 gargantuan, 3 huge, 4 large, 5 medium, 6
     * small, 7 tiny and 8 secondInput; any other arrangement makes these casts throw
     * ClassCastException.
     */
    private CharacterEquipmentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for the character and 1 for the view model, matching
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (BaseTextInputEditText) bindings[1]
                , (BaseTextInputEditText) bindings[8]
        );
        // mapBindings found these views through their tags, and the tags are cleared once the
        // fields hold the views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.gargantuanButton = (BaseRadioButton) bindings[2];
        this.gargantuanButton.setTag(null);
        this.hugeButton = (BaseRadioButton) bindings[3];
        this.hugeButton.setTag(null);
        this.largeButton = (BaseRadioButton) bindings[4];
        this.largeButton.setTag(null);
        this.mediumButton = (BaseRadioButton) bindings[5];
        this.mediumButton.setTag(null);
        this.smallButton = (BaseRadioButton) bindings[6];
        this.smallButton.setTag(null);
        this.tinyButton = (BaseRadioButton) bindings[7];
        this.tinyButton.setTag(null);
        setRootTag(root);
        // listeners
        largeClickListener = new ViewClickListener(this, 3);
        mediumClickListener = new ViewClickListener(this, 4);
        gargantuanClickListener = new ViewClickListener(this, 1);
        hugeClickListener = new ViewClickListener(this, 2);
        editTextAttrChanged = new EditableChangeListener(this, 7);
        smallClickListener = new ViewClickListener(this, 5);
        tinyClickListener = new ViewClickListener(this, 6);
        // invalidate
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        // Sets only bit 0x400, and every mask tested in executeBindings contains 0x400, so the
        // next pass refreshes every view and attaches the listeners.
        synchronized (this) {
            dirtyFlags = 1024;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the full-rebind bit before the first pass.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the only id accepted, and any other id returns false with no change. An object of
        // another type under id 95 throws ClassCastException.
        if (95 == variableId) {
            setViewModel((CharacterEquipmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(CharacterEquipmentsViewModel viewModel) {
        // Moves slot 1's observer to the new view model, so its later property changes reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is part of every value mask in executeBindings, so a new view model
            // refreshes all texts and checked states but not the listener setup.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localVariableId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind, while any slot other than 0 or
        // 1 returns false.
        switch (localVariableId) {
            case 0: {
                return onChangeCharacter((Character) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((CharacterEquipmentsViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Callback when Character changes.
     */
    private boolean onChangeCharacter(Character object, int fieldId) {
        // Field 0 sets 0x1 and field 128 sets 0x4; both feed only the 0x407 step that refills
        // firstInput. Any other field returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 128: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Callback when CharacterEquipmentsViewModel changes.
     */
    private boolean onChangeViewModel(CharacterEquipmentsViewModel object, int fieldId) {
        // Field 0 sets 0x2 and redoes every value step. Field 12 sets 0x1, the same bit a
        // character change sets, so the character is fetched and registered again.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            // Each remaining field sets one bit read by one step: 164 to 0x8 (gargantuan), 81 to
            // 0x10 (huge), 146 to 0x20 (large), 106 to 0x40 (medium), 184 to 0x80 (small) and 155
            // to 0x100 (tiny) checked state, and 23 to 0x200 for secondInput's text.
            case 164: {
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
            case 81: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
            case 146: {
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
            case 106: {
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            }
            case 184: {
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            }
            case 155: {
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    dirtyFlags |= 0x200;
                }
                return true;
            }
            // Unlisted fields return false, so no rebind is scheduled for them.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so bits set by callbacks during this pass
        // remain for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String smallText = null;
        String tinyText = null;
        String hugeText = null;
        String gargantuanText = null;
        String mediumText = null;
        String largeText = null;
        String loadCapacityMultiplierText = null;
        String additionalLoadCapacityText = null;
        boolean viewModelIsHeavyLoad = false;
        boolean viewModelIsMediumLoad = false;
        boolean viewModelIsLightLoad = false;
        boolean viewModelIsBaseLoad = false;
        boolean viewModelIsCarryingLoad = false;
        boolean viewModelIsHalfLoad = false;

        CharacterEquipmentsViewModel viewModel = this.viewModel;
        // 0x7ff covers all eleven bits from 0x1 through 0x400, and each inner test then computes
        // only the values its own views need.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x422L) != 0) {
                // safeUnbox turns a null Boolean, including the no-view-model case, into false, so
                // the button shows unchecked.
                viewModelIsLightLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isLightLoad() : null);
            }
            if ((dirtyFlags & 0x482L) != 0) {
                viewModelIsCarryingLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isCarryingLoad() : null);
            }
            if ((dirtyFlags & 0x402L) != 0) {
                // Labels refresh only on a new view model, a view model field-0 change or a full
                // rebind, because no single-field notification sets bits that reach this step.
                float viewModelCarryingUnit = (viewModel != null ? viewModel.getCarryingUnit() : 0f);
                float viewModelHalfLoadUnit = (viewModel != null ? viewModel.getHalfLoadUnit() : 0f);
                float viewModelMediumLoadCapacity = (viewModel != null ? viewModel.getMediumLoadCapacity() : 0f);
                float viewModelHeavyLoadCapacity = (viewModel != null ? viewModel.getHeavyLoadCapacity() : 0f);
                float viewModelBaseLoadUnit = (viewModel != null ? viewModel.getBaseLoadUnit() : 0f);
                float viewModelLightLoadCapacity = (viewModel != null ? viewModel.getLightLoadCapacity() : 0f);
                // For example, a carrying unit of 2.5 gives the small label its size string
                // followed by " - 2.5", and with no view model each label ends in " - 0.0".
                smallText = smallButton.getResources().getString(R.string.small) + " - " + viewModelCarryingUnit;
                tinyText = tinyButton.getResources().getString(R.string.tiny) + " - " + viewModelHalfLoadUnit;
                hugeText = hugeButton.getResources().getString(R.string.huge) + " - " + viewModelMediumLoadCapacity;
                gargantuanText = gargantuanButton.getResources().getString(R.string.gargantuan) + " - " + viewModelHeavyLoadCapacity;
                mediumText = mediumButton.getResources().getString(R.string.medium) + " - " + viewModelBaseLoadUnit;
                largeText = largeButton.getResources().getString(R.string.large) + " - " + viewModelLightLoadCapacity;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                viewModelIsHalfLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHalfLoad() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // The multiplier is unboxed with safeUnbox, so a null value becomes the primitive
                // default before String.valueOf formats it.
                loadCapacityMultiplierText = String.valueOf(ViewDataBinding.safeUnbox(
                        viewModel != null ? viewModel.getLoadCapacityMultiplier() : null));
            }
            if ((dirtyFlags & 0x412L) != 0) {
                viewModelIsMediumLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isMediumLoad() : null);
            }
            if ((dirtyFlags & 0x407L) != 0) {
                // Re-registers slot 0 on the character the view model holds now, so a replaced
                // character stops notifying and the new one starts.
                Character character = (viewModel != null ? viewModel.getCharacter() : null);
                updateRegistration(0, character);
                // With no character, firstInput shows "0.0".
                additionalLoadCapacityText = String.valueOf(character != null ? character.getAdditionalLoadCapacity() : 0f);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                viewModelIsBaseLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isBaseLoad() : null);
            }
            if ((dirtyFlags & 0x40aL) != 0) {
                viewModelIsHeavyLoad = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHeavyLoad() : null);
            }
        }
        // Only the full-rebind bit reaches this block, so listeners and end selection are set once
        // per invalidateAll and not on every value change.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdaptersKt.setEndSelection(this.firstInput, true);
            BindingAdaptersKt.setEndSelection(this.secondInput, true);
            // Only the after-text-changed hook is installed, so each edit of secondInput calls
            // onEditableChanged and nothing writes the text back through inverse binding.
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, editTextAttrChanged, (InverseBindingListener) null);
            this.gargantuanButton.setOnClickListener(this.gargantuanClickListener);
            this.hugeButton.setOnClickListener(this.hugeClickListener);
            this.largeButton.setOnClickListener(this.largeClickListener);
            this.mediumButton.setOnClickListener(this.mediumClickListener);
            this.smallButton.setOnClickListener(this.smallClickListener);
            this.tinyButton.setOnClickListener(this.tinyClickListener);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, additionalLoadCapacityText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, loadCapacityMultiplierText);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.gargantuanButton, viewModelIsHeavyLoad);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.gargantuanButton, gargantuanText);
            TextViewBindingAdapter.setText(this.hugeButton, hugeText);
            TextViewBindingAdapter.setText(this.largeButton, largeText);
            TextViewBindingAdapter.setText(this.mediumButton, mediumText);
            TextViewBindingAdapter.setText(this.smallButton, smallText);
            TextViewBindingAdapter.setText(this.tinyButton, tinyText);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hugeButton, viewModelIsMediumLoad);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.largeButton, viewModelIsLightLoad);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mediumButton, viewModelIsBaseLoad);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.smallButton, viewModelIsCarryingLoad);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tinyButton, viewModelIsHalfLoad);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // The source id set in the constructor selects which load figure becomes the multiplier,
        // and a null view model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // For example, with a heavy load capacity of 3.0, a gargantuan click sets the
                    // multiplier to 3.0, the same figure shown on that button's label.
                    viewModel.setLoadCapacityMultiplier(viewModel.getHeavyLoadCapacity());
                }
                break;
            }
            case 2: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setLoadCapacityMultiplier(viewModel.getMediumLoadCapacity());
                }
                break;
            }
            case 3: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setLoadCapacityMultiplier(viewModel.getLightLoadCapacity());
                }
                break;
            }
            case 4: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setLoadCapacityMultiplier(viewModel.getBaseLoadUnit());
                }
                break;
            }
            case 5: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setLoadCapacityMultiplier(viewModel.getCarryingUnit());
                }
                break;
            }
            case 6: {
                CharacterEquipmentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setLoadCapacityMultiplier(viewModel.getHalfLoadUnit());
                }
                break;
            }
        }
    }

    @Override
    public final void onEditableChanged(int sourceId, Editable editable) {
        // sourceId is not checked because 7 is the only editable listener, and the Editable is
        // handed to the view model as received.
        CharacterEquipmentsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onLoadCapacityChanged(editable);
        }
    }
}
