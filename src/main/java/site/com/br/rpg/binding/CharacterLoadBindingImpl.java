/*
 * Shows the character's additional carrying load, as text, in nameInput. The binding watches two
 * observables: the view model (local field 1) and the character it returns (local field 0). Every
 * executeBindings pass re-fetches the character and re-registers it, so when the view model
 * exposes a different character, the old one stops driving updates. Dirty bits: 1 for a
 * whole-character change or view model property 12, 2 for a new view model, 4 for character
 * property 65, and 8 for a full rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.models.Character;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterLoadBindingImpl extends CharacterLoadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public CharacterLoadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes or id lookups, so both slots are found through layout tags: slot 0 is the
        // root and slot 1 is the input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CharacterLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the character and 1 for the view model.
        super(bindingComponent, root, 2, (BaseTextInputEditText) bindings[1]);
        this.nameInput.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone forces the next pass, because every bit falls inside mask 15.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterViewModel ViewModel) {
        // Uses local field 1; field 0 is kept for the character, which is registered later in
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCharacter((Character) object, fieldId);
            case 1:
                return onChangeViewModel((CharacterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCharacter(Character Character, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 65) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 12) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float characterGetAdditionalLoadCarrying;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CharacterViewModel viewModel = this.mViewModel;
        Character viewModelCharacter = null;
        String stringValueOfViewModelCharacterGetAdditionalLoadCarrying = null;
        // Mask 15 covers every bit, so any change at all rebuilds the text.
        if ((15 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelCharacter = viewModel.getCharacter();
            }
            // Re-registering on each pass moves observation to the current character; a null
            // character clears field 0.
            updateRegistration(0, viewModelCharacter);
            if (viewModelCharacter != null) {
                characterGetAdditionalLoadCarrying = viewModelCharacter.getAdditionalLoadCarrying();
            } else {
                // A missing view model or character shows as "0.0"; for example a load of 12.5f is
                // shown as "12.5".
                characterGetAdditionalLoadCarrying = 0.0f;
            }
            stringValueOfViewModelCharacterGetAdditionalLoadCarrying = String.valueOf(characterGetAdditionalLoadCarrying);
        }
        if ((15 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, stringValueOfViewModelCharacterGetAdditionalLoadCarrying);
        }
    }
}
