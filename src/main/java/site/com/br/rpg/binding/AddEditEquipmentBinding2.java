/*
 * Abstract binding base that keeps a SharingWithOthersViewHolder in a protected field. Subclasses
 * must implement setViewModel to store and bind it. getViewModel simply returns what was stored,
 * and the constructor forwards its arguments to ViewDataBinding unchanged.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SharingWithOthersViewHolder;

public abstract class AddEditEquipmentBinding2 extends ViewDataBinding {

    protected SharingWithOthersViewHolder viewModel;
    abstract public void setViewModel(SharingWithOthersViewHolder viewModel);

    public SharingWithOthersViewHolder getViewModel() {
        return viewModel;
    }
    protected AddEditEquipmentBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        }
}
