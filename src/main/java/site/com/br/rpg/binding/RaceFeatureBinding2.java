/*
 * Keeps a collapsible race-feature card in sync with a RaceFeatureSpecializationItem and the two
 * objects it returns. A RaceFeature supplies the title and a description shown in a plain text
 * view, and a CharacterRaceFeature supplies editable information text. The item is observed as
 * local field 2 and the two features as fields 0 and 1, each mapped to its own dirty bit.
 * executeBindings() reads the item once and refreshes only the views whose masks match. Typing in
 * the information input writes back into the character feature, and two click listeners route
 * through onViewClicked to toggle or save via the item.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterRaceFeature;
import site.com.br.rpg.models.RaceFeature;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Binds one RaceFeatureSpecializationItem to a collapsible card. Dirty bits: 0x1 character feature
 * changed, 0x2 race feature changed, 0x4 new item or property 0, 0x8 property 31, 0x10 full rebind
 * set by invalidateAll().
 */
public class RaceFeatureBinding2 extends RaceFeatureBindingBase implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView mboundView0;
    private final View mboundView1;
    private final BaseButton mboundView2;
    private final LinearLayout mboundView3;
    private final BaseTextView mboundView4;
    private final BaseTextInputEditText mboundView5;
    private final BaseImageButtom mboundView6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Fires on text changes in mboundView5 once its watcher is attached under 0x10, and stores the
     * text as the character feature's information. Nothing is written when the item or that
     * feature is null.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String information = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // Item.getCharacterRaceFeature()
            CharacterRaceFeature characterFeature = null;
            // Item != null
            boolean ItemJavaLangObjectNull = false;
            // characterFeature != null
            boolean characterFeatureJavaLangObjectNull = false;
            // Item
            site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem Item = item;



            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {

                characterFeature = Item.getCharacterRaceFeature();

                characterFeatureJavaLangObjectNull = (characterFeature) != (null);
                if (characterFeatureJavaLangObjectNull) {



                    characterFeature.setInformation(information);
                }
            }
        }
    };

    private RaceFeatureBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields. Field 0 is the character feature and field 1 the race
        // feature, both registered in executeBindings(). Field 2 is the item, registered in
        // setItem.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseImageButtom) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        // Id 1 toggles the card from mboundView2, and id 2 saves it from mboundView6,
        // matching handleClick. This card has no move-up action.
        mCallback1 = new ViewClickListener(this, 1);
        // This runs after every view and callback field is assigned, because the pass it requests
        // reads them.
        invalidateAll();
    }
    public RaceFeatureBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven bound views here, since this card has one text input and one icon
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Replaces pending bits with 0x10. Every mask in executeBindings() contains 0x10, so the next pass does a
     * full refresh and wires the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 162 is accepted, and the object must be a RaceFeatureSpecializationItem or the
        // cast throws. Other ids return false.
        if (162 == variableId) {
            setItem((RaceFeatureSpecializationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is local field 2, so a new item sets 0x4 here, not 0x1. 0x4 is in every data mask
     * executeBindings() tests.
     */
    @Override
    public void setItem(RaceFeatureSpecializationItem item) {
        // Re-pointing field 2 stops observing the old item. Its two features are re-registered on
        // the next pass, because bit 0x4 is in both masks 0x15 and 0x16.
        updateRegistration(2, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 routes to the character feature, field 1 to the race feature and field 2 to the
        // item. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCharacterFeature((site.com.br.rpg.models.CharacterRaceFeature) object, fieldId);
            case 1 :
                return onChangeFeature((site.com.br.rpg.models.RaceFeature) object, fieldId);
            case 2 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only property 0 counts. It sets 0x1, which appears only in mask 0x15, so just the
     * information input is rewritten.
     */
    private boolean onChangeCharacterFeature(CharacterRaceFeature CharacterFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only property 0 counts. It sets 0x2, which appears only in mask 0x16, so just the title and
     * description are re-read.
     */
    private boolean onChangeFeature(RaceFeature Feature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(RaceFeatureSpecializationItem Item, int fieldId) {
        // Property 0 sets 0x4, which is in every data mask. Property 31 sets 0x8, which appears
        // only in 0x1c, so it only re-evaluates whether the body is shown. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // localize variables for thread safety
        // itemFeature.getName()
        String itemFeatureName = null;
        // item.isVisible()
        boolean itemVisibility = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // itemFeature.getDescription()
        String itemFeatureDescription = null;
        // item.getCharacterRaceFeature()
        CharacterRaceFeature itemCharacterFeature = null;
        // itemCharacterFeature != null
        boolean itemCharacterFeatureJavaLangObjectNull = false;
        // item.getRaceFeature()
        RaceFeature itemFeature = null;
        // itemCharacterFeature.getInformation()
        String itemCharacterFeatureInformation = null;
        // item.getTextColorSecondary()
        int itemDividerColor = 0;
        // item.getAccentColor()
        int itemDividerTintColor = 0;

        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        RaceFeatureSpecializationItem item = this.item;

        // The item was read once above so that this pass sees one object. 0x1f is the union of all
        // five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read item != null
                itemJavaLangObjectNull = (item) != (null);
            // With a null item, isExpanded() is not called and the body is hidden.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read item.isVisible()
                itemVisibility = itemJavaLangObjectNull ? item.isExpanded() : false;

            }
            // Example: after the character feature fires property 0, dirtyFlags is 0x1. 0x1 & 0x15
            // is nonzero, so this block re-reads that feature and its information. 0x1c, 0x14 and
            // 0x16 all give zero, so nothing else is touched.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read item.getCharacterRaceFeature()
                    itemCharacterFeature = itemJavaLangObjectNull ? item.getCharacterRaceFeature() : null;
                    // Registering again replaces the observer on field 0. Passing null, when the
                    // item or its character feature is missing, removes it.
                    updateRegistration(0, itemCharacterFeature);
                        // read item.getCharacterRaceFeature() != null
                        itemCharacterFeatureJavaLangObjectNull = (itemCharacterFeature) != (null);

                if (itemCharacterFeatureJavaLangObjectNull) {
                    itemCharacterFeatureInformation = itemCharacterFeature.getInformation();
                }
            }
            // 0x14 has no single-property bit, so colors change only on a new item, on property 0
            // or on a full rebind.
            if ((dirtyFlags & 0x14L) != 0) {     if (itemJavaLangObjectNull) {




                    itemDividerColor = item.getTextColorSecondary();
                itemDividerTintColor = item.getAccentColor();
            }
            }
            // The race feature is observed through field 1. When it is null, the name and
            // description stay null.
            if ((dirtyFlags & 0x16L) != 0) {
                // read item.getRaceFeature()
                itemFeature = itemJavaLangObjectNull ? item.getRaceFeature() : null;
                updateRegistration(1, itemFeature);
                if (itemFeature != null) {
                    itemFeatureDescription = itemFeature.getDescription();
                    itemFeatureName = itemFeature.getName();
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));

            // setImageTintList exists only from API 21, so older devices keep the save icon's own
            // tint.
            if(getBuildSdkInt() >= 21) {
                this.mboundView6.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemDividerTintColor));
            }
        }
        // The arrow drawable and the listeners are set only under 0x10, once after invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setDrawableRightByName(this.mboundView2, "ic_keyboard_arrow_down_accent");
            this.mboundView2.setOnClickListener(mCallback1);
            // The watcher is attached before the information setText further down in this pass. On
            // the first pass, text set from the character feature can therefore pass through the
            // inverse listener back into it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The feature name becomes the toggle button's title, and the description goes to the
            // plain text view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFeatureName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFeatureDescription);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdaptersKt.setVisible(this.mboundView3, (boolean) itemVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCharacterFeatureInformation);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads item at click time and is a no-op when it is null. Any id other than 1
        // or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item.toggleOpenClose(callbackArg_0)
                site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem itemToggleOpenCloseEvent = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemToggleOpenCloseEvent = item;
                    // item.toggleOpenClose(callbackArg_0)
                    itemToggleOpenCloseEvent.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item.save()
                site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem itemSave = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemSave = item;
                    // item.save()
                    itemSave.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
