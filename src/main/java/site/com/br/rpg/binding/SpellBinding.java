/*
 * Abstract base for a layout binding that exposes one value input and holds a SpellSlotsItem.
 * Registering the item and requesting rebinds are left to the subclass that implements the setter.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SpellSlotsItem;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;

public abstract class SpellBinding extends ViewDataBinding {

    public final BaseTextInputEditText valueInput;
    protected SpellSlotsItem viewModel;

    protected SpellBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseTextInputEditText valueInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.valueInput = valueInput;
    }

    public abstract void setSpellViewModel(SpellSlotsItem viewModel);


}
