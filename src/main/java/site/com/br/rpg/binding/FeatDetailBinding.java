/*
 * Binds a FeatSpecializationItem to a card with a title button, a collapsible layout, description
 * text, an editable information field, a divider and an icon button. Three observables are
 * watched: the item in slot 0, the Feat it returns in slot 1 and the CharacterFeat it returns in
 * slot 2. Changes to each of them set bits in mDirtyFlags. executeBindings calls only the getters
 * whose bits are set, and it re-registers slots 1 and 2 whenever it fetches those objects again.
 * Typing in the information field writes into the CharacterFeat, the title button toggles
 * expansion and the icon button calls save.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.FeatSpecializationItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterFeat;
import site.com.br.rpg.models.Feat;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Two ViewClickListeners, with source ids 1 and 2, route clicks back into onViewClicked.
 */
public class FeatDetailBinding extends BaseFeatBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the item was replaced or fully changed, 0x2 the Feat changed, 0x4 the
     * CharacterFeat changed, 0x8 item property 31 changed, and 0x10 is a full refresh with
     * listener setup.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout layout;
    private final BaseCardView cardView;
    private final View divider;
    private final BaseButton button;
    private final BaseTextInputEditText informationEdit;
    private final BaseTextView descriptionText;
    private final BaseImageButtom iconButton;
    public FeatDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the item, 1 for the Feat and 2 for the CharacterFeat.
        super(bindingComponent, root, 3
            );
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.button = (BaseButton) bindings[2];
        this.button.setTag(null);
        this.layout = (LinearLayout) bindings[3];
        this.layout.setTag(null);
        this.descriptionText = (BaseTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.informationEdit = (BaseTextInputEditText) bindings[5];
        this.informationEdit.setTag(null);
        this.iconButton = (BaseImageButtom) bindings[6];
        this.iconButton.setTag(null);
        setRootTag(root);
        // listeners
        buttonListener = new ViewClickListener(this, 1);
        iconListener = new ViewClickListener(this, 2);
        // The first pass, scheduled here, attaches the click listeners and the text watcher. The
        // watcher field is initialized before this constructor body runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x10. Every mask in executeBindings includes
                // that bit, so all views are refilled.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 162 feeds setFeat, and any other id is rejected with false.
        if (162 == variableId) {
            setFeat((FeatSpecializationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setFeat, and 1 and 2 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFeat((FeatSpecializationItem) object, fieldId);
            case 1 :
                return onChangeFeatName((Feat) object, fieldId);
            case 2 :
                return onChangeCharacterFeat((CharacterFeat) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the observed objects
    private boolean onChangeFeat(FeatSpecializationItem Feat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    private boolean onChangeFeatName(Feat FeatName, int fieldId) {
        // Only fieldId 0 of the Feat is tracked. Any other property event from it is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCharacterFeat(CharacterFeat CharacterFeatInformation, int fieldId) {
        // As with the Feat slot, only fieldId 0 marks the information text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFeat(FeatSpecializationItem Feat) {
        // Switching items moves slot 0 to the new item. Slots 1 and 2 move on the next
        // executeBindings, since 0x1 is in both of their masks.
        updateRegistration(0, Feat);
        this.feat = Feat;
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
            // Taken and cleared under the lock, so bits set during this pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FeatInformation = null;
        FeatSpecializationItem Feat = this.feat;
        java.lang.String FeatNameDescription = null;
        java.lang.String FeatNameName = null;

        int colorAccent = 0;
        int iconTint = 0;

        site.com.br.rpg.models.CharacterFeat CharacterFeatInformation1 = null;
        boolean buttonStyle = false;
        site.com.br.rpg.models.Feat FeatName = null;



        if (((dirtyFlags & 0x1f) != 0)) {


            if (((dirtyFlags & 0x19) != 0)) {

                    // buttonStyle stays false when there is no item, which hides the layout.
                    if (Feat != null) {
                        buttonStyle = Feat.isExpanded();
                    }
            }
            if (((dirtyFlags & 0x13) != 0)) {

                    if (Feat != null) {
                        FeatName = Feat.getFeat();
                    }
                    // Registering the newly fetched Feat, even when it is null, drops the observer
                    // from a Feat the item no longer returns, so stale objects stop causing
                    // rebinds.
                    updateRegistration(1, FeatName);


                    if (FeatName != null) {
                        FeatNameDescription = FeatName.getDescription();
                        FeatNameName = FeatName.getName();
                    }
            }
            if (((dirtyFlags & 0x15) != 0)) {

                    if (Feat != null) {
                        CharacterFeatInformation1 = Feat.getCharacterFeat();
                    }
                    // The same re-registration is done for the CharacterFeat. Its own changes then
                    // arrive as bit 0x4.
                    updateRegistration(2, CharacterFeatInformation1);


                    if (CharacterFeatInformation1 != null) {
                        FeatInformation = CharacterFeatInformation1.getInformation();
                    }
            }
            // Colors are refreshed only by 0x1 or 0x10, never by a single-property change.
            if (((dirtyFlags & 0x11) != 0)) {

                    if (Feat != null) {
                        colorAccent = Feat.getTextColorSecondary();
                        iconTint = Feat.getAccentColor();
                    }
            }
        }
        if (((dirtyFlags & 0x11) != 0)) {

            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(colorAccent));
            // setImageTintList exists only from API 21, so older devices skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }
        if (((dirtyFlags & 0x10L) != 0)) {

                // The arrow drawable, click listeners and text watcher are set once per full
                // refresh. Later passes skip this block.
                BindingAdaptersKt.setDrawableRightByName(this.button, "ic_keyboard_arrow_down_accent");
                this.button.setOnClickListener(buttonListener);
            TextViewBindingAdapter.setTextWatcher(this.informationEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, informationEditandroidTextAttrChanged);
                this.iconButton.setOnClickListener(iconListener);
        }
        if (((dirtyFlags & 0x13) != 0)) {

            TextViewBindingAdapter.setText(this.button, FeatNameName);
            TextViewBindingAdapter.setText(this.descriptionText, FeatNameDescription);
        }
        if (((dirtyFlags & 0x19) != 0)) {

            // Visibility follows isExpanded, which is reread on bit 0x8 or 0x1.
            BindingAdaptersKt.setVisible(this.layout, buttonStyle);
        }
        if (((dirtyFlags & 0x15) != 0)) {

            // setText skips equal text, so text written back from the watcher is not set again.
            TextViewBindingAdapter.setText(this.informationEdit, FeatInformation);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 belongs to the title button's listener and 2 to the icon button's. Both cases
        // do nothing without a bound item.
        switch(sourceId) {
            case 1: {
                // Feat != null
                boolean FeatJavaLangObjectNull = false;
                FeatSpecializationItem Feat = this.feat;


                FeatJavaLangObjectNull = (Feat) != (null);
                if (FeatJavaLangObjectNull) {



                    // The clicked view is passed on to the item.
                    Feat.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Feat != null
                boolean FeatJavaLangObjectNull = false;
                FeatSpecializationItem Feat = this.feat;


                FeatJavaLangObjectNull = (Feat) != (null);
                if (FeatJavaLangObjectNull) {



                    Feat.save();
                }
                break;
            }
        }
    }
    // writes the edited text back into the character feat
    private InverseBindingListener informationEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Watcher callback for each edit. It copies the text into the item's CharacterFeat
            // through setInformation, and is skipped when either the item or its CharacterFeat is
            // null.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(informationEdit);
            // localize variables for thread safety
            FeatSpecializationItem Feat = feat;
            CharacterFeat CharacterFeatInformation = null;
            // Feat != null
            boolean FeatJavaLangObjectNull = false;



            FeatJavaLangObjectNull = (Feat) != (null);
            if (FeatJavaLangObjectNull) {



                CharacterFeatInformation = Feat.getCharacterFeat();


                if (CharacterFeatInformation != null) {
                    CharacterFeatInformation.setInformation(callbackArg_0);
                }
            }
        }
    };

    /**
     * Click listeners built in the constructor and attached only on the 0x10 pass.
     */
    private final android.view.View.OnClickListener buttonListener;
    private final android.view.View.OnClickListener iconListener;
}
