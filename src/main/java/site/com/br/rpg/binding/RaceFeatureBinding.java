/*
 * Holds the views and the view-model slot for the race feature layout. A subclass passes in views
 * it has already located; they are kept in public final fields for callers, and the subclass's
 * setViewModel stores the bound RaceFeatureViewModel in the protected viewModel field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RaceFeatureBinding extends ViewDataBinding {
  public final site.com.br.rpg.utils.customs.BaseImageButtom imageButton;
  public final site.com.br.rpg.utils.customs.BaseTextInputEditText inputText;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final site.com.br.rpg.utils.customs.BaseSpinner spinnerClass;
  public final site.com.br.rpg.utils.customs.BaseSpinner spinnerSubrace;
  // variables
  protected site.com.br.rpg.viewmodels.RaceFeatureViewModel viewModel;

  protected RaceFeatureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, final site.com.br.rpg.utils.customs.BaseImageButtom imageButton, final site.com.br.rpg.utils.customs.BaseTextInputEditText inputText,
      final android.support.v7.widget.RecyclerView recyclerView, final site.com.br.rpg.utils.customs.BaseSpinner spinnerClass, final site.com.br.rpg.utils.customs.BaseSpinner spinnerSubrace) {
    // _localFieldCount sets how many observable registration slots the base class keeps for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.spinnerClass = spinnerClass;
    this.spinnerSubrace = spinnerSubrace;
  }

  /**
   * Implementations store the model, register for its changes and schedule a rebind.
   */
  public abstract void setViewModel(site.com.br.rpg.viewmodels.RaceFeatureViewModel ViewModel);

  /**
   * Returns the stored field as is, null until setViewModel has run; reading it triggers no
   * rebind.
   */
  public site.com.br.rpg.viewmodels.RaceFeatureViewModel getViewModel() {
      return viewModel;
  }

}
