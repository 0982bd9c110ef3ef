/*
 * Binds a character item view to a BackupViewHolder. The view has a title, a subtitle, a photo
 * icon and an expandable bottom row with two buttons. The holder is the only observed object:
 * updateCharacterFlags maps each of its field notices to its own dirty bit, and executeBindings
 * refreshes only the views whose masks meet those bits. Four click ids route back through
 * onViewClicked, where the row toggles expansion, the icon calls finishWithSelection, and the
 * primary and secondary buttons call upload and shareCharacter.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.BackupViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButtonAccent;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class CharacterItemBinding extends CharacterItemBaseBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits: 0x1 is a replaced or wholly changed holder, 0x2 field 242, 0x4 field
     * 132, 0x8 field 31, 0x10 field 74, and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final BaseCardView cardView;
    private final LinearLayout rootLayout;
    private final BaseTextView titleText;
    private final BaseTextView subtitleText;
    private final BaseImageButtom iconImage;
    private final LinearLayout bottomLayout;
    private final BaseButtonAccent primaryButton;
    private final BaseButtonAccent secondaryButton;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener rootClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;

    public CharacterItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the eight tagged views in the order the private constructor casts
        // them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CharacterItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observable slot, used for the BackupViewHolder.
        super(bindingComponent, view, 1);
        cardView = (BaseCardView) objects[0];
        cardView.setTag(null);
        rootLayout = (LinearLayout) objects[1];
        rootLayout.setTag(null);
        titleText = (BaseTextView) objects[2];
        titleText.setTag(null);
        subtitleText = (BaseTextView) objects[3];
        subtitleText.setTag(null);
        iconImage = (BaseImageButtom) objects[4];
        iconImage.setTag(null);
        bottomLayout = (LinearLayout) objects[5];
        bottomLayout.setTag(null);
        primaryButton = (BaseButtonAccent) objects[6];
        primaryButton.setTag(null);
        secondaryButton = (BaseButtonAccent) objects[7];
        secondaryButton.setTag(null);
        setRootTag(view);
        // These ids are the cases of onViewClicked: 1 is the row, 2 the icon, 3 the primary button
        // and 4 the secondary button.
        iconClickListener = new ViewClickListener(this, 2);
        rootClickListener = new ViewClickListener(this, 1);
        secondaryClickListener = new ViewClickListener(this, 4);
        primaryClickListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so this single value refreshes every
            // view and attaches the listeners.
            mDirtyFlags = 32;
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
        // Only variable id 162 is accepted; any other id returns false.
        if (162 == variableId) {
            setCharacter((BackupViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharacter(BackupViewHolder character) {
        // The holder is registered in slot 0 before it is stored, so its field notices reach
        // updateCharacterFlags.
        updateRegistration(0, character);
        this.character = character;
        synchronized (this) {
            // Bit 0x1 is in every value mask (0x21, 0x23, 0x25, 0x29 and 0x31), so a new holder
            // refreshes every bound value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateCharacterFlags((BackupViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean updateCharacterFlags(BackupViewHolder character, int fieldId) {
        // Each field id sets its own bit, so one notice touches only its views. For example, id 74
        // sets 0x10, and only the 0x31 mask contains it, so just the primary button's visibility
        // is re-evaluated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 242) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // Unlisted field ids return false, and no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so notices during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String characterTitle = null;
        java.lang.String characterSubtitle = null;
        boolean exists = false;
        java.lang.String characterPhotoUrl = null;

        boolean isExpanded = false;
        int iconColorOfRace = 0;

        site.com.br.rpg.adapters.viewholders.BackupViewHolder character = this.character;

        // When no holder is bound, strings stay null, flags stay false and the tint color stays 0.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                isExpanded = character != null ? character.isExpanded() : false;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                characterPhotoUrl = character != null ? character.getPhotoUrl() : null;
            }
            // Title and tint share mask 0x21, which no single field id feeds, so they change only
            // with a new holder or a full rebind.
            if ((dirtyFlags & 0x21L) != 0) {

                if (character != null) {
                    characterTitle = character.getDisplayName();
                    iconColorOfRace = character.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                characterSubtitle = character != null ? character.getRaceAndLevel() : null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                exists = character != null ? character.getExists() : false;
            }
        }
        // The click listeners are attached only on a full rebind, since they never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.iconImage.setOnClickListener(iconClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, characterTitle);
            // setImageTintList exists only from API 21, so on older devices the icon is not
            // tinted.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconColorOfRace));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, characterSubtitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Apart from full rebinds, the photo is reloaded only for a new holder or field 132
            // (bit 0x4); it goes into the same iconImage that was just tinted.
            BindingAdaptersKt.loadImageTransformed(this.iconImage, characterPhotoUrl, getDrawableFromResource(this.iconImage, R.drawable.ic_dragon_accent), true);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The bottom row's visibility follows isExpanded, which field 31 (bit 0x8) refreshes
            // on its own.
            BindingAdaptersKt.setVisible(this.bottomLayout, isExpanded);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The primary button's visibility follows the holder's exists flag, which stays false
            // when no holder is bound.
            BindingAdaptersKt.setVisible(this.primaryButton, exists);
        }
    }

    @Override
    public final void onViewClicked(int position, View view) {

        switch (position) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.BackupViewHolder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.toggleExpandButton(view);
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.BackupViewHolder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.finishWithSelection();
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.BackupViewHolder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.upload();
                }
                break;
            }
            case 4: {
                site.com.br.rpg.adapters.viewholders.BackupViewHolder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.shareCharacter();
                }
                break;
            }
        }
    }
}
