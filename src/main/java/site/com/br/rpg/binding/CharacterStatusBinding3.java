/*
 * Abstract binding holder for a status layout with an image button and a recycler view.
 * CharacterStatusBindingImpl2 passes both views in and implements setViewModel, which stores the
 * view model in mViewModel; getViewModel returns that field and the subclass bindings read it.
 */
package site.com.br.rpg.binding;

public abstract class CharacterStatusBinding3 extends android.databinding.ViewDataBinding {
  protected site.com.br.rpg.viewmodels.CharacterStatusViewModel mViewModel;

  public final site.com.br.rpg.utils.customs.BaseImageButtom imageButton;

  public final android.support.v7.widget.RecyclerView recyclerView;

  protected CharacterStatusBinding3(final android.databinding.DataBindingComponent _bindingComponent, final android.view.View _root, final int _localFieldCount,
        final site.com.br.rpg.utils.customs.BaseImageButtom imageButton,
        final android.support.v7.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(site.com.br.rpg.viewmodels.CharacterStatusViewModel viewModel);

  public site.com.br.rpg.viewmodels.CharacterStatusViewModel getViewModel() {
      return mViewModel;
  }
}
