/*
 * Abstract base for a view binding over an AddEquipmentViewHolder3. It holds the bound item, which
 * each subclass assigns in its setItem, and exposes the check box view that the subclass
 * constructor passes up.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder3;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public abstract class EquipmentDetailBaseBinding extends ViewDataBinding {
    public final BaseCheckBox checkBox;
    protected AddEquipmentViewHolder3 item;

    protected EquipmentDetailBaseBinding(DataBindingComponent bindingComponent, View root, int lastBindingIndex, BaseCheckBox checkBox) {
        super(bindingComponent, root, lastBindingIndex);
        this.checkBox = checkBox;
    }

    /**
     * getItem returns only the protected field, so an implementation that does not assign it
     * leaves getItem returning the previous item.
     */
    public abstract void setItem(AddEquipmentViewHolder3 item);

    public AddEquipmentViewHolder3 getItem() {
        return item;
    }
}
