/*
 * Binds a shared-character item view to a ShareCharacterItemBinder. The view has an icon, a
 * clickable content block with title, subtitle and footer texts, and an action image. The binder
 * is the only observed object; updateSkillFlags turns its field notices into dirty bits, and
 * executeBindings reads them to refresh only the matching views. Clicks return through
 * onViewClicked, where the content block calls toggleCanRespond, while the icon and the action
 * image both call returnCharacterResult.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class SkillItemBinding extends SkillItemBaseBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits: 0x1 is a replaced or wholly changed binder, 0x2 field 132, 0x4 field
     * 242, 0x8 field 220, and 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final BaseCardView cardView;
    private final BaseImageButtom iconImage;
    private final LinearLayout contentLayout;
    private final BaseTextView titleText;
    private final BaseTextView subtitleText;
    private final BaseTextView footerText;
    private final BaseImageButtom actionImage;
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener iconClickListener;

    public SkillItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the seven tagged views in the order the private constructor casts
        // them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private SkillItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observable slot, used for the ShareCharacterItemBinder.
        super(bindingComponent, view, 1);
        cardView = (BaseCardView) objects[0];
        cardView.setTag(null);
        iconImage = (BaseImageButtom) objects[1];
        iconImage.setTag(null);
        contentLayout = (LinearLayout) objects[2];
        contentLayout.setTag(null);
        titleText = (BaseTextView) objects[3];
        titleText.setTag(null);
        subtitleText = (BaseTextView) objects[4];
        subtitleText.setTag(null);
        footerText = (BaseTextView) objects[5];
        footerText.setTag(null);
        actionImage = (BaseImageButtom) objects[6];
        actionImage.setTag(null);
        setRootTag(view);
        // These ids are the cases of onViewClicked: 1 is the icon, 2 the content block and 3 the
        // action image.
        contentClickListener = new ViewClickListener(this, 2);
        actionClickListener = new ViewClickListener(this, 3);
        iconClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so this value alone refreshes all views
            // and attaches the listeners.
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
        // Only variable id 162 is accepted; any other id returns false.
        if (162 == variableId) {
            setCharacter((ShareCharacterItemBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharacter(ShareCharacterItemBinder character) {
        // The binder is registered in slot 0 before it is stored, so its notices reach
        // updateSkillFlags.
        updateRegistration(0, character);
        this.character = character;
        synchronized (this) {
            // Bit 0x1 is in every value mask (0x11, 0x13, 0x15 and 0x19), so a new binder
            // refreshes every text, the tint and the photo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateSkillFlags((ShareCharacterItemBinder) object, fieldId);
        }
        return false;
    }

    private boolean updateSkillFlags(ShareCharacterItemBinder character, int fieldId) {
        // Each field id has its own bit. For example, id 220 sets 0x8, which only the 0x19 mask
        // contains, so only the footer's user label is reread and set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else if (fieldId == 242) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        java.lang.String characterString = null;
        int iconColorOfRace = 0;
        java.lang.String characterPhotoString = null;
        java.lang.String characterRaceAndClassString = null;

        java.lang.String characterAuthorLabelString = null;
        site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder character = this.character;

        // When no binder is bound, strings stay null and the tint color stays 0.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                characterPhotoString = character != null ? character.getCharacterPhoto() : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                characterAuthorLabelString = character != null ? character.getUserLabel() : null;
            }
            // Name and tint share mask 0x11, which no field id feeds, so they change only with a
            // new binder or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {

                if (character != null) {
                    characterString = character.getCharacterName();
                    iconColorOfRace = character.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                characterRaceAndClassString = character != null ? character.getRaceAndClass() : null;
            }
        }
        // The listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iconImage.setOnClickListener(iconClickListener);
            this.contentLayout.setOnClickListener(contentClickListener);
            this.actionImage.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // setImageTintList exists only from API 21; older devices skip the tint but still get
            // the title.
            if (getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconColorOfRace));
            }
            TextViewBindingAdapter.setText(this.titleText, characterString);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The photo is reloaded for a new binder or field 132 (bit 0x2); when both masks are
            // dirty, the tint is applied first in the same pass.
            BindingAdaptersKt.loadImageTransformed(this.iconImage, characterPhotoString, getDrawableFromResource(this.iconImage, R.drawable.ic_dragon_accent), true);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, characterRaceAndClassString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, characterAuthorLabelString);
        }
    }

    @Override
    public final void onViewClicked(int position, View view) {

        switch (position) {
            // Cases 1 and 3 make the same call, so the icon and the action image behave alike;
            // nothing happens without a binder.
            case 1: {
                site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.returnCharacterResult();
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.toggleCanRespond();
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder character = this.character;
                boolean hasCharacter = character != null;
                if (hasCharacter) {


                    character.returnCharacterResult();
                }
                break;
            }
        }
    }
}
