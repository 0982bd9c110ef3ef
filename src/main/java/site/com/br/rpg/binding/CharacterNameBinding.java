/*
 * Abstract base for bindings built around one BaseTextInputEditText and a CharacterViewModel. The
 * generated subclass passes the view in through the constructor and stores the model in viewModel,
 * which getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterNameBinding extends ViewDataBinding {
  public final BaseTextInputEditText nameInput;

  protected CharacterViewModel viewModel;

  protected CharacterNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseTextInputEditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
  }

  /**
   * The subclass stores and observes the model; getViewModel returns null until then.
   */
  public abstract void setViewModel(CharacterViewModel viewModel);

  public CharacterViewModel getViewModel() {
      return viewModel;
  }
}
