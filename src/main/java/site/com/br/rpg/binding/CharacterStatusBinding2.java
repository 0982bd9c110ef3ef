/*
 * Abstract base for a binding with one status text input fed by a CharacterStatusViewModel.
 * CharacterStatusBindingImpl passes the view up through the constructor and keeps the model in
 * viewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public abstract class CharacterStatusBinding2 extends ViewDataBinding {
  public final BaseTextInputEditText statusInput;

  protected CharacterStatusViewModel viewModel;

  protected CharacterStatusBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseTextInputEditText statusInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusInput = statusInput;
  }

  /**
   * getViewModel returns null until this has been called.
   */
  public abstract void setViewModel(CharacterStatusViewModel viewModel);

  public CharacterStatusViewModel getViewModel() {
      return viewModel;
  }
}
