/*
 * Base binding for the character status layout. It exposes the name input and its layout, and it
 * keeps the CharacterStatusViewModel that subclasses store in setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextInputLayout;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public abstract class CharacterStatusBinding extends ViewDataBinding {

    // views
    public final BaseTextInputEditText nameInput;
    public final BaseTextInputLayout nameLayout;
    // variables
    protected CharacterStatusViewModel viewModel;

    /**
     * localId is how many observable slots the subclass needs.
     */
    protected CharacterStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localId
        , BaseTextInputEditText nameInput
        , BaseTextInputLayout nameLayout
        ) {
        super(bindingComponent, root, localId);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }

    /**
     * Implementations store the view model, observe it and request a rebind.
     */
    public abstract void setViewModel(CharacterStatusViewModel viewModel);

    public CharacterStatusViewModel getViewModel() {
        return viewModel;
    }
}
