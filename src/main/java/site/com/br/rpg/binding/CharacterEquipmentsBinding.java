/*
 * Abstract binding holder for a layout with two text inputs, exposed as firstInput and secondInput
 * and fixed at construction. getViewModel simply returns the protected viewModel field, which
 * stays null until a subclass sets it through its setViewModel implementation.
 */
package site.com.br.rpg.binding;

public abstract class CharacterEquipmentsBinding extends android.databinding.ViewDataBinding {
  protected site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel;

  public final site.com.br.rpg.utils.customs.BaseTextInputEditText firstInput;

  public final site.com.br.rpg.utils.customs.BaseTextInputEditText secondInput;

  protected CharacterEquipmentsBinding(final android.databinding.DataBindingComponent _bindingComponent, final android.view.View _root,
        final int _localFieldCount, final site.com.br.rpg.utils.customs.BaseTextInputEditText firstInput,
        final site.com.br.rpg.utils.customs.BaseTextInputEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public abstract void setViewModel(site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel viewModel);

  public site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel getViewModel() {
      return viewModel;
  }
}
