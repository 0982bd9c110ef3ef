/*
 * Binds a CharacterViewModel to a layout whose text input shows the character's initiative.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears the flags under the lock, reads viewModel.character, re-registers it as
 * observed slot 0 and writes the initiative as text. The view model itself is observed in slot 1,
 * so replacing the view model or changing its character both lead back to the same refresh path.
 */
package site.com.br.rpg.binding;

import android.view.View;

public class CharacterBindingImpl extends CharacterBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;

    public CharacterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root view tree into an array of two views with no includes and no id lookups:
        // index 0 is the container and index 1 is the initiative input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CharacterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observer slots: slot 0 for the character and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[1]
            );
        // Clears the tag on each mapped view once it has been assigned to its field.
        this.initiativeInput.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Starts with only flag 0x8 set, so the first executeBindings also applies the
        // end-selection adapter, which later passes skip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x8 on its own is enough, because it also
                // falls inside the 0xf mask that drives the text update, so this single bit makes
                // every binding run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.CharacterViewModel ViewModel) {
        // Registers the new view model in observer slot 1, so its property changes reach
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit. The character is still re-read in executeBindings,
            // because 0x2 lies within the 0xf mask.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 95 changed, then schedules the rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot: 0 is the character registered in executeBindings and 1 is the
        // view model registered in setViewModel. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCharacter((site.com.br.rpg.models.Character) object, fieldId);
            case 1 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.CharacterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCharacter(site.com.br.rpg.models.Character character, int fieldId) {
        // Field id 0 means a general change to the character; field id 236 sets the separate 0x4
        // bit. Both bits fall inside 0xf, so either way the text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.CharacterViewModel ViewModel, int fieldId) {
        // Field id 0 sets the view-model bit 0x2. Field id 12 sets the character bit 0x1, so the
        // character is fetched and re-registered on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so changes arriving during the rest
        // of this method set new bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int characterInitiative = 0;
        site.com.br.rpg.viewmodels.CharacterViewModel viewModel = mViewModel;
        java.lang.String viewModelCharacterInitiativeJavaLangObjectNullCharacterInitiative = null;
        site.com.br.rpg.models.Character character = null;

        // Mask 0xf covers all four flags, so any dirty state re-reads the character.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel.character
                character = (viewModel != null) ? viewModel.getCharacter() : null;
                // Re-registering slot 0 on each pass moves the observer to whatever character the
                // view model holds now.
                updateRegistration(0, character);


                // With a null view model or character the initiative stays 0, so the input shows
                // "0" rather than being left empty.
                if (character != null) {
                    // read viewModel.character.initiative
                    characterInitiative = character.getInitiative();
                }


                // read (viewModel.character != null) ? (viewModel.character.initiative) : (0)
                viewModelCharacterInitiativeJavaLangObjectNullCharacterInitiative = java.lang.String.valueOf(characterInitiative);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when flag 0x8 is set, and only invalidateAll sets it, so the end-selection
            // adapter is applied on the full bind, not on each update.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setEndSelection(this.initiativeInput, true);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Worked case: an initiative of 15 sets the text "15", and a missing character sets
            // "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.initiativeInput, viewModelCharacterInitiativeJavaLangObjectNullCharacterInitiative);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.character
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.character.initiative
        flag 3 (0x8L): null
    flag mapping end*/
}
