/*
 * Binds a CharacterEquipmentViewHolder3 to an expandable card with a radio button, three text
 * views, a divider and two included layouts, one for the name and one for the description.
 * setModel registers the model in slot 0 and sets bit 0x1. Property changes map to bits 0x2 to
 * 0x10, and invalidateAll sets the full-refresh bit 0x20 and also invalidates both includes.
 * executeBindings recomputes the dirty values, writes them to its own views, hands the model to
 * the includes when the model is new, and then runs the includes' pending bindings. A click on the
 * radio button calls togglePrepared on the current model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder3;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentItemBinding2 extends RadioOptionBinding implements ViewClickListener.ViewHandler {
    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        new ViewDataBinding.IncludedLayouts(10);

    /**
     * Views with IDs
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1, the title layout, hosts the name include, whose binding mapBindings puts at
        // object index 8. Index 6, the content layout, hosts the description include at index 9.
        // Together with the 8 plain views this fills the 10 declared entries.
        sIncludes.setIncludes(1, new String[]{"layout_equipment_name_item"}, new int[]{8},
                new int[]{R.layout.layout_equipment_name_item});
        sIncludes.setIncludes(6, new String[]{"layout_equipment_description_item"}, new int[]{9},
                new int[]{R.layout.layout_equipment_description_item});
        sViewsWithIds = null;
    }

    /**
     * Views
     */
    private final BaseCardView mCardView;
    private final LinearLayout mContentLayout;
    private final EquipmentDescriptionBinding mDescriptionInclude;
    private final View mDividerView;
    private final EquipmentNameItemBinding2 mNameInclude;
    private final LinearLayout mTitleLayout;

    /**
     * Additional
     */
    private long mDirtyFlags = -1L;

    /**
     * Click listener of the radio button
     */
    private final View.OnClickListener clickListener;


    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     */
    public EquipmentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the array that mapBindings returns, and it matches the IncludedLayouts
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    /**
     * Private constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     * @param objects Objects
     */
    private EquipmentItemBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] objects) {
        // The radio button and the three text views at indices 2 to 5 go to the RadioOptionBinding
        // constructor, which stores them as public fields.
        super(bindingComponent, root, 1
            , (BaseRadioButton) objects[2]
            , (BaseTextView) objects[3]
            , (BaseTextView) objects[4]
            , (BaseTextView) objects[5]
        );
        this.mCardView = (BaseCardView) objects[0];
        this.mCardView.setTag(null);
        this.mTitleLayout = (LinearLayout) objects[1];
        this.mTitleLayout.setTag(null);
        this.mNameInclude = (EquipmentNameItemBinding2) objects[8];
        // setContainedBinding links the include to this binding, so a rebind that the include
        // requests is carried out through this binding.
        setContainedBinding(this.mNameInclude);
        this.mContentLayout = (LinearLayout) objects[6];
        this.mContentLayout.setTag(null);
        this.mDescriptionInclude = (EquipmentDescriptionBinding) objects[9];
        setContainedBinding(this.mDescriptionInclude);
        this.mDividerView = (View) objects[7];
        this.mDividerView.setTag(null);
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.setRootTag(root);
        // Listeners
        clickListener = new ViewClickListener(this, 1);
        // This sets the full-refresh bit, so the first pass sets every view, attaches the listener
        // and gives the model to both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty flags, so they must be invalidated separately for a
        // full refresh to reach their views.
        mNameInclude.invalidateAll();
        mDescriptionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because this binding's executeBindings is
        // what runs theirs.
        if (mNameInclude.hasPendingBindings()) {
            return true;
        }
        if (mDescriptionInclude.hasPendingBindings()) {
            return true;
        }


        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setModel((CharacterEquipmentViewHolder3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CharacterEquipmentViewHolder3 Model) {
        // Update Binding registry
        updateRegistration(0, Model);
        // The model field is declared in RadioOptionBinding.
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model refreshes every view and
            // is passed to both includes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CharacterEquipmentViewHolder3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(CharacterEquipmentViewHolder3 object, int fieldId) {
        // fieldId 0 means all properties changed and is handled like a new model. Each other id
        // sets one bit: 185 sets 0x2, 14 sets 0x4, 3 sets 0x8 and 31 sets 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local variables
        java.lang.String ModelstrengthText = null;
        java.lang.String ModelarmorClassText = null;
        int ModeldividerVisibility = 0;
        java.lang.String ModelstealthText = null;
        boolean ModelisContentVisible = false;
        boolean ModelhasStrengthMin = false;
        boolean ModelisPrepared = false;
        // Model
        CharacterEquipmentViewHolder3 Model = this.model;

        // For example, if only property 14 changes, dirtyFlags is 0x4. Of the masks 0x31, 0x21,
        // 0x29, 0x23 and 0x25, only 0x25 matches, so only getArmorClassText is called and only
        // titleView is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each value is read only when its own flag is dirty
            if ((dirtyFlags & 0x31L) != 0 && Model != null) {
                ModelisContentVisible = Model.isExpanded();
            }
            // The strength text, its flag and the divider color are read only under bits 0x1 or
            // 0x20; no single property change refreshes them.
            if ((dirtyFlags & 0x21L) != 0 && Model != null) {
                ModelhasStrengthMin = Model.hasStrengthMin();
                ModeldividerVisibility = Model.getTextColorSecondary();
                ModelstrengthText = Model.getStrengthText();
            }
            if ((dirtyFlags & 0x29L) != 0 && Model != null) {
                ModelstealthText = Model.getStealthText();
            }
            if ((dirtyFlags & 0x23L) != 0 && Model != null) {
                ModelisPrepared = Model.getPrepared();
            }
            if ((dirtyFlags & 0x25L) != 0 && Model != null) {
                ModelarmorClassText = Model.getArmorClassText();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The includes get the model only when it is new or on a full refresh; a property
            // change alone does not pass it to them again.
            this.mNameInclude.setCharacter(Model);
            this.mDescriptionInclude.setModel(Model);
            ViewBindingAdapter.setBackground(this.mDividerView, Converters.convertColorToDrawable(ModeldividerVisibility));
            BindingAdaptersKt.setInvisible(this.subtitleView, ModelhasStrengthMin);
            TextViewBindingAdapter.setText(this.subtitleView, ModelstrengthText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Property 31 (bit 0x10) alone redoes only this step, which shows or hides the content
            // layout holding the description include.
            BindingAdaptersKt.setVisible(this.mContentLayout, ModelisContentVisible);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Property 185 (bit 0x2) alone updates only the checked state.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, ModelisPrepared);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only under the full-refresh bit, so it is set once after
            // construction or after invalidateAll.
            this.radioButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ModelarmorClassText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, ModelstealthText);
        }
        // The includes run after this binding's own views in the same pass, so a model handed to
        // them above is applied now.
        executeBindingsOn(mNameInclude);
        executeBindingsOn(mDescriptionInclude);
    }
    // Listeners
    // callback impl
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        CharacterEquipmentViewHolder3 Model = this.model;
        // Model != null
        boolean ModelJavaLangObjectNull = false;


        ModelJavaLangObjectNull = (Model) != (null);
        // Model was read into a local once, so a concurrent setModel cannot make it null between
        // the check and the call. With no model the click is ignored, and sourceId is not checked.
        if (ModelJavaLangObjectNull) {


            Model.togglePrepared();
        }
    }
}
