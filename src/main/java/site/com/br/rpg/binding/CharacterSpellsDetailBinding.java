/*
 * Binds a CharacterSpellsViewModel to a spell card: colour values and three texts flow from the
 * model into the views, and a tap on imageButton calls the model's spellAttackRoll. setViewModel
 * observes the model as local field 0, and onFieldChange turns property ids into bits of
 * dirtyFlags. executeBindings, run after requestRebind, snapshots those bits and updates only the
 * views whose masks they touch. Bit 0x10 marks the first pass, which installs the click listener
 * and the dice icon.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.demo.R;

public class CharacterSpellsDetailBinding extends CharacterSpellsBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    public CharacterSpellsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the RecyclerView at 9 is found by id, and the other nine views are matched by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 10, includedLayouts, viewsWithIds));
    }
    private CharacterSpellsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the image button, 3 the action button and 9 the RecyclerView, and the
        // superclass argument order must match these casts.
        super(bindingComponent, root, 1,
                (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[8]
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[9]
        );
        this.imageButton.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[1];
        this.cardView.setTag(null);
        this.nameLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[2];
        this.nameLabel.setTag(null);
        this.descriptionLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[4];
        this.descriptionLabel.setTag(null);
        this.typeLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[5];
        this.typeLabel.setTag(null);
        this.costLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[6];
        this.costLabel.setTag(null);
        this.rangeLabel = (site.com.br.rpg.utils.customs.BaseTextView) bindings[7];
        this.rangeLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // mCallback1 has already been created with this binding as handler and source id 1. The
        // first pass, marked by bit 0x10, attaches it to imageButton.
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final site.com.br.rpg.utils.customs.BaseCardView cardView;
    private final site.com.br.rpg.utils.customs.BaseTextView nameLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView descriptionLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView typeLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView costLabel;
    private final site.com.br.rpg.utils.customs.BaseTextView rangeLabel;
    // listeners
    private final View.OnClickListener mCallback1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x10. Every mask in executeBindings includes 0x10, so
            // the next pass refreshes the colours, the texts, the icon and the listener.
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
        // Id 95 is the only variable accepted, and an object of another type under that id fails
        // the cast.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.CharacterSpellsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterSpellsViewModel viewModel) {
        // Moves the observer to the new model and sets bit 0x1. Every value mask includes that
        // bit, so the colours and all three texts are reread on the next pass.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterSpellsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterSpellsViewModel viewModel, int fieldId) {
        // Ids 189, 112 and 48 set 0x2, 0x4 and 0x8. For example, fieldId 112 gives 0x4, which only
        // mask 0x15 overlaps, so only typeLabel gets getAttackBonus again and the colour block
        // (mask 0x11) is skipped. The colours have no bit of their own and change only with 0x1 or
        // 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The colour ints start at 0 and keep that value when viewModel is null, so the colour
        // block then applies 0 to each view.
        int viewModelHintColorRes = 0;
        int _incDividerColorRes = 0;
        java.lang.String viewModelAbilityName = null;
        java.lang.String viewModelAttackBonus = null;
        java.lang.String viewModelAttackBonusText = null;
        int _incDividerColorResViewModelHighlightColorRes = 0;
        int viewModelErrorColorRes = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        site.com.br.rpg.viewmodels.CharacterSpellsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {



                // Three getters feed four colour values: getTextColorSecondary is read twice, once
                // for the image tint and once for the labels. getTextAccentColor goes to the
                // action button text and getAccentColor to the card background.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getHintColorRes()
                            viewModelHintColorRes = viewModel.getTextColorSecondary();
                            // read viewModel.getErrorColorRes()
                            viewModelErrorColorRes = viewModel.getTextAccentColor();
                            // read viewModel.getDividerColorRes()
                            _incDividerColorRes = viewModel.getTextColorSecondary();
                            // read viewModel.getHighlightColorRes()
                            _incDividerColorResViewModelHighlightColorRes = viewModel.getAccentColor();
                        }
                }
                // Mask 0x19 covers an attack-bonus-text change (field 48), a new model or the
                // first pass.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAttackBonusText()
                            viewModelAttackBonusText = viewModel.getAttackBonusText();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAbilityName()
                            viewModelAbilityName = viewModel.getAbilityName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAttackBonus()
                            viewModelAttackBonus = viewModel.getAttackBonus();
                        }
                }
        }
        // First pass only: the click listener and the icon are set once per invalidation, not on
        // each property change.
        if ((dirtyFlags & 0x10L) != 0) {

                this.imageButton.setOnClickListener(mCallback1);
                site.com.br.rpg.utils.binding.BindingAdaptersKt.setImageResourceByName(this.imageButton, "ic_d20_accent");
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // image tint lists need API 21
                if (getBuildSdkInt() >= 21) {
                    // Below API 21 the image keeps its untinted colours, while the other colour
                    // setters below run on every level.
                    this.imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewModelHintColorRes));
                }
                this.actionButton.setTextColor(viewModelErrorColorRes);
                // The card background takes the accent colour, and nameLabel, descriptionLabel,
                // typeLabel and costLabel share the secondary text colour; rangeLabel gets no
                // colour in this block.
                this.cardView.setCardBackgroundColor(_incDividerColorResViewModelHighlightColorRes);
                this.nameLabel.setTextColor(_incDividerColorRes);
                this.descriptionLabel.setTextColor(_incDividerColorRes);
                this.typeLabel.setTextColor(_incDividerColorRes);
                this.costLabel.setTextColor(_incDividerColorRes);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // The action button's text is the ability name, driven by bit 0x2 (field 189).
                android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelAbilityName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // typeLabel shows getAttackBonus (bit 0x4, field 112), and rangeLabel below shows
                // getAttackBonusText (bit 0x8, field 48).
                android.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, viewModelAttackBonus);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.rangeLabel, viewModelAttackBonusText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // viewModel
        site.com.br.rpg.viewmodels.CharacterSpellsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Calls spellAttackRoll on the model bound at tap time. sourceId is not consulted, and
            // a tap with no model bound does nothing.
            viewModel.spellAttackRoll();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.abilityName
        flag 2 (0x4L): viewModel.attackBonus
        flag 3 (0x8L): viewModel.attackBonusText
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
