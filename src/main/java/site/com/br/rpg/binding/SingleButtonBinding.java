/*
 * Holds a single image button plus a SkillViewHolder item model; a subclass implements
 * setItemModel to store and bind it.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public final site.com.br.rpg.utils.customs.BaseImageButtom button;
  // variables
  protected site.com.br.rpg.adapters.viewholders.SkillViewHolder itemModel;

  protected SingleButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, final site.com.br.rpg.utils.customs.BaseImageButtom button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setItemModel(site.com.br.rpg.adapters.viewholders.SkillViewHolder ItemModel);

  /**
   * Returns the stored item model, null until setItemModel has stored one.
   */
  public site.com.br.rpg.adapters.viewholders.SkillViewHolder getItemModel() {
      return itemModel;
  }

}
