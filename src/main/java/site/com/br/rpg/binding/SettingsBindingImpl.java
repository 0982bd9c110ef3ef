/*
 * Binds a SkillViewHolder item to a settings layout with a title, four checkboxes, three toggle
 * buttons, a confirm button and a value text, and data flows both ways. Model changes reach
 * onSettingsFieldChanged, which sets one dirty bit per property, and executeBindings then redraws
 * only the views whose mask contains a set bit. User input flows back through the four inverse
 * listeners, which copy a checkbox state into the item, and through onViewClicked, which flips the
 * matching boolean on the item. Listeners are attached only on a full rebind (bit 0x80), which the
 * constructor triggers through invalidateAll.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SkillViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class SettingsBindingImpl extends SingleButtonBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers the close button's id under index 11. That view is handed to the base class
        // but has no expression of its own, so the constructor does not clear its tag.
        sViewsWithIds.put(R.id.btn_close, 11);
    }

    // views
    private final LinearLayout rootLayout;
    private final BaseTextView titleText;
    private final BaseButton confirmButton;
    private final BaseCheckBox firstCheckBox;
    private final BaseButton firstButton;
    private final BaseCheckBox secondCheckBox;
    private final BaseButton secondButton;
    private final BaseCheckBox thirdCheckBox;
    private final BaseButton thirdButton;
    private final BaseTextView valueText;
    private final BaseCheckBox fourthCheckBox;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener firstCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.proficient
            boolean proficient = firstCheckBox.isChecked();
            // itemModel
            SkillViewHolder item = itemModel;
            // itemModel != null
            boolean item_Boolean = (item) != null;
            if (item_Boolean) {
                // itemModel.setProficient( (proficient))
                item.setProficient(((proficient)));
            }
        }
    };
    /**
     * Same pattern for the second checkbox, storing through setProficientX2.
     */
    private android.databinding.InverseBindingListener secondCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.proficientX2
            boolean proficientX2 = secondCheckBox.isChecked();
            // itemModel
            SkillViewHolder item = itemModel;
            // itemModel != null
            boolean item_Boolean = (item) != null;
            if (item_Boolean) {
                // itemModel.setProficientX2( (proficientX2))
                item.setProficientX2(((proficientX2)));
            }
        }
    };
    /**
     * Same pattern for the third checkbox, storing through setProficientD2.
     */
    private android.databinding.InverseBindingListener thirdCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.proficientD2
            boolean proficientD2 = thirdCheckBox.isChecked();
            // itemModel
            SkillViewHolder item = itemModel;
            // itemModel != null
            boolean item_Boolean = (item) != null;
            if (item_Boolean) {
                // itemModel.setProficientD2( (proficientD2))
                item.setProficientD2(((proficientD2)));
            }
        }
    };
    /**
     * Same pattern for the fourth checkbox, storing through setAdvantage.
     */
    private android.databinding.InverseBindingListener fourthCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of itemModel.advantage
            boolean advantage = fourthCheckBox.isChecked();
            // itemModel
            SkillViewHolder item = itemModel;
            // itemModel != null
            boolean item_Boolean = (item) != null;
            if (item_Boolean) {
                // itemModel.setAdvantage( (advantage))
                item.setAdvantage(((advantage)));
            }
        }
    };
    /**
     * Each click listener carries a source id from 1 to 4, and onViewClicked switches on that id
     * to pick which item property to flip.
     */
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener fourthClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * Starts all-ones, but invalidateAll in the constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve view slots: indices 0 to 10 are the bound views and 11 is the close button found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item model.
        super(bindingComponent, root, 1
                , (BaseImageButtom) bindings[11]
        );
        // initialize fields
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (BaseTextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmButton = (BaseButton) bindings[10];
        this.confirmButton.setTag(null);
        this.firstCheckBox = (BaseCheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.firstButton = (BaseButton) bindings[3];
        this.firstButton.setTag(null);
        this.secondCheckBox = (BaseCheckBox) bindings[4];
        this.secondCheckBox.setTag(null);
        this.secondButton = (BaseButton) bindings[5];
        this.secondButton.setTag(null);
        this.thirdCheckBox = (BaseCheckBox) bindings[6];
        this.thirdCheckBox.setTag(null);
        this.thirdButton = (BaseButton) bindings[7];
        this.thirdButton.setTag(null);
        this.valueText = (BaseTextView) bindings[8];
        this.valueText.setTag(null);
        this.fourthCheckBox = (BaseCheckBox) bindings[9];
        this.fourthCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ViewClickListener(this, 2);
        this.fourthClickListener = new ViewClickListener(this, 4);
        this.thirdClickListener = new ViewClickListener(this, 3);
        this.firstClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is set alone. Every mask in executeBindings includes it, so a full invalidation
            // refreshes all views and also reattaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 162 is accepted; any other id returns false and leaves the binding unchanged.
        if (162 == variableId) {
            setItemModel((SkillViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(SkillViewHolder ItemModel) {
        // Slot 0 observes the new item, so its property notifications reach
        // onSettingsFieldChanged.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so swapping the item refreshes all bound
            // views but does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSettingsFieldChanged((SkillViewHolder) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated property ids; each marks its own dirty bit
    private boolean onSettingsFieldChanged(SkillViewHolder Settings, int fieldId) {
        // Maps each property id to its own bit: 109 to 0x2 (title), 174 to 0x4 (first checkbox),
        // 25 to 0x8 (second checkbox), 219 to 0x10 (third checkbox), 45 to 0x20 (value text) and
        // 204 to 0x40 (fourth checkbox). A whole-object change (0) maps to 0x1, which every mask
        // includes. Unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 109: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 219: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 45: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 204: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving mid-bind marks a new
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field itemModel
        SkillViewHolder Settings = itemModel;
        boolean settingsProficient = false;
        String settingsProficientD2Text = null;
        boolean settingsAdvantage = false;
        boolean settingsProficientX2 = false;
        boolean settingsProficientD2 = false;
        String settingsSkillName = null;

        // bit 0x80 marks the initial full bind, the lower bits single properties
        if ((dirtyFlags & 0xffL) != 0) {
            // Each getter runs only when its view will be updated. Example: a change with id 204
            // leaves dirtyFlags at 0x40; 0x40 & 0xc1 is nonzero, so only the advantage value is
            // read and only the fourth checkbox is set.
            if ((dirtyFlags & 0xc1L) != 0 && Settings != null) {
                settingsAdvantage = Settings.getAdvantage();
            }
            if ((dirtyFlags & 0x89L) != 0) {
                // safeUnbox turns a null Boolean into false, and so does a missing item, so the
                // checkbox is cleared in those cases.
                settingsProficientX2 = ViewDataBinding.safeUnbox(Settings != null ? Settings.getProficientX2() : null);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                settingsProficientD2 = ViewDataBinding.safeUnbox(Settings != null ? Settings.getProficientD2() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                settingsProficient = ViewDataBinding.safeUnbox(Settings != null ? Settings.getProficient() : null);
            }
            // With no item, the title and the value text stay null, and null is what gets passed
            // to setText.
            if ((dirtyFlags & 0x83L) != 0 && Settings != null) {
                settingsSkillName = Settings.getSkillTypeName();
            }
            if ((dirtyFlags & 0xa1L) != 0 && Settings != null) {
                settingsProficientD2Text = Settings.getRollTargetText();
            }
        }
        // The title follows bit 0x2 plus the item-swap and full-rebind bits.
        if ((dirtyFlags & 0x83L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleText, settingsSkillName);
        }
        // Listeners are attached once per full rebind. Passing null as the plain checked-change
        // listener leaves only the inverse listener on each checkbox.
        if ((dirtyFlags & 0x80L) != 0) {
            // The confirm button is given source id 4, so pressing it flips the advantage value.
            this.confirmButton.setOnClickListener(fourthClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(firstCheckBox, (CompoundButton.OnCheckedChangeListener) null, firstCheckListener);
            this.firstButton.setOnClickListener(firstClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondCheckBox, (CompoundButton.OnCheckedChangeListener) null, secondCheckListener);
            this.secondButton.setOnClickListener(secondClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(thirdCheckBox, (CompoundButton.OnCheckedChangeListener) null, thirdCheckListener);
            this.thirdButton.setOnClickListener(thirdClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(fourthCheckBox, (CompoundButton.OnCheckedChangeListener) null, fourthCheckListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstCheckBox, settingsProficient);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondCheckBox, settingsProficientX2);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(thirdCheckBox, settingsProficientD2);
        }
        // The value text shows getRollTargetText and is redrawn on bit 0x20, an item swap or a
        // full rebind.
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(valueText, settingsProficientD2Text);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(fourthCheckBox, settingsAdvantage);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sourceId is one of the ViewClickListener ids set in the constructor; an id with no case
        // does nothing.
        final int flag = sourceId;
        switch (flag) {
            case 2: {
                // itemModel
                SkillViewHolder item = itemModel;

                // itemModel != null
                boolean item_Boolean = (item) != null;

                // Reads the boxed Boolean and XORs it with true to invert it before writing it
                // back.
                if (item_Boolean) {


                    // itemModel.proficientX2
                    Boolean itemModelProficientX2Get = item.getProficientX2();
                    // !itemModel.proficientX2
                    boolean itemModelProficientX2 = true ^ itemModelProficientX2Get;
                    // itemModel.setProficientX2(!itemModel.proficientX2)
                    item.setProficientX2(itemModelProficientX2);
                }
                break;
            }
            case 4: {
                // itemModel
                SkillViewHolder item1 = itemModel;

                // itemModel != null
                boolean item1_Boolean = (item1) != null;

                // Flips advantage when the confirm button is pressed.
                if (item1_Boolean) {


                    // itemModel.advantage
                    boolean itemModelAdvantageGet = item1.getAdvantage();
                    // itemModel.setAdvantage(!itemModel.advantage)
                    item1.setAdvantage(!itemModelAdvantageGet);
                }
                break;
            }
            case 3: {
                // itemModel
                SkillViewHolder item2 = itemModel;

                // itemModel != null
                boolean item2_Boolean = (item2) != null;

                // Flips proficientD2 when the third button is pressed.
                if (item2_Boolean) {
                    boolean itemModelProficientD2 = item2.getProficientD2();

                    item2.setProficientD2(!itemModelProficientD2);
                }
                break;
            }
            case 1: {
                // itemModel
                SkillViewHolder item3 = itemModel;

                // itemModel != null
                boolean item3_Boolean = (item3) != null;

                // Flips proficient when the first button is pressed, using the same XOR inversion
                // as case 2.
                if (item3_Boolean) {


                    // itemModel.proficient
                    Boolean itemModelProficientGet = item3.getProficient();
                    // !itemModel.proficient
                    boolean itemModelProficient = true ^ itemModelProficientGet;
                    // itemModel.setProficient(!itemModel.proficient)
                    item3.setProficient(itemModelProficient);
                }
                break;
            }
        }
    }
}
