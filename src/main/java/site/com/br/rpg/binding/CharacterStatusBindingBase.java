/*
 * Abstract base for a binding around a name input that stores the name text field and its input
 * layout, both passed in by the subclass, plus a protected CharacterStatusViewModel. getViewModel
 * returns that field as stored. setViewModel is left to subclasses, and the shown subclass also
 * observes the model there and schedules a rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextInputLayout;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public abstract class CharacterStatusBindingBase extends ViewDataBinding {
    public final BaseTextInputEditText nameInput;
    public final BaseTextInputLayout inputLayout;

    protected CharacterStatusViewModel mViewModel;

    protected CharacterStatusBindingBase(DataBindingComponent _bindingComponent, View _root,
                                         int _localFieldCount, BaseTextInputEditText nameInput
            , BaseTextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(CharacterStatusViewModel viewModel);

    public CharacterStatusViewModel getViewModel() {
        return mViewModel;
    }
}
