/*
 * Abstract base for checkable equipment rows. It holds the check box and the
 * AddEquipmentViewHolder most recently stored by a subclass, as CheckableEquipmentBinding does in
 * setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    @NonNull
    public final BaseCheckBox checkBox;

    protected AddEquipmentViewHolder viewModel;

    protected CheckableItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * Implementations must assign viewModel so that getViewModel reflects it; null is accepted.
     */
    public abstract void setViewModel(@Nullable AddEquipmentViewHolder item);

    public AddEquipmentViewHolder getViewModel() {
        return viewModel;
    }
}
