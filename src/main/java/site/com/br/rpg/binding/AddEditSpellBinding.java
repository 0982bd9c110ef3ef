package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditSpellViewModel;

/**
 * Binding for the spell form. It exposes close, save and delete buttons and the options spinner to
 * callers. The view model lives in viewModel and is replaced only through setViewModel.
 */
public abstract class AddEditSpellBinding extends ViewDataBinding {

  public final BaseButton btnClose;

  public final BaseButton btnSave;

  public final BaseButton btnDelete;

  public final BaseSpinner spinnerOptions;

  protected AddEditSpellViewModel viewModel;

  protected AddEditSpellBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      BaseButton btnClose, BaseButton btnSave, BaseButton btnDelete, BaseSpinner spinnerOptions) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
    this.spinnerOptions = spinnerOptions;
  }

  public abstract void setViewModel(AddEditSpellViewModel viewModel);

  public AddEditSpellViewModel getViewModel() {
      return viewModel;
  }

}
