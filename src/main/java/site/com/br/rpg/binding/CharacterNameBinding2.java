/*
 * Binds a layout with a name text field to a CharacterStatusViewModel, showing the name of the
 * view model's character. Slot 1 observes the view model and slot 0 the character; their callbacks
 * set bits 0x1, 0x2 or 0x4, and invalidateAll sets 0x8. executeBindings fetches the character and
 * its name whenever any of the four bits is set, and places the cursor at the end only on a full
 * rebind. The view model arrives through setViewModel or through setVariable with id 95.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.models.Character;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextInputLayout;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public class CharacterNameBinding2 extends CharacterStatusBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The view with R.id.input_layout_name is found by its id and lands at bindings[2], while
     * slots 0 and 1 come from tagged views.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.input_layout_name, 2);
    }

    // views
    private final LinearLayout container;
    // dirty flag
    private long dirtyFlags = -1;

    public CharacterNameBinding2(DataBindingComponent bindingComponent, View root) {
        // The three slots are 0 container, 1 name input and 2 input layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private CharacterNameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BaseTextInputEditText) bindings[1]
                , (BaseTextInputLayout) bindings[2]
        );
        this.nameInput.setTag(null);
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
            // Sets only 0x8, and since the value masks use 0xf, a full rebind also refills the
            // name.
            dirtyFlags = 8;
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
        // 95 is the only accepted id and others return false. An object of the wrong type under 95
        // throws ClassCastException.
        if (95 == variableId) {
            setViewModel((CharacterStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setViewModel(CharacterStatusViewModel viewModel) {
        // Observes the new view model in slot 1, so its field changes reach onChangeViewModel.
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
                return onChangeViewModel((CharacterStatusViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Callback when Character changes.
     */
    private boolean onChangeCharacter(Character object, int fieldId) {
        // Field 0 sets 0x1 and field 94 sets 0x4, and both lead to a refreshed name, while other
        // fields do nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 94: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Callback when CharacterStatusViewModel changes.
     */
    private boolean onChangeViewModel(CharacterStatusViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            // Field 12 sets 0x1, the same bit a character change sets, so the character is fetched
            // and registered again.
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
        // Snapshots and clears the flags under the lock, so bits from concurrent callbacks survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Character character = null;
        CharacterStatusViewModel viewModel = this.mViewModel;
        String characterName = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Re-registering slot 0 follows the character the view model holds now, and with no
            // view model or no character the name stays null.
            character = (viewModel != null ? viewModel.getCharacter() : null);
            updateRegistration(0, character);
            if (character != null) {
                characterName = character.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Cursor placement runs only on the full rebind, not on each name change.
            BindingAdaptersKt.setEndSelection(this.nameInput, true);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any of the four bits, so a view model swap or a character change rewrites
            // the field text.
            TextViewBindingAdapter.setText(this.nameInput, characterName);
        }
    }
}
