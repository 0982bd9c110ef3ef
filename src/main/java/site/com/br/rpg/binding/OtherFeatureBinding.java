/*
 * Keeps a collapsible other-feature card in sync with an OtherFeatureSpecializationItem and the
 * CharacterOtherFeature it returns. The item is observed as local field 0 and its feature as local
 * field 1. Changes from either set dirty bits, and executeBindings() reads the item once and
 * refreshes only the title, the body visibility, the colors or the feature texts whose masks
 * match. Edits in the two text inputs flow back into the feature's name and description. Three
 * click listeners route through onViewClicked to toggle, save or delete via the item. Every read
 * and write of the dirty bits holds this binding's lock.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterOtherFeature;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

/**
 * Binds one OtherFeatureSpecializationItem to a collapsible card. Dirty bits: 0x1 new item or
 * property 0, 0x2 item property 179 or a feature change, 0x4 property 94, 0x8 property 31, 0x10
 * full rebind set by invalidateAll().
 */
public class OtherFeatureBinding extends OtherFeatureBindingBase implements ViewClickListener.ViewHandler {
    /**
     * Both stay null, so mapBindings expects no included layouts and no id-only views for this
     * card.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView mboundView0;
    private final View mboundView1;
    private final BaseButton mboundView2;
    private final LinearLayout mboundView3;
    private final BaseTextInputEditText mboundView4;
    private final BaseTextInputEditText mboundView5;
    private final BaseImageButtom mboundView6;
    private final BaseImageButtom mboundView7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    /**
     * Fires on text changes in mboundView4 once its watcher is attached under 0x10, and stores the
     * text as the feature's name. Nothing is written when the item or its feature is null.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String name = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // Item.getCharacterOtherFeature()
            CharacterOtherFeature feature = null;
            // Item != null
            boolean ItemJavaLangObjectNull = false;
            // feature != null
            boolean FeatureJavaLangObjectNull = false;
            // Item
            site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem Item = item;



            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {

                feature = Item.getCharacterOtherFeature();

                FeatureJavaLangObjectNull = (feature) != (null);
                if (FeatureJavaLangObjectNull) {



                    feature.setName(name);
                }
            }
        }
    };
    /**
     * This mirrors the name listener for mboundView5 and setDescription. Both fetch the feature
     * from the item at the time of each text change, so edits land on whatever feature the item
     * returns then.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String description = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // Item.getCharacterOtherFeature()
            CharacterOtherFeature feature = null;
            // feature != null
            boolean featureJavaLangObjectNull = false;
            // Item != null
            boolean ItemJavaLangObjectNull = false;
            // Item
            site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem Item = item;



            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {

                feature = Item.getCharacterOtherFeature();


                featureJavaLangObjectNull = (feature) != (null);
                if (featureJavaLangObjectNull) {




                    feature.setDescription(description);
                }
            }
        }
    };

    private OtherFeatureBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields. Field 0 holds the item passed to setItem, and field 1 holds
        // the feature registered inside executeBindings().
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseImageButtom) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (BaseImageButtom) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ViewClickListener(this, 1);
        mCallback9 = new ViewClickListener(this, 2);
        // Ids 1 to 3 are handleClick's cases. 1 toggles the card from mboundView2, 2 saves it
        // from mboundView6, and 3 asks to delete it from mboundView7.
        mCallback10 = new ViewClickListener(this, 3);
        // This comes last because the pass it requests reads every view and callback field
        // assigned above.
        invalidateAll();
    }
    public OtherFeatureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the eight bound views in index order for the private constructor to
        // unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Replaces pending bits with 0x10. Every mask executeBindings() tests contains 0x10, so the next pass
     * refreshes all views and wires the listeners.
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
        // Only id 162 is accepted, and the object must be an OtherFeatureSpecializationItem or the
        // cast throws. Other ids return false.
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((OtherFeatureSpecializationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is in every data mask of executeBindings(), so a new item refreshes the title, visibility, colors
     * and feature text.
     */
    @Override
    public void setItem(OtherFeatureSpecializationItem item) {
        // Re-pointing field 0 stops observing the previous item, so its later changes set no bits
        // here. The feature in field 1 is re-registered on the pass this call requests, because
        // 0x1 is in mask 0x13.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    /**
     * Local field 0 is the item, and local field 1 is the feature read in executeBindings(). Other ids report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem) object, fieldId);
            case 1 :
                return onChangeFeature((site.com.br.rpg.models.CharacterOtherFeature) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem Item, int fieldId) {
        // Property 0 sets 0x1, and 94, 31 and 179 each set one bit. Unlisted ids return false.
        // Example: property 31 sets 0x8, and only mask 0x19 contains it, so only mboundView3's
        // visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only property 0 of the feature counts. It sets 0x2, the same bit as item property 179. 0x2
     * appears only in mask 0x13, so just the name and description inputs are rewritten.
     */
    private boolean onChangeFeature(CharacterOtherFeature Feature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // localize variables for thread safety
        // item.isVisible()
        boolean itemVisibility = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getTitle()
        String itemTitle = null;
        // itemFeature.getName()
        String itemFeatureName = null;
        // itemFeature.getDescription()
        String itemFeatureDescription = null;
        // item.getCharacterOtherFeature()
        CharacterOtherFeature itemFeature = null;
        // item.getTextColorSecondary()
        int itemDividerColor = 0;
        // item.getAccentColor()
        int itemDividerTintColor = 0;

        synchronized(this) {
            // Snapshotting and clearing the bits under the lock means a change raised during the
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem item = this.item;

        // The item was read once above so that every view in this pass uses the same object. 0x1f
        // covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read item != null
                itemJavaLangObjectNull = (item) != (null);
            // Visibility comes from isExpanded(). A null item yields false, which hides the body.
            if ((dirtyFlags & 0x19L) != 0) {
                // read item.isVisible()
                itemVisibility = itemJavaLangObjectNull ? item.isExpanded() : false;

            }
            // 0x15 is 0x10|0x4|0x1, so the title is re-read on a full rebind, on a new item or
            // property 0, or on property 94 alone.
            if ((dirtyFlags & 0x15L) != 0) {
                // read item.getTitle()
                itemTitle = itemJavaLangObjectNull ? item.getTitle() : null;
            }
            // Colors are re-read only on a new item, on property 0 or on a full rebind, because
            // 0x11 has no single-property bit.
            if ((dirtyFlags & 0x11L) != 0) {        if (itemJavaLangObjectNull) {




                    itemDividerColor = item.getTextColorSecondary();
                itemDividerTintColor = item.getAccentColor();
            }
            }
            // The feature is passed as local field 1, the id that onFieldChange(int, Object, int) routes to
            // onChangeFeature.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read item.getCharacterOtherFeature()
                    itemFeature = itemJavaLangObjectNull ? item.getCharacterOtherFeature() : null;
                    // Registering again swaps out any previously observed feature, so a replaced
                    // feature stops setting bits. A null feature just removes the observer on
                    // field 1.
                    updateRegistration(1, itemFeature);

                // With no feature, the name and description stay null and both inputs receive null
                // text.
                if (itemFeature != null) {
                    itemFeatureName = itemFeature.getName();
                    itemFeatureDescription = itemFeature.getDescription();
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // With a null item, both colors stay 0, so the divider is fully transparent.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(itemDividerColor));

            // setImageTintList exists only from API 21, so on older devices the save and delete
            // icons keep their own tint.
            if(getBuildSdkInt() >= 21) {
                this.mboundView6.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemDividerTintColor));
                this.mboundView7.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(itemDividerTintColor));
            }
        }
        // The arrow drawable and all listeners are set only under 0x10, once after invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setDrawableRightByName(this.mboundView2, "ic_keyboard_arrow_down_accent");
            this.mboundView2.setOnClickListener(mCallback8);
            // These watchers have no before, on or after callbacks, only the inverse listeners.
            // Because they are attached before the setText calls further down in the same pass,
            // text set from the feature can pass through those listeners back into it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The toggle button doubles as the card title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdaptersKt.setVisible(this.mboundView3, (boolean) itemVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFeatureName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemFeatureDescription);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Each case reads item at click time and does nothing when it is null. Id 1 passes the
        // clicked view to toggleExpandButton, and ids 2 and 3 call the item with no argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item.toggleOpenClose(callbackArg_0)
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem itemToggleOpenCloseEvent = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem item = this.item;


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
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem itemSave = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemSave = item;
                    // item.save()
                    itemSave.save();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item.showDeleteDialog()
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem itemShowDeleteDialog = null;
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem item = this.item;


                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    itemShowDeleteDialog = item;
                    // item.showDeleteDialog()
                    itemShowDeleteDialog.showDeleteDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
