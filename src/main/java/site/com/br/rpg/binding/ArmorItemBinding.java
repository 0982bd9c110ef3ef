/*
 * Binds one armor-proficiency item view to an ArmorProficiencyViewHolder2 and to the
 * ArmorProficiency and CharacterArmorProficiency it exposes. Change notices from these three
 * observables arrive in onFieldChange, which turns them into bits in mDirtyFlags. Later,
 * executeBindings takes and clears those bits and refreshes only the views whose masks overlap
 * them. The information field is two-way, because typed text flows back through informationWatcher
 * into the character's proficiency. Clicks on the expand button and the image button return
 * through onViewClicked to the view holder.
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

import site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.ArmorProficiency;
import site.com.br.rpg.models.CharacterArmorProficiency;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

public class ArmorItemBinding extends ArmorItemBaseBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits: 0x1 is the character proficiency, 0x2 the armor proficiency, 0x4 a
     * replaced or wholly changed holder, 0x8 holder field 31, and 0x10 a full rebind. The initial
     * -1 is overwritten with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final BaseCardView cardView;
    private final View iconView;
    private final BaseButton expandButton;
    private final LinearLayout contentLayout;
    private final BaseTextInputEditText informationInput;
    private final BaseImageButtom imageButton;
    /**
     * Each listener carries the id that onViewClicked switches on: 1 for the expand button and 2
     * for the image button.
     */
    private final View.OnClickListener expandClickListener;
    private final View.OnClickListener imageClickListener;
    // Writes the edited text back into the character's armor proficiency
    private InverseBindingListener informationWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String informationInputTextString = TextViewBindingAdapter.getTextString(informationInput);
            site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2 character = ArmorItemBinding.this.character;
            boolean hasCharacter = (character != null ? true : false);

            // The text is stored only when a holder is bound and it has a
            // CharacterArmorProficiency; otherwise the edit stays in the view alone.
            if (hasCharacter) {
                site.com.br.rpg.models.CharacterArmorProficiency characterArmorProficiency = character.getCharacterArmorProficiency();
                boolean hasProficiency = (characterArmorProficiency != null ? true : false);

                if (hasProficiency) {
                    characterArmorProficiency.setInformation(informationInputTextString);
                }
            }
        }
    };

    private ArmorItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Three observable slots, matching localFieldIds 0 to 2 in onFieldChange.
        super(bindingComponent, view, 3);
        // mapBindings located these views by their binding tags, and each tag is cleared once its
        // reference is kept.
        cardView = (BaseCardView) objects[0];
        cardView.setTag(null);
        iconView = (View) objects[1];
        iconView.setTag(null);
        expandButton = (BaseButton) objects[2];
        expandButton.setTag(null);
        contentLayout = (LinearLayout) objects[3];
        contentLayout.setTag(null);
        informationInput = (BaseTextInputEditText) objects[4];
        informationInput.setTag(null);
        imageButton = (BaseImageButtom) objects[5];
        imageButton.setTag(null);
        setRootTag(view);
        expandClickListener = new ViewClickListener(this, 1);
        imageClickListener = new ViewClickListener(this, 2);
        // Marks everything dirty so the first pass fills every view and attaches the one-time
        // listeners.
        invalidateAll();
    }

    public ArmorItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the layout's six views in the order the private constructor casts
        // them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them, because 0x10 is in every mask
            // executeBindings tests, so this single bit refreshes all views.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (162 == variableId) {
            setCharacter((ArmorProficiencyViewHolder2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharacter(ArmorProficiencyViewHolder2 character) {
        // The new holder is registered in slot 2 before it is stored, so its later notices reach
        // updateCharacterFlags.
        updateRegistration(2, character);
        this.character = character;
        synchronized (this) {
            // Bit 0x4 is in every value mask (0x14, 0x15, 0x16 and 0x1c), so a new holder
            // refreshes name, text, colors and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each notice by the slot its sender was registered in; returning true tells the
        // library a rebind is needed.
        switch (localFieldId) {
            case 0:
                return updateCharacterArmorFlags((CharacterArmorProficiency) object, fieldId);
            case 1:
                return updateArmorFlags((ArmorProficiency) object, fieldId);
            case 2:
                return updateCharacterFlags((ArmorProficiencyViewHolder2) object, fieldId);
        }
        return false;
    }

    private boolean updateCharacterArmorFlags(CharacterArmorProficiency characterArmorProficiency, int fieldId) {
        // Only field id 0, the whole-object change, counts here; bit 0x1 drives the information
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean updateArmorFlags(ArmorProficiency armorProficiency, int fieldId) {
        // A whole-object change of the ArmorProficiency sets 0x2, which refreshes the name on the
        // expand button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean updateCharacterFlags(ArmorProficiencyViewHolder2 character, int fieldId) {
        // Field 31 sets 0x8, which only the 0x1c mask reads. For example, a notice with 31 leaves
        // mDirtyFlags at 0x8; 0x8 & 0x1c is nonzero, but 0x8 & 0x15 is zero, so visibility is
        // reapplied and the information text is untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so notices that arrive during this pass
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String characterArmorProficiencyInformation = null;

        java.lang.String armorProficiencyName = null;
        boolean isExpanded = false;
        site.com.br.rpg.models.ArmorProficiency armorProficiency = null;
        int linkColorRes = 0;

        int iconColorRes = 0;
        site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2 character = this.character;
        site.com.br.rpg.models.CharacterArmorProficiency characterArmorProficiency = null;

        // When no holder is bound, the values below stay null, false or 0, and those are what the
        // views receive.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1cL) != 0) {
                isExpanded = character != null ? character.isExpanded() : false;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                characterArmorProficiency = character != null ? character.getCharacterArmorProficiency() : null;
                // Slot 0 is re-registered on the proficiency the holder has now, so later notices
                // come from the current object.
                updateRegistration(0, characterArmorProficiency);

                if (characterArmorProficiency != null) {
                    characterArmorProficiencyInformation = characterArmorProficiency.getInformation();
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                if (character != null) {
                    linkColorRes = character.getSecondaryAccentColor();
                    iconColorRes = character.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                armorProficiency = character != null ? character.getArmorProficiency() : null;
                // Same for slot 1 and the current ArmorProficiency.
                updateRegistration(1, armorProficiency);

                if (armorProficiency != null) {
                    armorProficiencyName = armorProficiency.getName();
                }
            }
        }
        // Both ints are used as color values: one becomes iconView's background drawable and the
        // other imageButton's tint.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapter.setBackground(this.iconView, Converters.convertColorToDrawable(linkColorRes));
            // setImageTintList exists only from API 21, so on older devices the button keeps its
            // own tint.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(iconColorRes));
            }
        }
        // One-time setup on a full rebind: the arrow icon, both click listeners and the text
        // watcher that calls informationWatcher.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.setDrawableRightByName(this.expandButton, "ic_keyboard_arrow_down_accent");
            this.expandButton.setOnClickListener(expandClickListener);
            TextViewBindingAdapter.setTextWatcher(this.informationInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, informationWatcher);
            this.imageButton.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.expandButton, armorProficiencyName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdaptersKt.setVisible(this.contentLayout, isExpanded);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The shown text comes from the same CharacterArmorProficiency that informationWatcher
            // writes into.
            TextViewBindingAdapter.setText(this.informationInput, characterArmorProficiencyInformation);
        }
    }

    @Override
    public final void onViewClicked(int position, View view) {

        switch (position) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2 character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.toggleExpandButton(view);
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2 character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.updateCharacterArmorProficiency();
                }
                break;
            }
        }
    }
}
