/*
 * Abstract base for the race form binding. It holds the close and save buttons and the options
 * spinner as public fields. The current view model lives in mViewModel, which subclasses assign in
 * setViewModel and getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditRaceViewModel;

public abstract class AddEditRaceBinding extends ViewDataBinding {

  public final BaseButton btnClose;

  public final BaseButton btnSave;

  public final BaseSpinner spinnerOptions;

  protected AddEditRaceViewModel mViewModel;

  protected AddEditRaceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      BaseButton btnClose, BaseButton btnSave, BaseSpinner spinnerOptions) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.spinnerOptions = spinnerOptions;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(AddEditRaceViewModel viewModel);

  public AddEditRaceViewModel getViewModel() {
      return mViewModel;
  }

}
