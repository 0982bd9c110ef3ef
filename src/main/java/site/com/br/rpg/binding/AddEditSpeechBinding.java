/*
 * Abstract base for the speech form binding. It exposes the close and save buttons and the options
 * spinner as public fields. mViewModel holds the current view model; the subclass assigns it in
 * setViewModel, and getViewModel returns it.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditSpeechViewModel;

public abstract class AddEditSpeechBinding extends ViewDataBinding {

  public final BaseButton btnClose;

  public final BaseButton btnSave;

  public final BaseSpinner spinnerOptions;

  protected AddEditSpeechViewModel mViewModel;

  protected AddEditSpeechBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      BaseButton btnClose, BaseButton btnSave, BaseSpinner spinnerOptions) {
    super(bindingComponent, root, localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.spinnerOptions = spinnerOptions;
  }

  /**
   * Implementations must store the value in mViewModel for getViewModel to see it.
   */
  public abstract void setViewModel(AddEditSpeechViewModel viewModel);

  public AddEditSpeechViewModel getViewModel() {
      return mViewModel;
  }

}
