/*
 * Binds a CharacterViewModel to a root LinearLayout and one text input, and writes the current
 * character's speed into the input as text. It observes two objects: slot 1 is the view model
 * given to the setter, and slot 0 is the character read from that model during each bind. Setters
 * and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits and updates the views. Any bit in 0xf rewrites the text, while
 * setEndSelection runs only on a full invalidation (0x8).
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterBindingImpl2 extends CharacterBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but invalidateAll in the constructor immediately replaces it with
     * 0x8, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public CharacterBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped: index 0 is the root layout and index 1 is the name input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CharacterBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BaseTextInputEditText) bindings[1]
        );
        // initialize fields
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. 0x8 lies inside the 0xf mask, so the text is
            // recomputed, and it is the only bit that triggers setEndSelection.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is used by this layout; any other id returns false and changes
        // nothing.
        if (95 == variableId) {
            setCharacterViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCharacterViewModel(CharacterViewModel ViewModel) {
        // Registers the new model in observable slot 1 before storing it, so its property changes
        // arrive in onCharacterViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCharacterChanged((site.com.br.rpg.models.Character) object, fieldId);
            case 1:
                return onCharacterViewModelChanged((CharacterViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated property ids; each marks its own dirty bit
    private boolean onCharacterChanged(site.com.br.rpg.models.Character Character, int fieldId) {
        // Example: a change with fieldId 108 sets 0x4, which passes the 0xf test in
        // executeBindings and rewrites the text. Unknown ids return false and leave the flags
        // alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 108: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCharacterViewModelChanged(CharacterViewModel CharViewModel, int fieldId) {
        // A whole-object change (fieldId 0) marks 0x2 and id 12 marks 0x1. Both end up rebinding
        // the text because of the 0xf mask.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float characterSpeed1 = 0.0F;
        CharacterViewModel viewModel = this.viewModel;
        site.com.br.rpg.models.Character character = null;
        String characterSpeed = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                character = viewModel.getCharacter();
            }
            // observe the current character so its own changes rebind
            updateRegistration(0, character);
            // With no view model or no character, the 0.0F fallback is used and the input shows
            // "0.0".
            characterSpeed = String.valueOf(character != null ? character.getSpeed() : characterSpeed1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setEndSelection(this.nameInput, (true));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameInput, characterSpeed);
        }
    }
}
