/*
 * Abstract base for bindings driven by a CharacterItemBinder: subclasses keep it in viewModel from
 * setViewModel, and getViewModel returns the last stored binder, or null before one is set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.CharacterItemBinder;

public abstract class SpellBindingBase extends ViewDataBinding {

    protected CharacterItemBinder viewModel;

    protected SpellBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CharacterItemBinder viewModel);

    public CharacterItemBinder getViewModel() {
        return viewModel;
    }

}
