/*
 * Holds the views and the view-model slot for the share-character layout. A subclass supplies
 * already located views, which are kept in public final fields, and implements setViewModel to
 * store a ShareCharacterViewModel in the protected viewModel field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ShareCharacterBinding extends ViewDataBinding {
  public final site.com.br.rpg.utils.customs.BaseButton backupButton;
  public final site.com.br.rpg.utils.customs.BaseImageButtom imageButton;
  public final site.com.br.rpg.utils.customs.BaseButtonAccent downloadButton;
  public final site.com.br.rpg.utils.customs.BaseButtonAccent uploadButton;
  public final android.support.v7.widget.RecyclerView recyclerView;
  // variables
  protected site.com.br.rpg.viewmodels.ShareCharacterViewModel viewModel;

  protected ShareCharacterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, final site.com.br.rpg.utils.customs.BaseButton backupButton, final site.com.br.rpg.utils.customs.BaseImageButtom imageButton,
      final site.com.br.rpg.utils.customs.BaseButtonAccent downloadButton, final site.com.br.rpg.utils.customs.BaseButtonAccent uploadButton,
      final android.support.v7.widget.RecyclerView recyclerView) {
    // _localFieldCount sets how many observable registration slots the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.backupButton = backupButton;
    this.imageButton = imageButton;
    this.downloadButton = downloadButton;
    this.uploadButton = uploadButton;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, register for its changes and schedule a rebind.
   */
  public abstract void setViewModel(site.com.br.rpg.viewmodels.ShareCharacterViewModel ViewModel);

  /**
   * Returns the stored model, null until setViewModel has run, without triggering a rebind.
   */
  public site.com.br.rpg.viewmodels.ShareCharacterViewModel getViewModel() {
      return viewModel;
  }

}
