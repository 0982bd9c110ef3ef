/*
 * Abstract base for bindings driven by an AddBaseEquipmentViewHolder, the type the checkable rows
 * hold for their description include. It keeps the holder a subclass stores in setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddBaseEquipmentViewHolder;

public abstract class EquipmentItemBindingBase extends ViewDataBinding {

    @Nullable
    protected AddBaseEquipmentViewHolder viewModel;

    protected EquipmentItemBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses must store the item in viewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable AddBaseEquipmentViewHolder item);

    public AddBaseEquipmentViewHolder getViewModel() {
        return viewModel;
    }
}
