/*
 * Abstract data-binding holder for a layout with two buttons and a class spinner. The constructor
 * stores the three view references once. A concrete subclass must implement setViewModel, and
 * getViewModel returns whatever that implementation puts in the protected viewModel field.
 */
package site.com.br.rpg.binding;

public abstract class AddEditClassBinding extends android.databinding.ViewDataBinding {
  protected site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel;

  public final site.com.br.rpg.utils.customs.BaseButton closeButton;

  public final site.com.br.rpg.utils.customs.BaseButton deleteButton;

  public final site.com.br.rpg.utils.customs.BaseSpinner classSpinner;

  protected AddEditClassBinding(final android.databinding.DataBindingComponent _bindingComponent, final android.view.View _root,
        final int _localFieldCount, final site.com.br.rpg.utils.customs.BaseButton closeButton,
        final site.com.br.rpg.utils.customs.BaseButton deleteButton,
        final site.com.br.rpg.utils.customs.BaseSpinner classSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.classSpinner = classSpinner;
  }

  /**
   * The subclass implementation is the one that writes the protected viewModel field, so
   * getViewModel returns null until it has run.
   */
  public abstract void setViewModel(site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel);

  public site.com.br.rpg.viewmodels.AddEditClassViewModel getViewModel() {
      return viewModel;
  }
}
