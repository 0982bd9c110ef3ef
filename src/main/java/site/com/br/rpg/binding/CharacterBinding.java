/*
 * Abstract binding holder that exposes the initiative input view. CharacterBindingImpl implements
 * setViewModel, which stores the view model in mViewModel; getViewModel reads that field and
 * executeBindings uses it to fill the input.
 */
package site.com.br.rpg.binding;

public abstract class CharacterBinding extends android.databinding.ViewDataBinding {
  protected site.com.br.rpg.viewmodels.CharacterViewModel mViewModel;

  public final site.com.br.rpg.utils.customs.BaseTextInputEditText initiativeInput;

  protected CharacterBinding(final android.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final int _localFieldCount,
        final site.com.br.rpg.utils.customs.BaseTextInputEditText initiativeInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initiativeInput = initiativeInput;
  }

  public abstract void setViewModel(site.com.br.rpg.viewmodels.CharacterViewModel viewModel);

  public site.com.br.rpg.viewmodels.CharacterViewModel getViewModel() {
      return mViewModel;
  }
}
