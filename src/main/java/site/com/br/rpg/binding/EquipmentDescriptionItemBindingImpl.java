/*
 * Binds one CharacterEquipmentViewHolder4 to the equipment description row: labels for cost,
 * weight, unit, quantity and properties, an editable information field, and buttons to add,
 * remove, save, delete and edit. Changes arrive as observable notifications through onFieldChange,
 * which maps each field id to a bit in mDirtyFlags. executeBindings later takes and clears those
 * bits and refreshes only the views whose mask they hit. Three observed objects are tracked in
 * local slots: the character equipment in slot 0, the model in slot 1 and the equipment in slot 2.
 * Clicks and typed text flow back into the model through onViewClicked and informationListener.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4;
import site.com.br.rpg.models.CharacterEquipment;

public class EquipmentDescriptionItemBindingImpl extends EquipmentDescriptionBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    /**
     * There are no included layouts and no id-only views, so all fifteen views come from the array
     * that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final site.com.br.rpg.utils.customs.BaseButton deleteButton;
    private final site.com.br.rpg.utils.customs.BaseButton editButton;
    /**
     * Each click listener carries a fixed source id that onViewClicked switches on: increase 1,
     * decrease 2, save 3, delete 4, edit 5. They are attached to their buttons only in the
     * full-refresh pass of executeBindings.
     */
    private final View.OnClickListener increaseListener;
    private final View.OnClickListener editListener;
    private final View.OnClickListener decreaseListener;
    private final View.OnClickListener saveListener;
    private final View.OnClickListener deleteListener;
    // writes the edited information text back into the character equipment
    private InverseBindingListener informationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String informationInputTextString = TextViewBindingAdapter.getTextString(informationInput);
            // The model is copied into a local so that a concurrent setModel cannot null it
            // between the check and the write.
            CharacterEquipmentViewHolder4 characterViewHolder = model;

            // With no model, or no character equipment yet, the typed text is dropped rather than
            // stored.
            if (characterViewHolder != null) {
                CharacterEquipment characterEquipment = characterViewHolder.getCharacterEquipment();
                if (characterEquipment != null) {
                    characterEquipment.setInformation(informationInputTextString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work from construction; the
     * constructor's invalidateAll then narrows this to 0x800. Bits: 0x1 is the character
     * equipment, 0x2 the whole model, 0x4 the equipment or model id 207, 0x8 to 0x400 are single
     * model properties, and 0x800 is a full refresh that includes the one-time listener setup.
     */
    private long mDirtyFlags = -1;
    private final site.com.br.rpg.utils.customs.BaseTextView nameText;
    private final site.com.br.rpg.utils.customs.BaseTextView descriptionText;
    private final site.com.br.rpg.utils.customs.BaseTextView valueTextOne;
    private final site.com.br.rpg.utils.customs.BaseTextView labelOne;
    private final site.com.br.rpg.utils.customs.BaseTextView labelTwo;
    private final site.com.br.rpg.utils.customs.BaseTextView labelThree;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText informationInput;
    private final site.com.br.rpg.utils.customs.BaseTextView labelFour;
    private final site.com.br.rpg.utils.customs.BaseImageButtom saveImageButton;
    private final site.com.br.rpg.utils.customs.BaseImageButtom removeImageButton;
    private final site.com.br.rpg.utils.customs.BaseImageButtom addImageButton;
    private final site.com.br.rpg.utils.customs.BaseTextView valueTextTwo;

    public EquipmentDescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for fifteen views, which matches the highest bindings index used below,
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private EquipmentDescriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three local observable slots: character equipment, model and equipment. These
        // are the slot ids later passed to updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[1];
        this.nameText.setTag(null);
        this.deleteButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[13];
        this.deleteButton.setTag(null);
        this.editButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[14];
        this.editButton.setTag(null);
        this.descriptionText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[10];
        this.descriptionText.setTag(null);
        this.valueTextOne = (site.com.br.rpg.utils.customs.BaseTextView) bindings[3];
        this.valueTextOne.setTag(null);
        this.labelOne = (site.com.br.rpg.utils.customs.BaseTextView) bindings[2];
        this.labelOne.setTag(null);
        this.labelTwo = (site.com.br.rpg.utils.customs.BaseTextView) bindings[4];
        this.labelTwo.setTag(null);
        this.labelThree = (site.com.br.rpg.utils.customs.BaseTextView) bindings[5];
        this.labelThree.setTag(null);
        this.informationInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[11];
        this.informationInput.setTag(null);
        this.labelFour = (site.com.br.rpg.utils.customs.BaseTextView) bindings[6];
        this.labelFour.setTag(null);
        this.saveImageButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[12];
        this.saveImageButton.setTag(null);
        this.removeImageButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[8];
        this.removeImageButton.setTag(null);
        this.addImageButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[7];
        this.addImageButton.setTag(null);
        this.valueTextTwo = (site.com.br.rpg.utils.customs.BaseTextView) bindings[9];
        this.valueTextTwo.setTag(null);
        setRootTag(root);
        // listeners
        this.increaseListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        this.editListener = new site.com.br.rpg.listeners.ViewClickListener(this, 5);
        this.decreaseListener = new site.com.br.rpg.listeners.ViewClickListener(this, 2);
        this.saveListener = new site.com.br.rpg.listeners.ViewClickListener(this, 3);
        this.deleteListener = new site.com.br.rpg.listeners.ViewClickListener(this, 4);
        // Schedules the first full binding pass; until that pass runs, no click listener or text
        // watcher is attached to any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 is part of every mask in executeBindings, so this one
            // bit already forces every view to be recomputed and the listeners to be attached
            // again.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like every other access to mDirtyFlags, so a bit set concurrently by a setter or
        // change callback is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 162 is accepted, and it is taken as the model; any other id returns
        // false and leaves the binding unchanged.
        boolean variableSet = true;
        if (162 == variableId) {
            setModel((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 Model) {
        // Moves observation in slot 1 to the new model before storing it, so notifications from
        // the previous model stop marking this binding dirty. Setting 0x2 hits every mask, so all
        // model-derived views refresh; a null model leaves every derived text null.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification to the handler for the slot that raised it; an unknown slot
        // returns false, which reports that nothing was invalidated.
        switch (localFieldId) {
            case 0:
                return onChangeModelCharacterEquipment((site.com.br.rpg.models.CharacterEquipment) object, fieldId);
            case 1:
                return onChangeModel((site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4) object, fieldId);
            case 2:
                return onChangeModelEquipment((site.com.br.rpg.models.Equipment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelCharacterEquipment(site.com.br.rpg.models.CharacterEquipment ModelCharacterEquipment, int fieldId) {
        // Any change on the character equipment sets 0x1, which only mask 0x803 contains, so only
        // the information input is re-read and rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 Model, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x2, which every mask includes; each
        // other id sets one bit so that only its own view refreshes. Example: id 86 sets 0x20,
        // which matches only mask 0x822, so valueTextOne alone is rewritten with weightText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 235) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 234) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelEquipment(site.com.br.rpg.models.Equipment ModelEquipment, int fieldId) {
        // A change on the equipment sets 0x4, which re-reads the equipment's description into
        // descriptionText through mask 0x806.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String weightText = null;
        String modelCharacterEquipmentInformation = null;
        String modelTotalCostFormatted = null;
        String modelDescription = null;
        boolean modelCustomized = false;
        String modelTotalCostText = null;
        String modelUnitLabel = null;
        String modelQuantityTypeText = null;
        int modelIconColorRes = 0;
        String modelQuantityText = null;
        String modelPropertiesText = null;
        CharacterEquipment modelCharacterEquipment = null;
        site.com.br.rpg.models.Equipment modelEquipment = null;
        // Takes the pending bits and clears them in one locked step, so bits set while this pass
        // runs wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read below uses the same instance even if
        // setModel runs concurrently.
        site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 model = this.model;

        // 0xfff covers all twelve bits. A value whose mask is not hit keeps its default, and its
        // view is not written either.
        if ((dirtyFlags & 0xfffL) != 0) {


            if (((dirtyFlags & 0x822L) != 0) && (model) != (null)) {
                // read model.weightText
                weightText = model.getWeightText();
            }
            if (((dirtyFlags & 0x80aL) != 0) && (model) != (null)) {
                // read model.totalCostText
                modelTotalCostText = model.getTotalCostText();
            }
            // The slot 0 registration is redone even when the model is null. Observation therefore
            // follows whichever character equipment the model now holds, or stops when there is
            // none.
            if ((dirtyFlags & 0x803L) != 0) {


                    if (model != null) {
                        // read model.characterEquipment
                        modelCharacterEquipment = model.getCharacterEquipment();
                    }
                    updateRegistration(0, modelCharacterEquipment);


                if (modelCharacterEquipment != null) {
                    // read modelCharacterEquipment.information
                    modelCharacterEquipmentInformation = modelCharacterEquipment.getInformation();
                }
            }
            if (((dirtyFlags & 0x842L) != 0) && (model) != (null)) {
                // read model.unitLabel
                modelUnitLabel = model.getUnitLabel();
            }
            if (((dirtyFlags & 0x812L) != 0) && (model) != (null)) {
                // read model.totalCostFormatted
                modelTotalCostFormatted = model.getTotalCostFormatted();
            }
            if (((dirtyFlags & 0xa02L) != 0) && (model) != (null)) {
                // read model.propertiesText
                modelPropertiesText = model.getPropertiesText();
            }
            if (((dirtyFlags & 0xc02L) != 0) && (model) != (null)) {
                // read model.customized
                modelCustomized = model.isCustomized();
            }
            if (((dirtyFlags & 0x882L) != 0) && (model) != (null)) {
                // read model.quantityText
                modelQuantityText = model.getQuantityText();
            }
            if (((dirtyFlags & 0x902L) != 0) && (model) != (null)) {
                // read model.quantityTypeText
                modelQuantityTypeText = model.getQuantityTypeText();
            }
            // In the same way, slot 2 is re-pointed at the model's current equipment, or at none,
            // before the description is read.
            if ((dirtyFlags & 0x806L) != 0) {


                    if (model != null) {
                        // read model.equipment
                        modelEquipment = model.getEquipment();
                    }
                    updateRegistration(2, modelEquipment);


                if (modelEquipment != null) {
                    // read model.equipment.description
                    modelDescription = modelEquipment.getDescription();
                }
            }
            // The icon tint has no bit of its own; it is recomputed only when the whole model
            // changes or on a full refresh (mask 0x802).
            if (((dirtyFlags & 0x802L) != 0) && (model) != (null)) {
                // read model.iconColorRes
                modelIconColorRes = model.getAccentColor();
            }
        }
        // Each view block below uses the same mask as the value it shows, so a view is written
        // exactly when its value was recomputed; for example, nameText takes totalCostText under
        // 0x80a.
        if ((dirtyFlags & 0x80aL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, modelTotalCostText);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, modelDescription);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            TextViewBindingAdapter.setText(this.informationInput, modelCharacterEquipmentInformation);
        }
        // Runs only on a full refresh (bit 0x800). The text watcher that feeds informationListener
        // and the five click listeners are attached here rather than in the constructor.
        if ((dirtyFlags & 0x800L) != 0) {

            // Only the after-change callback is given, and each edit then runs
            // informationListener, which copies the text back into the character equipment.
            TextViewBindingAdapter.setTextWatcher(this.informationInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, informationListener);
            this.saveImageButton.setOnClickListener(this.saveListener);
            this.deleteButton.setOnClickListener(this.deleteListener);
            this.editButton.setOnClickListener(this.editListener);
            this.addImageButton.setOnClickListener(this.increaseListener);
            this.removeImageButton.setOnClickListener(this.decreaseListener);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // ImageView.setImageTintList exists only from API level 21, so on older devices the
            // three image buttons keep their existing tint.
            if (getBuildSdkInt() >= 21) {
                this.saveImageButton.setImageTintList(Converters.convertColorToColorStateList(modelIconColorRes));
                this.addImageButton.setImageTintList(Converters.convertColorToColorStateList(modelIconColorRes));
                this.removeImageButton.setImageTintList(Converters.convertColorToColorStateList(modelIconColorRes));
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The delete button is shown or hidden according to model.customized.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.deleteButton, modelCustomized);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            TextViewBindingAdapter.setText(this.labelOne, modelTotalCostFormatted);
        }
        if ((dirtyFlags & 0x822L) != 0) {

            TextViewBindingAdapter.setText(this.valueTextOne, weightText);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            TextViewBindingAdapter.setText(this.labelTwo, modelUnitLabel);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            TextViewBindingAdapter.setText(this.labelThree, modelQuantityText);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            TextViewBindingAdapter.setText(this.labelFour, modelQuantityTypeText);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            TextViewBindingAdapter.setText(this.valueTextTwo, modelPropertiesText);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Dispatches on the source id given to each ViewClickListener in the constructor. The
        // model is copied to a local and null-checked in each case, so a click while no model is
        // bound does nothing, and unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                CharacterEquipmentViewHolder4 characterViewHolder = model;
                if (characterViewHolder != null) {
                    characterViewHolder.increaseQuantity();
                }
                break;
            }
            case 2: {
                CharacterEquipmentViewHolder4 characterViewHolder = model;
                if (characterViewHolder != null) {
                    characterViewHolder.decreaseQuantity();
                }
                break;
            }
            case 3: {
                CharacterEquipmentViewHolder4 characterViewHolder = model;
                if (characterViewHolder != null) {
                    characterViewHolder.saveCurrentEquipment();
                }
                break;
            }
            case 4: {
                CharacterEquipmentViewHolder4 characterViewHolder = model;
                if (characterViewHolder != null) {
                    characterViewHolder.deleteCurrentEquipment();
                }
                break;
            }
            case 5: {
                CharacterEquipmentViewHolder4 characterViewHolder = model;
                if (characterViewHolder != null) {
                    characterViewHolder.openEditScreen();
                }
                break;
            }
            default:
                break;
        }
    }
}
