/*
 * Binds one class feature card to a ClassFeatureViewHolder. A header button shows the feature's
 * name, a collapsible area its description, and an editable field its information; a plain View
 * and an image button take colours from the holder. Three objects are observed, each in its own
 * slot: the ClassFeature, the holder and the CharacterClassFeature. Their property changes set
 * bits in mDirtyFlags, which executeBindings turns into targeted view updates. Typed information
 * flows back through informationWatcher, and clicks reach onViewClicked, which toggles the area or
 * asks the holder to save.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterClassFeature;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;

public class ClassFeatureItemBinding2 extends ClassFeatureBindingBase implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found through its binding tag; none is located by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView mboundView0;
    private final View mboundView1;
    private final BaseButton mboundView2;
    private final LinearLayout mboundView3;
    private final BaseTextView mboundView4;
    private final BaseTextInputEditText mboundView5;
    private final BaseImageButtom mboundView6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    /**
     * Writes text typed into mboundView5 into the holder's CharacterClassFeature; if the holder or
     * that feature is missing, the edit is dropped. It is attached only on a full rebind.
     */
    private android.databinding.InverseBindingListener informationWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String informationValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            ClassFeatureViewHolder viewModel = ClassFeatureItemBinding2.this.viewModel;
            CharacterClassFeature characterClassFeature = null;
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The feature is fetched from the holder on each change rather than taken from the
                // last binding pass, so the text goes to the holder's current object.
                characterClassFeature = viewModel.getCharacterClassFeature();


                boolean characterClassFeatureJavaLangObjectNull = false;
                characterClassFeatureJavaLangObjectNull = (characterClassFeature) != (null);
                if (characterClassFeatureJavaLangObjectNull) {




                    characterClassFeature.setInformation(informationValue);
                }
            }
        }
    };
    /**
     * Pending-refresh bits: 0x1 for the ClassFeature's texts, 0x2 for the whole holder, 0x4 for
     * the information text, 0x8 for the expanded state, and 0x10 for a full rebind. The
     * constructor's invalidateAll replaces the starting value of -1 with 0x10.
     */
    private long mDirtyFlags = -1;

    public ClassFeatureItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClassFeatureItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for the ClassFeature, 1 for the view holder, 2 for the
        // CharacterClassFeature.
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
        mCallback3 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x10 appears in every mask executeBindings tests.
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
        // Only id 162 is accepted; other ids return false.
        if (162 == variableId) {
            setViewModel((ClassFeatureViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ClassFeatureViewHolder ViewModel) {
        // Slot 1 holds the holder. Bit 0x2 is in every refresh mask, so a new holder re-reads the
        // feature, the colours, the information and the expanded state.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot forwards to its own handler; an unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeClassFeature((site.com.br.rpg.models.ClassFeature) object, fieldId);
            case 1 :
                return onChangeViewModel((site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder) object, fieldId);
            case 2 :
                return onChangeCharacterClassFeature((site.com.br.rpg.models.CharacterClassFeature) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties change on the ClassFeature counts; it sets 0x1, and mask 0x13 then
     * re-reads the name and description.
     */
    private boolean onChangeClassFeature(site.com.br.rpg.models.ClassFeature ClassFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2 and refreshes everything. 31 sets 0x8, which only 0x1a matches, so only
     * the area's visibility changes. Other holder properties are ignored, so the colours refresh
     * only on a whole-holder change or a full rebind.
     */
    private boolean onChangeViewModel(site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    /**
     * An all-properties change on the CharacterClassFeature sets 0x4; mask 0x16 then re-reads the
     * information and rewrites mboundView5.
     */
    private boolean onChangeCharacterClassFeature(site.com.br.rpg.models.CharacterClassFeature CharacterClassFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during the update
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classFeatureDescription = null;
        site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder viewModel = this.viewModel;
        boolean viewModelIsExpanded = false;
        java.lang.String classFeatureName = null;
        site.com.br.rpg.models.ClassFeature classFeature = null;
        int viewModelLinkColorRes = 0;
        site.com.br.rpg.models.CharacterClassFeature characterClassFeature = null;
        java.lang.String characterClassFeatureInformation = null;
        int viewModelIconColorRes = 0;

        // Nothing is read from the holder unless some bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (((dirtyFlags & 0x1aL) != 0)) {

                        if (viewModel != null) {

                                viewModelIsExpanded = viewModel.isExpanded();
                        }
                }
                if (((dirtyFlags & 0x13L) != 0)) {

                        if (viewModel != null) {

                                classFeature = viewModel.getClassFeature();
                        }

                    // Registration also runs with a null holder, so the previous ClassFeature's
                    // observer is dropped whenever slot 0 is re-read.
                    updateRegistration(0, classFeature);
                        if (classFeature != null) {

                                classFeatureDescription = classFeature.getDescription();
                                classFeatureName = classFeature.getName();
                        }
                }
                if (((dirtyFlags & 0x12L) != 0)) {

                        if (viewModel != null) {

                                // Both colours are read together under 0x12: the secondary accent
                                // becomes mboundView1's background and the accent tints the image
                                // button.
                                viewModelLinkColorRes = viewModel.getSecondaryAccentColor();
                                viewModelIconColorRes = viewModel.getAccentColor();
                        }
                }
                if (((dirtyFlags & 0x16L) != 0)) {

                        if (viewModel != null) {

                                characterClassFeature = viewModel.getCharacterClassFeature();
                        }

                    // As with slot 0, re-registering keeps only the holder's current
                    // CharacterClassFeature observed, or none if it is null.
                    updateRegistration(2, characterClassFeature);
                        if (characterClassFeature != null) {

                            characterClassFeatureInformation = characterClassFeature.getInformation();
                        }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                    android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(viewModelLinkColorRes));
            // ImageView tint lists exist from API 21 on; earlier devices keep the button's own
            // tint while the background colour is still applied.
            if(getBuildSdkInt() >= 21) {
                    this.mboundView6.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelIconColorRes));
            }
        }
        // The watcher, the click listeners and the arrow drawable do not depend on any observed
        // object, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

                    site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.mboundView2, "ic_keyboard_arrow_down_accent");
                    this.mboundView2.setOnClickListener(mCallback3);
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, informationWatcher);
                    this.mboundView6.setOnClickListener(mCallback4);
        }
        // With no holder or ClassFeature, both texts are set to null.
        if ((dirtyFlags & 0x13L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, classFeatureName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, classFeatureDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.mboundView3, viewModelIsExpanded);
        }
        // With no holder or CharacterClassFeature, the information field is given null text.
        if ((dirtyFlags & 0x16L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, characterClassFeatureInformation);
        }
    }

    /**
     * In both cases nothing happens if no holder is bound.
     */
    @Override
    public final void onViewClicked(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(viewId) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder viewModel = this.viewModel;



                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The clicked header button is passed on to the holder.
                    viewModel.toggleExpandButton(callbackArg_0);
                }
            }

            break;
            case 2: {
                site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder viewModel = this.viewModel;



                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from the image button through mCallback4.
                    viewModel.saveCharacterClassFeature();
                }
            }

            break;
        }

    }


}
