/*
 * Abstract base for the name-row binding over an AddBaseEquipmentViewHolder. It keeps whichever
 * holder a subclass stores in setViewModel, as EquipmentNameItemBinding does.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddBaseEquipmentViewHolder;

public abstract class EquipmentNameItemBindingBase extends ViewDataBinding {

    @Nullable
    protected AddBaseEquipmentViewHolder viewModel;

    protected EquipmentNameItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Null is accepted; getViewModel returns the stored holder unchanged.
     */
    public abstract void setViewModel(@Nullable AddBaseEquipmentViewHolder item);

    public AddBaseEquipmentViewHolder getViewModel() {
        return viewModel;
    }
}
