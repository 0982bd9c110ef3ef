/*
 * Keeps one skill checklist row in sync with the SkillViewHolder held in the inherited summary
 * field. setSummary and the holder's property callbacks set dirty bits, and executeBindings()
 * later reads the holder once and pushes only the matching values into the checkbox, two
 * visibility-driven text views, the total text, the button label and the divider. Data also flows
 * back two ways: toggling the checkbox writes proficiency into the holder, and the two clickable
 * views route through ViewClickListener into onViewClicked, which calls the holder. Every read and
 * write of the dirty bits holds this binding's lock, so bits set during a pass wait for the next
 * pass.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SkillViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Binds one SkillViewHolder to an eight-view checklist row. Dirty bits: 0x1 new item or property
 * 0, 0x2 property 174, 0x4 property 25, 0x8 property 219, 0x10 property 126, 0x20 property 109,
 * 0x40 full rebind set by invalidateAll().
 */
public class ChecklistItemBinding extends BaseSummaryBinding implements ViewClickListener.ViewHandler {
    /**
     * Both stay null, which tells mapBindings there are no included layouts and no extra views to
     * look up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final BaseCheckBox mboundView1;
    private final BaseTextView mboundView2;
    private final BaseTextView mboundView3;
    private final BaseTextView mboundView4;
    private final BaseButton mboundView5;
    private final BaseImageButtom mboundView6;
    private final View mboundView7;
    /**
     * Each callback wraps this binding with a fixed source id: 1 for mCallback4 and 2 for
     * mCallback5. onViewClicked switches on that id, not on the clicked view.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Runs when the checkbox's checked state changes, once it is attached under bit 0x40, and
     * copies that state into the holder through setProficient. If no holder is set, the change
     * goes nowhere and the checkbox just keeps its new state.
     */
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = mboundView1.isChecked();
            // localize variables for thread safety
            // summary
            SkillViewHolder summary = ChecklistItemBinding.this.summary;
            // summary != null
            boolean summaryJavaLangObjectNull = false;



            summaryJavaLangObjectNull = (summary) != (null);
            if (summaryJavaLangObjectNull) {



                summary.setProficient(checked);
            }
        }
    };

    private ChecklistItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. Slot 0 is the holder, registered in setSummary so that its
        // property changes reach onFieldChange.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseImageButtom) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 1);
        mCallback5 = new ViewClickListener(this, 2);
        // This must stay the last step, because the pass it requests reads the views and callbacks
        // assigned above.
        invalidateAll();
    }
    public ChecklistItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the eight bound views in index order, and the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Replaces all pending bits with 0x40. Every mask executeBindings() tests contains 0x40, so the next pass
     * refreshes each view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit is still waiting for executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 162 is accepted, and its object must be a SkillViewHolder or the cast
        // throws. Any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (162 == variableId) {
            setSummary((SkillViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in every mask executeBindings() tests except the listener-only 0x40, so a new item refreshes
     * every item-derived view.
     */
    @Override
    public void setSummary(SkillViewHolder item) {
        // Re-pointing local field 0 at the new holder stops observing the previous one, so later
        // changes on the old holder set no bits here. A null item just removes the observer.
        updateRegistration(0, item);
        this.summary = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.SkillViewHolder) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.SkillViewHolder Item, int fieldId) {
        // Property 0 means the whole holder changed and sets 0x1. Each other listed id sets a
        // single bit, and unlisted ids return false without setting anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Example: property 25 sets 0x4. In executeBindings, 0x4 & 0x45 is nonzero, while its
            // AND with 0x51, 0x41, 0x49, 0x43 and 0x61 is zero. So only mboundView2's visibility
            // is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getProficientX2()
        boolean itemProficientX2 = false;
        // item.getProficientD2()
        boolean itemProficientD2 = false;
        // item.getSkillTypeName()
        java.lang.String itemSkillTypeName = null;
        // item.getSkillTotalText()
        java.lang.String itemSkillTotalText = null;
        // item.getTextColorSecondary()
        int itemDividerColor = 0;
        // item.getProficient()
        boolean itemProficient = false;

        // Taking and clearing the bits inside the lock means a change raised on another thread
        // during this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        site.com.br.rpg.adapters.viewholders.SkillViewHolder item = this.summary;
        // The holder was read once above so that every view in this pass comes from the same
        // object. 0x7f is the union of all seven bits, so the getters are skipped only when
        // nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {

                // With a null holder, the Boolean getters are not called and safeUnbox turns the
                // null into false. Both markers hide and the checkbox clears, while the texts stay
                // null and the divider color stays 0.
                itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x45L) != 0) {
                itemProficientX2 = ViewDataBinding.safeUnbox(itemJavaLangObjectNull ? item.getProficientX2() : null);
            }
            // 0x51 is 0x40|0x10|0x1, so the total text is re-read on a full rebind, on a new
            // holder or property 0, or when property 126 changes alone.
            if ((dirtyFlags & 0x51L) != 0) {        if (itemJavaLangObjectNull) {




                        itemSkillTotalText = item.getSkillTotalText();
            }
            }
            // 0x41 carries no single-property bit. The divider color is re-read only on a new
            // holder, on property 0 or on a full rebind.
            if ((dirtyFlags & 0x41L) != 0) {        if (itemJavaLangObjectNull) {




                        itemDividerColor = item.getTextColorSecondary();
            }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                itemProficientD2 = ViewDataBinding.safeUnbox(itemJavaLangObjectNull ? item.getProficientD2() : null);
            }
            if ((dirtyFlags & 0x43L) != 0) {
                itemProficient = ViewDataBinding.safeUnbox(itemJavaLangObjectNull ? item.getProficient() : null);
            }
            if ((dirtyFlags & 0x61L) != 0) {        if (itemJavaLangObjectNull) {




                        itemSkillTypeName = item.getSkillTypeName();
            }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            // On the first pass, the checked state is applied before the inverse listener below is
            // attached, so the initial value does not pass back through it into the holder.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemProficient);
        }
        // Listeners are attached only under 0x40, so this happens once after invalidateAll() and not on every
        // item change.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            BindingAdaptersKt.setVisible(this.mboundView2, (boolean) itemProficientX2);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            BindingAdaptersKt.setVisible(this.mboundView3, (boolean) itemProficientD2);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemSkillTotalText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSkillTypeName);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, android.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads summary at click time and does nothing if it is null. Id 1 passes the
        // clicked view on, id 2 takes no argument, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item.showProficiencyDialog(callbackArg_0)
                site.com.br.rpg.adapters.viewholders.SkillViewHolder mItemShowProficiencyDialogEvent = null;
                // Item
                site.com.br.rpg.adapters.viewholders.SkillViewHolder Item = summary;
                // Item != null
                boolean ItemJavaLangObjectNull = false;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {
                    mItemShowProficiencyDialogEvent = Item;
                    // item.showProficiencyDialog(callbackArg_0)
                    mItemShowProficiencyDialogEvent.showProficiencyDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item.rollSkill()
                site.com.br.rpg.adapters.viewholders.SkillViewHolder mItemRollSkill = null;
                // Item != null
                boolean ItemJavaLangObjectNull = false;
                // Item
                site.com.br.rpg.adapters.viewholders.SkillViewHolder Item = summary;



                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {
                    mItemRollSkill = Item;
                    // item.rollSkill()
                    mItemRollSkill.skillRoll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
