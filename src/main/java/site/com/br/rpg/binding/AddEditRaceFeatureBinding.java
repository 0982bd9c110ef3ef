/*
 * Abstract base for the race feature form binding. It holds the close and save buttons and two
 * spinners, options and type, as public fields. The current view model lives in mViewModel, which
 * the subclass sets in setViewModel and getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel;

public abstract class AddEditRaceFeatureBinding extends ViewDataBinding {

  public final BaseButton btnClose;

  public final BaseButton btnSave;

  public final BaseSpinner spinnerOptions;

  public final BaseSpinner spinnerType;

  protected AddEditRaceFeatureViewModel mViewModel;

  protected AddEditRaceFeatureBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      BaseButton btnClose, BaseButton btnSave, BaseSpinner spinnerOptions,
      BaseSpinner spinnerType) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.spinnerOptions = spinnerOptions;
    this.spinnerType = spinnerType;
  }

  /**
   * Implementations must write mViewModel, because getViewModel returns only that field.
   */
  public abstract void setViewModel(AddEditRaceFeatureViewModel viewModel);

  public AddEditRaceFeatureViewModel getViewModel() {
      return mViewModel;
  }

}
