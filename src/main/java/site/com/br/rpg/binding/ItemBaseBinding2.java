/*
 * Abstract data-binding base for an item bound to an AddWeaponProficiencyViewHolder. Subclasses
 * supply setViewModel, which has to store the holder in the protected viewModel field, because
 * getViewModel returns only that field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
    protected AddWeaponProficiencyViewHolder viewModel;

    protected ItemBaseBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AddWeaponProficiencyViewHolder viewModel);

    public AddWeaponProficiencyViewHolder getViewModel() {
        return viewModel;
    }
}
