/*
 * Binds an AbilityViewHolder2 to a row with a radio button, an action button and a collapsible
 * details layout. setClassOption stores the holder and subscribes to its changes.
 * onClassOptionChanged turns each reported property id into a dirty bit, and executeBindings later
 * rereads only the getters those bits select. Bit 0x10 marks a full rebind and also installs the
 * arrow drawable and both click listeners. Clicks reach onViewClicked through ViewClickListener
 * and are forwarded to the holder.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AbilityViewHolder2;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public class ClassDetailBinding extends ClassRadioBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    // bit flags of the pending binding updates
    private long dirtyFlags = -1L;
    // views
    private final BaseButton actionButton;
    private final LinearLayout container;
    private final LinearLayout detailsLayout;

    // click listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for another pass instead of being wiped.
        long _flags;
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults are applied when classOption is null: details hidden, no action text,
        // radio unchecked.
        boolean detailsVisibility = false;
        String actionText = null;
        boolean checked = false;
        AbilityViewHolder2 classOption = this.classOption;

        // Bits: 0x1 whole holder, 0x2 field 198, 0x4 field 226, 0x8 field 31, 0x10 full rebind.
        // For example, a change to field 226 leaves only 0x4, so only the mask 0x15 matches and
        // only the action text is read and written.
        if ((_flags & 0x1fL) != 0) {

                    if ((_flags & 0x19L) != 0 && classOption != null) {
                        detailsVisibility = classOption.getExpanded();
                    }
                    if ((_flags & 0x15L) != 0 && classOption != null) {
                        actionText = classOption.getAbilityTypeName();
                    }
                    if ((_flags & 0x13L) != 0 && classOption != null) {
                        checked = classOption.isSpellCasterAbility();
                    }
        }
        // Only a full rebind sets 0x10, so the drawable and listeners are installed once rather
        // than on every property change.
        if ((_flags & 0x10L) != 0) {

            BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_keyboard_arrow_down_accent");
            this.actionButton.setOnClickListener(secondClickListener);
            this.radioButton.setOnClickListener(firstClickListener);
        }
        if ((_flags & 0x19L) != 0) {

            BindingAdaptersKt.setVisible(this.detailsLayout, detailsVisibility);
        }
        if ((_flags & 0x15L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((_flags & 0x13L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
        }
    }

    /**
     * Replaces all pending bits with 0x10, which every mask includes, so the next pass refreshes
     * every view. The constructor calls this to schedule the first bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
    /**
     * Only variable id 162 belongs to this layout. Any other id returns false, and a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setClassOption((AbilityViewHolder2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ClassDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout has 4 views, read by index in the private constructor: 0 container, 1 radio,
        // 2 action button, 3 details.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    private ClassDetailBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
            , (BaseRadioButton) bindings[1]
        );
        this.actionButton = (BaseButton) bindings[2];
        this.actionButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.radioButton.setTag(null);

        setRootTag(view);
        // These ids are the sourceId values onViewClicked switches on: 1 for the radio button, 2
        // for the action button.
        this.firstClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the holder registered in setClassOption. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onClassOptionChanged((AbilityViewHolder2) object, fieldId);
            }
        }
        return false;
    }
    private boolean onClassOptionChanged(AbilityViewHolder2 Object, int fieldId) {
        // Field id 0 means the whole holder changed; its bit 0x1 is in every mask. Unknown ids
        // return false, so nothing is rebound for them.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClassOption(AbilityViewHolder2 Viewholder) {
        // Moves the change listener from the previous holder to the new one before storing it. A
        // null holder just drops the old registration.
        updateRegistration(0, Viewholder);
        this.classOption = Viewholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
           super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, final View view)  {
        switch (sourceId) {
            case 1: {
                AbilityViewHolder2 classOption = this.classOption;
                // classOption != null
                boolean classOptionJavaLangObjectNull = false;



                classOptionJavaLangObjectNull = (classOption) != (null);
                if (classOptionJavaLangObjectNull) {
                    classOption.setSpellCasterAbility();
                }
                break;
            }
            case 2: {
                AbilityViewHolder2 classOption = this.classOption;
                // classOption != null
                boolean classOptionJavaLangObjectNull = false;



                classOptionJavaLangObjectNull = (classOption) != (null);
                if (classOptionJavaLangObjectNull) {
                    classOption.bindView(view);
                }
                break;
            }
        }
    }
}
