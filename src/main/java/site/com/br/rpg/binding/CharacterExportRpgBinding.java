/*
 * Abstract base for the RPG export screen binding. It holds the export button and list that
 * CharacterExportRpgBindingImpl resolves, and the view model that class stores and observes.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterExportRpgViewModel;

public abstract class CharacterExportRpgBinding extends ViewDataBinding {
  public final BaseImageButtom buttonExport;

  public final RecyclerView recyclerView;

  protected CharacterExportRpgViewModel viewModel;

  protected CharacterExportRpgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseImageButtom buttonExport, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExport = buttonExport;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass also registers the model for change tracking here; getViewModel returns null
   * before the first call.
   */
  public abstract void setViewModel(CharacterExportRpgViewModel viewModel);

  public CharacterExportRpgViewModel getViewModel() {
      return viewModel;
  }
}
