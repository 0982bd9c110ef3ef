/*
 * Shows a ShareCharacterViewHolder as a portrait row: an image button with the character photo and
 * accent tint, plus three text views. setCharacter stores and subscribes to the holder, and
 * onCharacterDataChanged turns property ids into dirty bits. executeBindings then rereads only the
 * getters those bits select. The row sets no click listeners and only displays data. Bit 0x20
 * marks a full rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ShareCharacterViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class PortraitBinding extends CharacterBinding3  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // bit flags of the pending binding updates
    private long dirtyFlags = -1L;
    // views
    private final BaseImageButtom portraitButton;
    private final LinearLayout container;
    private final BaseTextView nameView;
    private final BaseTextView classView;
    private final BaseTextView levelView;



    @Override
    protected void executeBindings() {
        long _flags;
        // The flags are taken and cleared under the lock, so a change during the pass sets new
        // bits for the next one instead of being erased.
        synchronized (this) {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // These defaults are applied when character is null: empty texts, no photo and color 0.
        String requestStatusText = null;
        String name = null;
        int iconColorRes = 0;
        String idText = null;
        ShareCharacterViewHolder character = this.character;
        String photo = null;

        // Bits: 0x1 whole holder, 0x2 field 15, 0x4 field 186, 0x8 field 154, 0x10 field 160, 0x20
        // full rebind. For example, a change to field 160 gives 0x10, which only mask 0x31
        // contains, so only requestStatusText is read and levelView updated. The accent color
        // (0x21) is reread only when the holder is replaced or on a full rebind.
        if ((_flags & 0x3fL) != 0) {

                    if ((_flags & 0x29L) != 0 && character != null) {
                        name = character.getSharedName();
                    }
                    if ((_flags & 0x25L) != 0 && character != null) {
                        idText = character.getSharedIdText();
                    }
                    if ((_flags & 0x23L) != 0 && character != null) {
                        photo = character.getSharedPhoto();
                    }
                    if ((_flags & 0x31L) != 0 && character != null) {
                        requestStatusText = character.getRequestStatusText();
                    }
                    if ((_flags & 0x21L) != 0 && character != null) {
                        iconColorRes = character.getAccentColor();
                    }
        }
        if ((_flags & 0x29L) != 0) {

            // Text routing: classView shows getSharedName, nameView shows getSharedIdText, and
            // levelView shows getRequestStatusText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.classView, name);
        }
        // image tint lists need API 21
        if ((_flags & 0x21L) != 0 && getBuildSdkInt() >= 21) {

            // Below API 21 this step is skipped, so no tint is applied.
            this.portraitButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconColorRes));
        }
        if ((_flags & 0x23L) != 0) {

            // photo may be null when there is no character. The drawable from
            // R.drawable.ic_person_accent_light is passed along with it to loadImageTransformed.
            BindingAdaptersKt.loadImageTransformed(this.portraitButton, photo, getDrawableFromResource(portraitButton, R.drawable.ic_person_accent_light), true);
        }
        if ((_flags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, requestStatusText);
        }
        if ((_flags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, idText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
        if (162 == variableId) {
            setCharacter((ShareCharacterViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public PortraitBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The layout has 5 views, indexed as 0 container, 1 portrait, 2 nameView, 3 classView, 4
        // levelView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private PortraitBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1

        );
        this.portraitButton = (BaseImageButtom) bindings[1];
        this.portraitButton.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (BaseTextView) bindings[2];
        this.nameView.setTag(null);
        this.classView = (BaseTextView) bindings[3];
        this.classView.setTag(null);
        this.levelView = (BaseTextView) bindings[4];
        this.levelView.setTag(null);

        setRootTag(view);

        invalidateAll();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the holder registered in setCharacter. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onCharacterDataChanged((ShareCharacterViewHolder) object, fieldId);
            }
        }
        return false;
    }
    private boolean onCharacterDataChanged(ShareCharacterViewHolder Object, int fieldId) {
        // Each known field id sets one bit, and id 0 (the whole holder) sets 0x1, which every mask
        // includes. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCharacter(ShareCharacterViewHolder Viewholder) {
        // Moves the change listener from the old holder to the new one. Passing null only removes
        // the old registration.
        updateRegistration(0, Viewholder);
        this.character = Viewholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
           super.requestRebind();
    }

}
