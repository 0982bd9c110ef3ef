/*
 * Abstract base for the proficiency binding that holds the proficiency input passed in by the
 * subclass and a protected CharacterViewModel, which getViewModel returns as stored. Subclasses
 * implement setViewModel, and the shown subclass also registers the model for change notifications
 * there.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterProficiencyBindingBase extends ViewDataBinding {
    public final BaseTextInputEditText proficiencyInput;

    protected CharacterViewModel mViewModel;

    protected CharacterProficiencyBindingBase(DataBindingComponent _bindingComponent, View _root,
                                              int _localFieldCount, BaseTextInputEditText proficiencyInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proficiencyInput = proficiencyInput;
    }

    public abstract void setViewModel(CharacterViewModel viewModel);

    public CharacterViewModel getViewModel() {
        return mViewModel;
    }
}
