/*
 * Abstract base for the PDF export screen binding. It holds the export button, list and spinner
 * views that a generated subclass passes in, and the view model that subclass stores.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.CharacterExportPdfViewModel;

public abstract class CharacterExportPdfBinding extends ViewDataBinding {
  public final BaseImageButtom buttonPdf;

  public final RecyclerView recyclerView;

  public final BaseSpinner spinner;

  protected CharacterExportPdfViewModel mViewModel;

  protected CharacterExportPdfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseImageButtom buttonPdf, RecyclerView recyclerView, BaseSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPdf = buttonPdf;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  /**
   * The subclass stores the model in mViewModel, which getViewModel returns; it is null until this
   * has been called.
   */
  public abstract void setViewModel(CharacterExportPdfViewModel viewModel);

  public CharacterExportPdfViewModel getViewModel() {
      return mViewModel;
  }
}
