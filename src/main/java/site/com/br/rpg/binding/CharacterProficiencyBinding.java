/*
 * Binds a layout with one text input to a CharacterViewModel, showing the proficiency of the view
 * model's character as text. Slot 1 observes the view model and slot 0 its character; their
 * callbacks set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings reads the
 * character whenever any bit in 0xf is set and writes String.valueOf of its proficiency into the
 * input. It moves the cursor to the end only on a full rebind. The view model arrives through
 * setViewModel or through setVariable with id 95.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.models.Character;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterProficiencyBinding extends CharacterProficiencyBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final LinearLayout container;
    // dirty flag
    private long dirtyFlags = -1;

    public CharacterProficiencyBinding(DataBindingComponent bindingComponent, View root) {
        // The two slots are bindings[0] for the container and bindings[1] for the proficiency
        // input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private CharacterProficiencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, 0 for the character and 1 for the view model.
        super(bindingComponent, root, 2
                , (BaseTextInputEditText) bindings[1]
        );
        this.proficiencyInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        // invalidate
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, the full-rebind bit, which both masks in executeBindings include.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted, and other ids return false without side effects.
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(CharacterViewModel viewModel) {
        // Slot 1 now observes the new view model, and bit 0x2 then makes the next pass fetch its
        // character again.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localVariableId, Object object, int fieldId) {
        switch (localVariableId) {
            case 0: {
                return onChangeCharacter((Character) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((CharacterViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Callback when Character changes.
     */
    private boolean onChangeCharacter(Character object, int fieldId) {
        // Field 0 sets 0x1 and field 142 sets 0x4, and both refresh the proficiency text, while
        // other fields are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 142: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Callback when CharacterViewModel changes.
     */
    private boolean onChangeViewModel(CharacterViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            // Field 12 shares bit 0x1 with a character change, so the character is read and
            // registered again.
            case 12: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int characterProficiency = 0;
        String characterProficiencyJavaLangStringValueOfCharacterProficiency = null;
        Character character = null;
        CharacterViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            character = (viewModel != null ? viewModel.getCharacter() : null);
            updateRegistration(0, character);
            // No view model or no character gives 0, so the input shows "0", while a proficiency
            // of 3 shows "3".
            characterProficiency = (character != null ? character.getProficiency() : 0);
            characterProficiencyJavaLangStringValueOfCharacterProficiency = String.valueOf(characterProficiency);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the full rebind, so later proficiency updates do not move the cursor.
            BindingAdaptersKt.setEndSelection(this.proficiencyInput, true);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.proficiencyInput, characterProficiencyJavaLangStringValueOfCharacterProficiency);
        }
    }
}
