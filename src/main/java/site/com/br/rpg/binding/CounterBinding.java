/*
 * Binds a HitDiceViewHolder to a counter row with two side buttons, up and down arrow buttons, and
 * a central value button. setModel stores the holder in the inherited model field and subscribes
 * to it. onCharacterChanged turns property ids into dirty bits, and executeBindings rereads only
 * the matching getters to update text, text colors and the value button's right drawable. Each
 * button click reaches onViewClicked with its own id and calls one holder action. Bit 0x10 marks a
 * full rebind and also installs the listeners and arrow drawables.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.HitDiceViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;

public class CounterBinding extends AbilityBinding implements ViewClickListener.ViewHandler  {
    /**
     * Both are null, so mapBindings works without included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // bit flags of the pending binding updates
    private long dirtyFlags = -1L;
    // views
    private final BaseButton firstButton;
    private final BaseButton secondButton;
    private final BaseButton upButton;
    private final BaseButton downButton;
    private final LinearLayout container;
    private final BaseButton valueButton;

    // click listeners
    private final View.OnClickListener valueClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener upClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener downClickListener;

    @Override
    protected void executeBindings() {
        long _flags;
        // The flags are snapshotted and cleared under the lock, so changes made while views are
        // written set new bits for a later pass instead of being lost.
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults are applied when model is null: both colors are 0, which as an ARGB color
        // is fully transparent, and the description is null.
        int countColor = 0;
        int iconColorRes = 0;
        int diceSidesValue = 0;
        String description = null;
        HitDiceViewHolder diceViewHolder = model;

        // Bits: 0x1 whole model, 0x2 field 39, 0x4 field 64, 0x8 field 82, 0x10 full rebind. Mask
        // 0x11 has no property bit, so the accent color is reread only when the model is replaced
        // or everything is invalidated. For example, a change to field 82 alone gives 0x8, and
        // only the value button's text color changes.
        if ((_flags & 0x1fL) != 0) {

                    if ((_flags & 0x13L) != 0 && diceViewHolder != null) {
                        diceSidesValue = diceViewHolder.getHitDicesRot();
                    }
                    if ((_flags & 0x19L) != 0 && diceViewHolder != null) {
                        countColor = diceViewHolder.getUnusedHitDicesColor();
                    }
                    if ((_flags & 0x11L) != 0 && diceViewHolder != null) {
                        iconColorRes = diceViewHolder.getAccentColor();
                    }
                    if ((_flags & 0x15L) != 0 && diceViewHolder != null) {
                        description = diceViewHolder.getUnusedHitDices();
                    }
        }
        // Only reached on a full rebind, so the listeners and arrow icons are set once, not on
        // each property change.
        if ((_flags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(firstClickListener);
            this.secondButton.setOnClickListener(secondClickListener);
            this.upButton.setOnClickListener(upClickListener);
            this.downButton.setOnClickListener(downClickListener);
            this.valueButton.setOnClickListener(valueClickListener);
            BindingAdaptersKt.setDrawableLeftByName(this.upButton, "ic_keyboard_arrow_up_accent");
            BindingAdaptersKt.setDrawableLeftByName(this.downButton, "ic_keyboard_arrow_down_accent");
        }
        if ((_flags & 0x11L) != 0) {
            // Both side buttons share the single accent color read above.
            this.firstButton.setTextColor(iconColorRes);
            this.secondButton.setTextColor(iconColorRes);
        }
            if ((_flags & 0x13L) != 0) {

            // The dice value is boxed before it is handed to the adapter that sets the value
            // button's right drawable.
            BindingAdaptersKt.setDrawableRight(this.valueButton, Integer.valueOf(diceSidesValue));
        }
        if ((_flags & 0x19L) != 0) {

            this.valueButton.setTextColor(countColor);
        }
        if ((_flags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueButton, description);
        }
    }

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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setModel((HitDiceViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public CounterBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout has 6 views, indexed as 0 container, 1 first, 2 second, 3 value, 4 up, 5
        // down.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    private CounterBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1

        );
        this.firstButton = (BaseButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (BaseButton) bindings[2];
        this.secondButton.setTag(null);
        this.upButton = (BaseButton) bindings[4];
        this.upButton.setTag(null);
        this.downButton = (BaseButton) bindings[5];
        this.downButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueButton = (BaseButton) bindings[3];
        this.valueButton.setTag(null);

        setRootTag(view);
        // Ids map to holder actions in onViewClicked: 1 first → addDice, 2 second →
        // deleteLastDice, 3 value → rollHitDice, 4 up → recoverDice, 5 down → useDice. Only the id
        // matters, not the order in which the listeners are created.
        this.valueClickListener = new ViewClickListener(this, 3);
        this.firstClickListener = new ViewClickListener(this, 1);
        this.upClickListener = new ViewClickListener(this, 4);
        this.secondClickListener = new ViewClickListener(this, 2);
        this.downClickListener = new ViewClickListener(this, 5);
        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setModel. A true result makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0: {
                return onCharacterChanged((HitDiceViewHolder) object, fieldId);
            }
        }
        return false;
    }
    private boolean onCharacterChanged(HitDiceViewHolder Object, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1, which every mask includes.
        // Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(HitDiceViewHolder Viewholder) {
        // Moves the change listener to the new holder before storing it. A null holder only drops
        // the old registration.
        updateRegistration(0, Viewholder);
        this.model = Viewholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under variable id 162, then schedules executeBindings.
        notifyPropertyChanged(162);
           super.requestRebind();
    }

    @Override
    public final void onViewClicked(int sourceId, final View view)  {
        switch (sourceId) {
            case 1: {
                HitDiceViewHolder model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.addDice();
                }
                break;
            }
            case 2: {
                HitDiceViewHolder model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.deleteLastDice();
                }
                break;
            }
            case 3: {
                HitDiceViewHolder model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.rollHitDice();
                }
                break;
            }
            case 4: {
                HitDiceViewHolder model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.recoverDice();
                }
                break;
            }
            case 5: {
                HitDiceViewHolder model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.useDice();
                }
                break;
            }
        }
    }
}
