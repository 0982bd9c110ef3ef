/*
 * Binds a CharacterEquipmentsViewModel to an equipment screen in both directions: view-model text
 * is pushed into five input fields and four labels, and edits to the five inputs are written back
 * through the view model's piece setters. setViewModel registers the model as observed local field
 * 0, so its property changes reach onFieldChange, which sets one bit of dirtyFlags per property.
 * After requestRebind, executeBindings takes and clears those bits under the lock and refreshes
 * only the views whose mask overlaps them. Bit 0x200 marks the first pass, when the button icon
 * and the five text watchers are attached.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;

public class CharacterEquipmentsBinding4 extends CharacterEquipmentsBinding3{

    /**
     * Collects the layout's views into a 14-slot array with mapBindings, where slots 11 to 13 come
     * from sViewsWithIds and the rest are matched by their binding tags; the private constructor
     * then unpacks that array.
     */
    public CharacterEquipmentsBinding4(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers must match the layout: 6, 11, 12 and 13 go to the superclass fields, and 0 to 5
     * and 7 to 10 to the private fields below. The 1 passed to super is the number of observed
     * local fields, and only field 0, the view model, is used.
     */
    private CharacterEquipmentsBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (site.com.br.rpg.utils.customs.BaseButton) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.support.v7.widget.RecyclerView) bindings[13]
        );
        // Clears the lookup tag that mapBindings matched on; the views found by id in slots 11 to
        // 13 are left as they are.
        this.primaryButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        this.summaryLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[10];
        this.summaryLabel.setTag(null);
        this.firstInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[2];
        this.firstInput.setTag(null);
        this.secondInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[3];
        this.secondInput.setTag(null);
        this.thirdInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4];
        this.thirdInput.setTag(null);
        this.fourthInput = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[5];
        this.fourthInput.setTag(null);
        this.totalLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[7];
        this.totalLabel.setTag(null);
        this.capacityLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[8];
        this.capacityLabel.setTag(null);
        this.carryingLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[9];
        this.carryingLabel.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first pass with only bit 0x200 set.
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps three view ids to array slots 11, 12 and 13; these views are fetched by id rather
        // than by tag, and none of them receives a bound value in executeBindings.
        sViewsWithIds.put(R.id.layout_load_capacity, 11);
        sViewsWithIds.put(R.id.layout_load_carrying, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText nameInput;
    private final site.com.br.rpg.utils.customs.BaseTextView summaryLabel;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText firstInput;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText secondInput;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText thirdInput;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText fourthInput;
    private final site.com.br.rpg.utils.customs.BaseTextView totalLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView capacityLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView carryingLabel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in nameInput once the first pass has installed the watcher:
            // it reads the current text as a String and hands it to setCopperPieces.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = CharacterEquipmentsBinding4.this.viewModel;


            // With no view model bound, the edit is dropped and nothing is kept for a later pass.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCopperPieces(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same shape as nameListener, but copies firstInput's text into setSilverPieces, the reverse
     * of the getSilverText value shown in that field.
     */
    private android.databinding.InverseBindingListener firstInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = CharacterEquipmentsBinding4.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSilverPieces(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * secondInput edits go to setElectroPieces, the reverse of the getElectroText value shown
     * there.
     */
    private android.databinding.InverseBindingListener secondInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = CharacterEquipmentsBinding4.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setElectroPieces(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * thirdInput edits go to setGoldPieces, the reverse of the getGoldText value shown there.
     */
    private android.databinding.InverseBindingListener thirdInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = CharacterEquipmentsBinding4.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setGoldPieces(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * fourthInput edits go to setPlatinumPieces, the reverse of the getPlatinumText value shown
     * there.
     */
    private android.databinding.InverseBindingListener fourthInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = CharacterEquipmentsBinding4.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPlatinumPieces(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x200 alone. Every mask
            // tested in executeBindings includes 0x200, so the next pass rereads all values and
            // reinstalls the icon and the watchers.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x200 left by the constructor, means executeBindings
            // has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted and routed to setViewModel, and an object of another
        // type under that id fails the cast. Any other id returns false, so the caller learns the
        // variable is not part of this layout.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel) {
        // Moves the observer from any earlier model to this one, so its property notifications
        // reach onFieldChange. Bit 0x1 then forces every value to be reread on the next pass,
        // because all eight value masks include 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change of variable 95 to this binding's own listeners before the rebind is
        // requested.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; changes reported under any
        // other local id are returned as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel, int fieldId) {
        // Each recognised property id sets a single bit: 0 (the whole model) sets 0x1, and 60,
        // 167, 88, 177, 83, 215, 129 and 86 set 0x2 up to 0x100 in that order. For example,
        // fieldId 88 sets 0x8, and only mask 0x209 in executeBindings overlaps it, so only
        // secondInput is refreshed from getElectroText. Returning true is what makes the base
        // class request a rebind, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay null when no view model is bound, so each selected view is given
        // null text, except totalLabel, whose value goes through String.valueOf.
        java.lang.String viewModelCopperText = null;
        java.lang.String viewModelElectroText = null;
        java.lang.String viewModelGoldText = null;
        java.lang.String viewModelUnitLabel = null;
        java.lang.String viewModelSilverText = null;
        site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel = this.viewModel;
        java.lang.String viewModelPlatinumText = null;
        java.lang.String viewModelHeavyLoadText = null;
        java.lang.String viewModelLightLoadText = null;

        // 0x3ff covers all ten bits, so any pending change enters the read phase. Each read below
        // then runs only if its own property bit, the model bit 0x1 or the first-pass bit 0x200 is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Mask 0x209 is 0x200 | 0x8 | 0x1, so electro text is read on the first pass, on
                // an electro change (field 88) or when a new model is set.
                if ((dirtyFlags & 0x209L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getElectroText()
                            viewModelElectroText = viewModel.getElectroText();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSilverText()
                            viewModelSilverText = viewModel.getSilverText();
                        }
                }
                if ((dirtyFlags & 0x203L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCopperText()
                            viewModelCopperText = viewModel.getCopperText();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getGoldText()
                            viewModelGoldText = viewModel.getGoldText();
                        }
                }
                // Unlike the other reads, this value is passed through String.valueOf even when
                // viewModel is null, so totalLabel gets that conversion rather than the raw getter
                // result.
                if ((dirtyFlags & 0x241L) != 0) {
                        // read String.valueOf(viewModel.getHeavyLoadText())
                        viewModelHeavyLoadText = java.lang.String.valueOf((viewModel != null) ? (viewModel.getHeavyLoadText()) : (null));
                }
                // Mask 0x281 pairs the unit-label bit 0x80 (field 129) with the model and
                // first-pass bits, and the one value read here later feeds two labels.
                if ((dirtyFlags & 0x281L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getUnitLabel()
                            viewModelUnitLabel = viewModel.getUnitLabel();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLightLoadText()
                            viewModelLightLoadText = viewModel.getLightLoadText();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPlatinumText()
                            viewModelPlatinumText = viewModel.getPlatinumText();
                        }
                }
        }

        // Only the first pass, after construction or invalidateAll, sets the button icon and
        // attaches the five inverse listeners. Ordinary property changes never reach this block,
        // and setTextWatcher replaces the watcher it installed before.
        if ((dirtyFlags & 0x200L) != 0) {

                BindingAdaptersKt.setDrawableLeftByName(this.primaryButton, "ic_bagpack_accent");
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , nameListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , firstInputListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , secondInputListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , thirdInputListener);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                        , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , fourthInputListener);
        }
        // nameInput, not a label, shows the copper text (bit 0x2, field 60), and its edits return
        // through nameListener to setCopperPieces.
        if ((dirtyFlags & 0x203L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelCopperText);
        }
        // summaryLabel and capacityLabel both show getUnitLabel, so a unit-label change updates
        // the two together.
        if ((dirtyFlags & 0x281L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryLabel, viewModelUnitLabel);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.capacityLabel, viewModelUnitLabel);
        }
        if ((dirtyFlags & 0x205L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelSilverText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelElectroText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelGoldText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, viewModelPlatinumText);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                // totalLabel follows the heavy-load bit 0x40 (field 215).
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, viewModelHeavyLoadText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // carryingLabel follows the light-load bit 0x100 (field 86).
                android.databinding.adapters.TextViewBindingAdapter.setText(this.carryingLabel, viewModelLightLoadText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.copperText
        flag 2 (0x4L): viewModel.silverText
        flag 3 (0x8L): viewModel.electroText
        flag 4 (0x10L): viewModel.goldText
        flag 5 (0x20L): viewModel.platinumText
        flag 6 (0x40L): viewModel.heavyLoadText
        flag 7 (0x80L): viewModel.unitLabel
        flag 8 (0x100L): viewModel.lightLoadText
        flag 9 (0x200L): initial binding
    flag mapping end*/
}
