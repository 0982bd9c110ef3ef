/*
 * Binds one AbilityViewHolder to a row of views: title, editable value, subtitle, saving-throw
 * checkbox, total text, icon button, divider and root layout. Property changes on the item set
 * bits in mDirtyFlags and schedule a rebind. executeBindings then calls only the getters whose
 * bits are set and pushes their results into the views. Edits flow the other way too: the text
 * watcher and checkbox listener write into the item, and an icon click calls savingThrowRoll.
 * Every read and write of the flags happens inside synchronized(this).
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AbilityViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseEditText;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Implements ViewHandler so that the single ViewClickListener built in the constructor routes
 * clicks back to onViewClicked with source id 1.
 */
public class CheckItemDetailBinding extends BaseCheckItemBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit set of pending view updates. 0x1 means the item was replaced or all of its properties
     * changed, 0x2 to 0x20 stand for one item property each, and 0x40 is a full refresh that also
     * attaches the listeners. It starts as -1, but the constructor overwrites it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout layout;
    private final BaseImageButtom iconButton;
    private final View divider;
    private final BaseEditText editText;
    private final BaseTextView titleText;
    private final BaseTextView subtitleText;
    private final BaseTextView valueText;
    private final BaseCheckBox checkBox;
    public CheckItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array with the layout's views, in the order the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, used for the check item registered in setCheckItem.
        super(bindingComponent, root, 1
            );
        this.layout = (LinearLayout) bindings[0];
        // Clearing the tags after the views are captured leaves each view's tag free for other
        // code.
        this.layout.setTag(null);
        this.titleText = (BaseTextView) bindings[1];
        this.titleText.setTag(null);
        this.editText = (BaseEditText) bindings[2];
        this.editText.setTag(null);
        this.subtitleText = (BaseTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.checkBox = (BaseCheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.valueText = (BaseTextView) bindings[5];
        this.valueText.setTag(null);
        this.iconButton = (BaseImageButtom) bindings[6];
        this.iconButton.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        iconListener = new ViewClickListener(this, 1);
        // Sets only the 0x40 bit and schedules the first executeBindings, which fills every view
        // and wires the listeners. The inverse listeners are field initializers, so they already
        // exist by then.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until the executeBindings pass that clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted, and it is routed to setCheckItem. Any other id returns
        // false, so the caller knows the variable was ignored.
        if (162 == variableId) {
            setCheckItem((AbilityViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for registered observables. Slot 0 is the check item, so its property events are
        // turned into dirty bits.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckItem((AbilityViewHolder) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the item
    private boolean onChangeCheckItem(AbilityViewHolder CheckItem, int fieldId) {
        // fieldId 0 means every property may have changed, so it sets 0x1, which all of the masks
        // in executeBindings include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown field ids leave the flags alone and return false, so no rebind is requested.
        return false;
    }

    @Override
    public void setCheckItem(AbilityViewHolder CheckItem) {
        // Moves observation from any previous item to the new one, or drops it for null, before
        // storing the field. After that, property events from the old item no longer mark this
        // binding dirty.
        updateRegistration(0, CheckItem);
        this.checkItem = CheckItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CheckItemValueText = null;
        java.lang.String CheckItemTotalText = null;
        java.lang.String CheckItemModifierText = null;
        int colorAccent = 0;
        java.lang.String CheckItemTypeName = null;
        AbilityViewHolder CheckItem = this.checkItem;
        int iconTint = 0;
        java.lang.Boolean CheckItemSavingThrow = null;
        boolean CheckItemSavingThrow1 = false;


        // 0x7f covers every bit. Each inner check then calls just the getters its bits need.
        if (((dirtyFlags & 0x7f) != 0)) {

                if (((dirtyFlags & 0x61) != 0)) {
                    // With a null item the locals keep their defaults, so the views get null text,
                    // zero colors and an unchecked box.
                    if (CheckItem != null) {
                        CheckItemTotalText = CheckItem.getTotalText();
                    }
                }


                if (((dirtyFlags & 0x45) != 0)) {
                    if (CheckItem != null) {
                        CheckItemValueText = CheckItem.getValueText();
                    }
                }


                if (((dirtyFlags & 0x49) != 0)) {
                    if (CheckItem != null) {
                        CheckItemModifierText = CheckItem.getModifierText();
                    }
                }


                if (((dirtyFlags & 0x43) != 0)) {
                    if (CheckItem != null) {
                        CheckItemTypeName = CheckItem.getTypeName();
                    }
                }
                // Colors are reread only when the whole item changes or on a full refresh. No
                // single-property bit falls inside 0x41.
                if (((dirtyFlags & 0x41) != 0)) {
                    if (CheckItem != null) {
                        colorAccent = CheckItem.getTextColorSecondary();
                        iconTint = CheckItem.getAccentColor();
                    }
                }


                if (((dirtyFlags & 0x51) != 0)) {
                    if (CheckItem != null) {
                        CheckItemSavingThrow = CheckItem.getSavingThrow();
                    }


                    // unboxed, null reads as false
                    CheckItemSavingThrow1 = ViewDataBinding.safeUnbox(CheckItemSavingThrow);
                }
            }
        if (((dirtyFlags & 0x43) != 0)) {

            TextViewBindingAdapter.setText(this.titleText, CheckItemTypeName);
        }
        // Listeners are attached only on the 0x40 pass, which the constructor and invalidateAll
        // trigger. Later passes keep the ones already set.
        if (((dirtyFlags & 0x40L) != 0)) {

                BindingAdaptersKt.setEndSelection(this.editText, true);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
                this.iconButton.setOnClickListener(iconListener);
        }
        if (((dirtyFlags & 0x45) != 0)) {

            // The adapter's setText skips text equal to what is shown, so writing back a value the
            // user just typed does not reset the cursor or loop through the watcher.
            TextViewBindingAdapter.setText(this.editText, CheckItemValueText);
        }
        if (((dirtyFlags & 0x49) != 0)) {

            TextViewBindingAdapter.setText(this.subtitleText, CheckItemModifierText);
        }
        if (((dirtyFlags & 0x51) != 0)) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, CheckItemSavingThrow1);
        }
        if (((dirtyFlags & 0x61) != 0)) {

            TextViewBindingAdapter.setText(this.valueText, CheckItemTotalText);
        }
        if (((dirtyFlags & 0x41) != 0)) {

            // setImageTintList exists only from API 21, so on older devices the button keeps its
            // own tint.
            if (getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorAccent));
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // CheckItem != null
        boolean CheckItemJavaLangObjectNull = false;
        AbilityViewHolder CheckItem = this.checkItem;


        CheckItemJavaLangObjectNull = (CheckItem) != (null);
        if (CheckItemJavaLangObjectNull) {



            CheckItem.savingThrowRoll();
        }
    }
    // writes the edited text back into the item
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change from the watcher attached in executeBindings. It reads the
            // current text and stores it with setValueText, and does nothing while no item is
            // bound.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // CheckItem != null
            boolean CheckItemJavaLangObjectNull = false;
            AbilityViewHolder CheckItem = checkItem;



            CheckItemJavaLangObjectNull = (CheckItem) != (null);
            if (CheckItemJavaLangObjectNull) {




                CheckItem.setValueText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // writes the checkbox state back into the item
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires from the checked-change listener and stores the state boxed as a Boolean. With
            // no item bound, the change is not recorded.
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // CheckItem != null
            boolean CheckItemJavaLangObjectNull = false;
            AbilityViewHolder CheckItem = checkItem;



            CheckItemJavaLangObjectNull = (CheckItem) != (null);
            if (CheckItemJavaLangObjectNull) {




                CheckItem.setSavingThrow(java.lang.Boolean.valueOf(callbackArg_0));
            }
        }
    };

    /**
     * Holds the ViewClickListener with source id 1 that executeBindings attaches to the icon
     * button.
     */
    private final android.view.View.OnClickListener iconListener;
}
