/*
 * Gives the character-load layout a handle to its one text input and a CharacterViewModel slot
 * that subclasses fill through setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterLoadBinding extends ViewDataBinding {
    public final BaseTextInputEditText nameInput;
    /**
     * Stays null until setViewModel runs, and getViewModel returns it unchanged.
     */
    protected CharacterViewModel mViewModel;

    public abstract void setViewModel(CharacterViewModel ViewModel);

    public CharacterViewModel getViewModel() {
        return mViewModel;
    }

    protected CharacterLoadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseTextInputEditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
    }
}
