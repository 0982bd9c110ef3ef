/*
 * Abstract binding for a checkable row backed by AddEquipmentViewHolder2. It keeps the check box
 * and the current holder, and leaves storing and binding the holder to a subclass's setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder2;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public abstract class CheckableFeatureItemBindingBase extends ViewDataBinding {
    @NonNull
    public final BaseCheckBox checkBox;

    /**
     * Null until a subclass stores a holder; getViewModel returns it as is.
     */
    protected AddEquipmentViewHolder2 viewModel;

    protected CheckableFeatureItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(@Nullable AddEquipmentViewHolder2 item);

    public AddEquipmentViewHolder2 getViewModel() {
        return viewModel;
    }
}
