/*
 * Binds a DiceRollViewHolder to a card that holds one button and a divider. setModel stores the
 * model, registers it for property changes and sets dirty bit 0x1. onFieldChange turns later
 * property changes into the bits 0x2 and 0x4, and invalidateAll sets the full-refresh bit 0x8.
 * executeBindings takes and clears those bits and writes only the views whose values depend on
 * them. A click on the button calls rollDice on whichever model is bound at that moment.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.adapters.viewholders.DiceRollViewHolder;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;

/**
 * ViewClickListener.ViewHandler lets the listener built in the constructor send button clicks back
 * to onViewClicked.
 */
public class ButtonCardBinding extends ModelCardBinding implements ViewClickListener.ViewHandler {
    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with IDs
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views
     */
    private final BaseButton mActionButton;
    private final BaseCardView mCardView;
    private final View mDividerView;

    /**
     * Additional
     */
    private long mDirtyFlags = -1L;

    /**
     * Click listener of the action button
     */
    private final View.OnClickListener clickListener;


    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     */
    public ButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the 3 bound views in an array: index 0 is the card, 1 the action
        // button and 2 the divider, and the private constructor unpacks them by these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    /**
     * Private constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     * @param objects Objects
     */
    private ButtonCardBinding(DataBindingComponent bindingComponent, View root,
                              Object[] objects) {
        // The 1 is the number of observable slots; slot 0 holds the model that setModel registers.
        super(bindingComponent, root, 1
        );
        this.mCardView = (BaseCardView) objects[0];
        // Clearing the tag removes the marker mapBindings used to find this view; the same is done
        // for each bound view below.
        this.mCardView.setTag(null);
        this.mActionButton = (BaseButton) objects[1];
        this.mActionButton.setTag(null);
        this.mDividerView = (View) objects[2];
        this.mDividerView.setTag(null);
        // setRootTag tags the root with this binding so the binding can later be found from the
        // view.
        this.setRootTag(root);
        // Listeners
        clickListener = new ViewClickListener(this, 1);
        // invalidateAll replaces the starting -1 with the full-refresh bit 0x8, so the first
        // executeBindings writes every value and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because every mask tested in executeBindings
            // (0xf, 0xd, 0xb, 0x9, 0x8) includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; this binding has no includes
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 162 is the same id that setModel passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (162 == variableId) {
            setModel((DiceRollViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DiceRollViewHolder Model) {

        // Update Binding registry
        updateRegistration(0, Model);


        // updateRegistration above puts the model in slot 0 and drops any earlier one, so changes
        // to this model's properties reach onFieldChange with localFieldId 0.
        this.mModel = Model;

        synchronized (this) {
            // Bit 0x1 is in every value mask (0xd, 0xb, 0x9), so a new model causes all three
            // values to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot. Returning true asks for a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DiceRollViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DiceRollViewHolder object, int fieldId) {
        // fieldId 0 is the library's id for a change to all properties, so it is handled like a
        // new model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while the views
        // are being written sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local variables
        java.lang.String ModeldiceIconName = null;
        java.lang.String ModeldiceRollTitle = null;
        int ModeldividerVisibility = 0;
        DiceRollViewHolder Model = mModel;

        // For example, after a change to field 36 alone, dirtyFlags is 0x2: 0xb matches but 0xd
        // and 0x9 do not, so only getDiceIconName is called. With a null model the text and icon
        // name stay null and the color stays 0.
        if ((dirtyFlags & 0xfL) != 0) {
            // Each value is read only when its own flag is dirty
            if ((dirtyFlags & 0xdL) != 0 && Model != null) {
                ModeldiceRollTitle = Model.getDiceRollTitle();
            }
            if ((dirtyFlags & 0x9L) != 0 && Model != null) {
                // The divider color is read only under bits 0x1 or 0x8, so no single property
                // change refreshes it.
                ModeldividerVisibility = Model.getTextColorSecondary();
            }
            if ((dirtyFlags & 0xbL) != 0 && Model != null) {
                ModeldiceIconName = Model.getDiceIconName();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setDrawableRightByName(this.mActionButton, ModeldiceIconName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh; the same final listener object
            // serves for the whole life of the binding.
            this.mActionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mActionButton, ModeldiceRollTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // convertColorToDrawable wraps the int color in a drawable so that setBackground can
            // take it.
            ViewBindingAdapter.setBackground(this.mDividerView, Converters.convertColorToDrawable(ModeldividerVisibility));
        }
    }
    // Listeners
    // callback impl
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // Model
        DiceRollViewHolder Model = mModel;
        // Model != null


        ModelJavaLangObjectNull = (Model) != (null);
        // Model was read into a local once, so a concurrent setModel cannot make it null between
        // the check and the call. With no model the click does nothing, and sourceId is not
        // examined.
        if (ModelJavaLangObjectNull) {


            Model.rollDice();
        }
    }
}
