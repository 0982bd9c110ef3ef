/*
 * Abstract data-binding base for an item bound to an AddToolProficiencyViewHolder. A subclass's
 * setViewModel has to assign the protected viewModel field, since getViewModel hands back only
 * that field and never asks the subclass.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddToolProficiencyViewHolder;

public abstract class ProficiencyBaseBinding extends ViewDataBinding {
    protected AddToolProficiencyViewHolder viewModel;

    protected ProficiencyBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AddToolProficiencyViewHolder viewModel);

    public AddToolProficiencyViewHolder getViewModel() {
        return viewModel;
    }
}
