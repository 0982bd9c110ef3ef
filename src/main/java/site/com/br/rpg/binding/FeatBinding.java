/*
 * Abstract binding holder for a feat layout. It keeps the image button, text input, recycler view
 * and spinner passed to its constructor in public final fields. FeatBindingImpl implements
 * setViewModel, which stores the view model in mViewModel; getViewModel returns that field, and
 * the subclass's executeBindings and callbacks read it.
 */
package site.com.br.rpg.binding;

public abstract class FeatBinding extends android.databinding.ViewDataBinding {
  protected site.com.br.rpg.viewmodels.FeatViewModel mViewModel;

  public final site.com.br.rpg.utils.customs.BaseImageButtom imageButton;

  public final site.com.br.rpg.utils.customs.BaseTextInputEditText textInput;

  public final android.support.v7.widget.RecyclerView recyclerView;

  public final site.com.br.rpg.utils.customs.BaseSpinner spinner;

  protected FeatBinding(final android.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final int _localFieldCount,
        final site.com.br.rpg.utils.customs.BaseImageButtom imageButton,
        final site.com.br.rpg.utils.customs.BaseTextInputEditText textInput,
        final android.support.v7.widget.RecyclerView recyclerView,
        final site.com.br.rpg.utils.customs.BaseSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textInput = textInput;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  public abstract void setViewModel(site.com.br.rpg.viewmodels.FeatViewModel viewModel);

  public site.com.br.rpg.viewmodels.FeatViewModel getViewModel() {
      return mViewModel;
  }
}
