/*
 * Shows a Character field from a CharacterStatusViewModel in nameInput. Two objects are observed:
 * slot 1 holds the view model itself, and slot 0 holds whatever character it returns. Each
 * executeBindings call re-registers slot 0 with the character it just read. A change to either
 * object sets dirtyFlags bits, and every set bit leads to the text being re-read and set again.
 * The first pass also calls setEndSelection once.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextInputLayout;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public class CharacterStatusFormBinding extends CharacterStatusBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // input_layout_name has no binding expression, so it is found by id into slot 2 of 3.
        viewsWithIds.put(R.id.input_layout_name, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the character changed, or field 12 of the view model changed. Bit 0x2 means a
     * new view model, 0x4 means field 211 of the character changed, and 0x8 means a full first
     * bind.
     */
    private long dirtyFlags = -1L;
    public CharacterStatusFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CharacterStatusFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the character and 1 for the view model.
        super(bindingComponent, root, 2
            , (BaseTextInputEditText) bindings[1]
            , (BaseTextInputLayout) bindings[2]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is inside the 0xf mask, so the first pass sets both the text and the end
            // selection.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((CharacterStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterStatusViewModel ViewModel) {
        // The view model goes in slot 1; slot 0 is left for the character read in executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Events are routed by slot: slot 0 events come from the character and slot 1 events from
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeCharacter((site.com.br.rpg.models.Character) object, fieldId);
            case 1 :
                return onChangeViewModel((CharacterStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCharacter(site.com.br.rpg.models.Character Character, int fieldId) {
        // Field id 0 (whole object) marks 0x1 and field 211 marks 0x4; both lead to the text being
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CharacterStatusViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so that changes made during binding trigger
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String characterBackground = null;
        site.com.br.rpg.models.Character viewModelCharacter = null;
        CharacterStatusViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.character
                    viewModelCharacter = viewModel.getCharacter();
                }
                // Re-registers slot 0 on every pass, so that observation follows a replaced
                // character; a null character just leaves slot 0 with nothing observed.
                updateRegistration(0, viewModelCharacter);

                // If either the view model or its character is null, the text is set to null.
                if (viewModelCharacter != null) {
                    // read viewModel.character.background
                    characterBackground = viewModelCharacter.getBackground();
                }
        }
        // Only the full bind sets 0x8, so setEndSelection is applied once and not on each text
        // update.
        if ((dirtyFlags & 0x8L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setEndSelection(this.nameInput, true);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, characterBackground);
        }
    }
}
