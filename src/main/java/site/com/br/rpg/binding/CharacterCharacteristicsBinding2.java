/*
 * Binds a character-characteristics screen to a CharacterCharacteristicsViewModel in both
 * directions. It reads the view model's getters into fourteen text inputs, two input-layout hints
 * and two images. Fourteen InverseBindingListener fields push user edits back through the matching
 * setters. Shared state is mDirtyFlags, a bit set guarded by synchronized(this). invalidateAll,
 * setViewModel and onViewModelPropertyChanged set bits, and executeBindings takes and clears them,
 * then refreshes only the views whose mask they hit. Text watchers are attached only on a full
 * pass started by invalidateAll, which the constructor runs once.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextInputLayout;
import site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel;

/**
 * Holds its view references in final fields filled once by the private constructor. viewModel,
 * icon and the other views passed to super live in CharacterCharacteristicsBinding.
 */
public class CharacterCharacteristicsBinding2 extends CharacterCharacteristicsBinding {
    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views looked up by resource id rather than by binding tag, each mapped to its slot in the
     * 22-entry bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 19, 20 and 21 are only handed to the superclass constructor; this class never
        // binds data to them.
        sViewsWithIds.put(R.id.btnAparenciaPersonagem, 19);
        sViewsWithIds.put(R.id.layoutCaracteristicasPersonagem, 20);
        sViewsWithIds.put(R.id.btnAliadosOrganizacoes, 21);
    }

    // views
    private final NestedScrollView rootScrollView;
    /**
     * Slot 1; shows getCharacterImgUrl, with ic_character as the fallback drawable passed to
     * loadImage.
     */
    private final ImageView characterImageView;

    // listeners
    private InverseBindingListener firstEditListener = new InverseBindingListener() {
        // Runs when firstInput's text changes: reads its current text and writes it to
        // setAdditionalFeatures. The other thirteen listeners follow the same pattern for their
        // own input and setter.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstInput);

            // Reads the field at call time, not at listener creation, so edits reach whichever
            // view model was set last without re-attaching watchers.
            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            // With no view model set, the typed text is dropped and only the widget keeps it.
            if (viewModelJavaLangObjectNull) {
                viewModel.setAdditionalFeatures(textString);
            }
        }
    };
    private InverseBindingListener secondEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // secondInput (slot 11) carries personality traits.
            String textString = TextViewBindingAdapter.getTextString(secondInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setPersonalityTraits(textString);
            }
        }
    };
    private InverseBindingListener thirdEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // thirdInput (slot 12) carries ideals.
            String textString = TextViewBindingAdapter.getTextString(thirdInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setIdeals(textString);
            }
        }
    };
    private InverseBindingListener fourthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fourthInput (slot 13) carries bonds.
            String textString = TextViewBindingAdapter.getTextString(fourthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setBonds(textString);
            }
        }
    };
    private InverseBindingListener fifthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fifthInput (slot 14) carries flaws.
            String textString = TextViewBindingAdapter.getTextString(fifthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setFlaws(textString);
            }
        }
    };
    private InverseBindingListener sixthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // sixthInput (slot 16) carries allies and organizations.
            String textString = TextViewBindingAdapter.getTextString(sixthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setAlliesOrganizations(textString);
            }
        }
    };
    private InverseBindingListener seventhEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // seventhInput (slot 17) carries treasure.
            String textString = TextViewBindingAdapter.getTextString(seventhInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setTreasure(textString);
            }
        }
    };
    private InverseBindingListener eighthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // eighthInput (slot 18) carries the backstory.
            String textString = TextViewBindingAdapter.getTextString(eighthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setBackstory(textString);
            }
        }
    };
    private InverseBindingListener ninthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // ninthInput (slot 2) carries age.
            String textString = TextViewBindingAdapter.getTextString(ninthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setAge(textString);
            }
        }
    };
    private InverseBindingListener tenthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tenthInput (slot 4) carries height; its hint comes from firstLayout.
            String textString = TextViewBindingAdapter.getTextString(tenthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setHeight(textString);
            }
        }
    };
    private InverseBindingListener eleventhEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // eleventhInput (slot 6) is written back through setWeight but filled from
            // getWeightText.
            String textString = TextViewBindingAdapter.getTextString(eleventhInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setWeight(textString);
            }
        }
    };
    private InverseBindingListener twelfthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // twelfthInput (slot 7) carries eyes.
            String textString = TextViewBindingAdapter.getTextString(twelfthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setEyes(textString);
            }
        }
    };
    private InverseBindingListener thirteenthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // thirteenthInput (slot 8) carries skin.
            String textString = TextViewBindingAdapter.getTextString(thirteenthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setSkin(textString);
            }
        }
    };
    private InverseBindingListener fourteenthEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // fourteenthInput (slot 9) carries hair.
            String textString = TextViewBindingAdapter.getTextString(fourteenthInput);

            CharacterCharacteristicsViewModel viewModel = CharacterCharacteristicsBinding2.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                viewModel.setHair(textString);
            }
        }
    };

    private final BaseTextInputEditText firstInput;
    private final BaseTextInputEditText secondInput;
    private final BaseTextInputEditText thirdInput;
    private final BaseTextInputEditText fourthInput;
    private final BaseTextInputEditText fifthInput;
    private final BaseTextInputEditText sixthInput;
    private final BaseTextInputEditText seventhInput;
    private final BaseTextInputEditText eighthInput;
    private final BaseTextInputEditText ninthInput;
    /**
     * Slot 3; receives getHeightLabel as its hint.
     */
    private final BaseTextInputLayout firstLayout;
    private final BaseTextInputEditText tenthInput;
    /**
     * Slot 5; receives getWeightLabel as its hint.
     */
    private final BaseTextInputLayout secondLayout;
    private final BaseTextInputEditText eleventhInput;
    private final BaseTextInputEditText twelfthInput;
    private final BaseTextInputEditText thirteenthInput;
    private final BaseTextInputEditText fourteenthInput;
    /**
     * Bit layout: 0x1 is view model replaced or whole-object change, 0x2 through 0x40000 are one
     * per observed property, and 0x80000 is full rebind. Starts at -1 (every bit) until the
     * constructor's invalidateAll overwrites it with 0x80000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 22 views under root and stores them in an array indexed by slot, then delegates to
     * the private constructor.
     */
    public CharacterCharacteristicsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CharacterCharacteristicsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field (id 0, the view model) and passes slots 21, 19, 15
        // and 20 up. Slot 15 becomes the icon field used below.
        super(bindingComponent, root, 1
            , (BaseButton) bindings[21]
            , (BaseButton) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (LinearLayout) bindings[20]
            );
        // Each bound view has its tag cleared after mapping, so only the stored reference is used
        // from here on.
        this.icon.setTag(null);
        // Slot 0 is the root view itself.
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.characterImageView = (android.widget.ImageView) bindings[1];
        this.characterImageView.setTag(null);
        this.firstInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[10];
        this.firstInput.setTag(null);
        this.secondInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[11];
        this.secondInput.setTag(null);
        this.thirdInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[12];
        this.thirdInput.setTag(null);
        this.fourthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[13];
        this.fourthInput.setTag(null);
        this.fifthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[14];
        this.fifthInput.setTag(null);
        this.sixthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[16];
        this.sixthInput.setTag(null);
        this.seventhInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[17];
        this.seventhInput.setTag(null);
        this.eighthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[18];
        this.eighthInput.setTag(null);
        this.ninthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[2];
        this.ninthInput.setTag(null);
        this.firstLayout = (site.com.br.rpg.utils.customs.BaseTextInputLayout) bindings[3];
        this.firstLayout.setTag(null);
        this.tenthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4];
        this.tenthInput.setTag(null);
        this.secondLayout = (site.com.br.rpg.utils.customs.BaseTextInputLayout) bindings[5];
        this.secondLayout.setTag(null);
        this.eleventhInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[6];
        this.eleventhInput.setTag(null);
        this.twelfthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[7];
        this.twelfthInput.setTag(null);
        this.thirteenthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[8];
        this.thirteenthInput.setTag(null);
        this.fourteenthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[9];
        this.fourteenthInput.setTag(null);
        // Tags the root so the binding can be found again from its view.
        setRootTag(root);
        // Must run last, after every final view field is assigned, because it schedules the first
        // executeBindings pass that touches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80000 alone is enough, since every mask in
                // executeBindings includes it, so all views refresh and the text watchers get
                // attached.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the id setViewModel announces through notifyPropertyChanged. Any other id returns
        // false so the caller knows this binding ignored it.
        if (95 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed.
            setViewModel((CharacterCharacteristicsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterCharacteristicsViewModel viewModel) {
        // Moves the property-change listener for local field 0 from the old view model to the new
        // one. Later changes then arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every per-view mask, so a new view model rereads every getter. It leaves
            // 0x80000 clear, so watchers are not attached again; the listeners read the field live
            // anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Coalesces with other pending requests into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setViewModel.
        switch (localFieldId) {
            case 0 :
                // The return value tells the caller whether a rebind is needed.
                return onViewModelPropertyChanged((site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel) object, fieldId);
        }
        return false;
    }

    // Each observed property id of the view model marks its own dirty bit
    private boolean onViewModelPropertyChanged(site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel viewModel, int fieldId) {
        // Translates a view-model property id into its dirty bit. For example, id 134 sets 0x4,
        // and 0x4 matches only the ninthInput mask 0x80005, so a rebind calls getAge and sets that
        // input alone.
        switch (fieldId) {
            // Id 0 sets the same bit as replacing the view model, so every view refreshes.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Character image.
            case 224: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Age, shown in ninthInput.
            case 134: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Height label, used as firstLayout's hint.
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Height, shown in tenthInput.
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Weight label, used as secondLayout's hint.
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Weight text, shown in eleventhInput.
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // Eyes, shown in twelfthInput.
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // Skin, shown in thirteenthInput.
            case 165: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // Hair, shown in fourteenthInput.
            case 225: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // Additional features, shown in firstInput.
            case 114: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // Personality traits, shown in secondInput.
            case 66: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // Ideals, shown in thirdInput.
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // Bonds, shown in fourthInput.
            case 190: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // Flaws, shown in fifthInput.
            case 213: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // Ally image, shown in icon.
            case 53: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // Allies and organizations, shown in sixthInput.
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            // Treasure, shown in seventhInput.
            case 115: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            // Backstory, shown in eighthInput.
            case 102: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        // Unlisted property ids return false and mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCharacterImage = null;
        java.lang.String viewModelSeventhText = null;
        java.lang.String viewModelSecondHint = null;
        java.lang.String viewModelFourteenthText = null;
        java.lang.String viewModelIconImage = null;
        java.lang.String viewModelFourthText = null;
        java.lang.String viewModelFifthText = null;
        java.lang.String viewModelNinthText = null;
        java.lang.String viewModelFirstHint = null;
        java.lang.String viewModelFirstText = null;
        java.lang.String viewModelEleventhText = null;
        java.lang.String viewModelTwelfthText = null;
        java.lang.String viewModelEighthText = null;
        java.lang.String viewModelThirdText = null;
        java.lang.String viewModelTenthText = null;
        java.lang.String viewModelSecondText = null;
        java.lang.String viewModelSixthText = null;
        java.lang.String viewModelThirteenthText = null;
        // Local copy, so a concurrent setViewModel can't swap the object partway through this
        // pass.
        site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel viewModel = this.viewModel;

        // 0xfffff covers all twenty bits in use.
        if ((dirtyFlags & 0xfffffL) != 0) {



                // Each mask is the property's own bit plus 0x1 plus 0x80000. For example, 0x80003
                // reads the image on a full rebind, a new view model, or id 224. With a null view
                // model every value stays null.
                if (((dirtyFlags & 0x80003L) != 0) && (viewModel != null)) {
                    // read viewModel.characterImage
                    viewModelCharacterImage = viewModel.getCharacterImgUrl();
                }
                if (((dirtyFlags & 0xa0001L) != 0) && (viewModel != null)) {
                    // read viewModel.seventhText
                    viewModelSeventhText = viewModel.getTreasure();
                }
                if (((dirtyFlags & 0x80021L) != 0) && (viewModel != null)) {
                    // read viewModel.secondHint
                    viewModelSecondHint = viewModel.getWeightLabel();
                }
                if (((dirtyFlags & 0x80201L) != 0) && (viewModel != null)) {
                    // read viewModel.fourteenthText
                    viewModelFourteenthText = viewModel.getHair();
                }
                if (((dirtyFlags & 0x88001L) != 0) && (viewModel != null)) {
                    // read viewModel.iconImage
                    viewModelIconImage = viewModel.getAllyImgUrl();
                }
                if (((dirtyFlags & 0x82001L) != 0) && (viewModel != null)) {
                    // read viewModel.fourthText
                    viewModelFourthText = viewModel.getBonds();
                }
                if (((dirtyFlags & 0x84001L) != 0) && (viewModel != null)) {
                    // read viewModel.fifthText
                    viewModelFifthText = viewModel.getFlaws();
                }
                if (((dirtyFlags & 0x80005L) != 0) && (viewModel != null)) {
                    // read viewModel.ninthText
                    viewModelNinthText = viewModel.getAge();
                }
                if (((dirtyFlags & 0x80009L) != 0) && (viewModel != null)) {
                    // read viewModel.firstHint
                    viewModelFirstHint = viewModel.getHeightLabel();
                }
                if (((dirtyFlags & 0x80401L) != 0) && (viewModel != null)) {
                    // read viewModel.firstText
                    viewModelFirstText = viewModel.getAdditionalFeatures();
                }
                if (((dirtyFlags & 0x80041L) != 0) && (viewModel != null)) {
                    // read viewModel.eleventhText
                    viewModelEleventhText = viewModel.getWeightText();
                }
                if (((dirtyFlags & 0x80081L) != 0) && (viewModel != null)) {
                    // read viewModel.twelfthText
                    viewModelTwelfthText = viewModel.getEyes();
                }
                if (((dirtyFlags & 0xc0001L) != 0) && (viewModel != null)) {
                    // read viewModel.eighthText
                    viewModelEighthText = viewModel.getBackstory();
                }
                if (((dirtyFlags & 0x81001L) != 0) && (viewModel != null)) {
                    // read viewModel.thirdText
                    viewModelThirdText = viewModel.getIdeals();
                }
                if (((dirtyFlags & 0x80011L) != 0) && (viewModel != null)) {
                    // read viewModel.tenthText
                    viewModelTenthText = viewModel.getHeight();
                }
                if (((dirtyFlags & 0x80801L) != 0) && (viewModel != null)) {
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.getPersonalityTraits();
                }
                if (((dirtyFlags & 0x90001L) != 0) && (viewModel != null)) {
                    // read viewModel.sixthText
                    viewModelSixthText = viewModel.getAlliesOrganizations();
                }
                if (((dirtyFlags & 0x80101L) != 0) && (viewModel != null)) {
                    // read viewModel.thirteenthText
                    viewModelThirteenthText = viewModel.getSkin();
                }
        }
        // The apply checks reuse the same masks as the reads, so a view is only written when its
        // value was just read.
        if ((dirtyFlags & 0x88001L) != 0) {

            // Passes the ally image URL, which may be null, together with the ic_shield drawable
            // as the fallback.
            BindingAdaptersKt.loadImage(this.icon, viewModelIconImage, getDrawableFromResource(this.icon, R.drawable.ic_shield));
        }
        if ((dirtyFlags & 0x80003L) != 0) {

            BindingAdaptersKt.loadImage(this.characterImageView, viewModelCharacterImage, getDrawableFromResource(this.characterImageView, R.drawable.ic_character));
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, viewModelFirstText);
        }
        // Only a pass that includes 0x80000 attaches the fourteen watchers. In practice that means
        // the first pass after construction, or any explicit invalidateAll.
        if ((dirtyFlags & 0x80000L) != 0) {

            // The watcher is the only path from typed text back to the view model. The three null
            // handlers leave no before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstEditListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondEditListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdEditListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, null, null, sixthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.seventhInput, null, null, null, seventhEditListener);
            TextViewBindingAdapter.setTextWatcher(this.eighthInput, null, null, null, eighthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.ninthInput, null, null, null, ninthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.tenthInput, null, null, null, tenthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.eleventhInput, null, null, null, eleventhEditListener);
            TextViewBindingAdapter.setTextWatcher(this.twelfthInput, null, null, null, twelfthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.thirteenthInput, null, null, null, thirteenthEditListener);
            TextViewBindingAdapter.setTextWatcher(this.fourteenthInput, null, null, null, fourteenthEditListener);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, viewModelSecondText);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, viewModelThirdText);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            TextViewBindingAdapter.setText(this.fourthInput, viewModelFourthText);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            TextViewBindingAdapter.setText(this.fifthInput, viewModelFifthText);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            TextViewBindingAdapter.setText(this.sixthInput, viewModelSixthText);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            TextViewBindingAdapter.setText(this.seventhInput, viewModelSeventhText);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            TextViewBindingAdapter.setText(this.eighthInput, viewModelEighthText);
        }
        if ((dirtyFlags & 0x80005L) != 0) {

            TextViewBindingAdapter.setText(this.ninthInput, viewModelNinthText);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            // A hint, not text, so no watcher or inverse listener is tied to it.
            this.firstLayout.setHint(viewModelFirstHint);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            TextViewBindingAdapter.setText(this.tenthInput, viewModelTenthText);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            // The weight label goes to the layout wrapping the weight input, as the height label
            // does above.
            this.secondLayout.setHint(viewModelSecondHint);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            TextViewBindingAdapter.setText(this.eleventhInput, viewModelEleventhText);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            TextViewBindingAdapter.setText(this.twelfthInput, viewModelTwelfthText);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            TextViewBindingAdapter.setText(this.thirteenthInput, viewModelThirteenthText);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // Last of the per-view updates; views with untouched bits keep whatever they already
            // show.
            TextViewBindingAdapter.setText(this.fourteenthInput, viewModelFourteenthText);
        }
    }
}
