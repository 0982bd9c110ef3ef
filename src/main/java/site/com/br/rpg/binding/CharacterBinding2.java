/*
 * Abstract base for a layout binding that exposes one text input view and holds a
 * CharacterViewModel. How the model is registered and how it reaches the views is left to the
 * subclass that implements the setter.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterBinding2 extends ViewDataBinding {

    public final BaseTextInputEditText nameInput;
    protected CharacterViewModel viewModel;

    protected CharacterBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseTextInputEditText nameInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
    }

    public abstract void setCharacterViewModel(CharacterViewModel viewModel);


}
