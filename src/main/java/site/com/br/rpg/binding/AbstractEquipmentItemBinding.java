/*
 * Abstract data-binding base for an equipment item layout. It keeps the bound
 * CharacterEquipmentViewHolder in a protected field that only a subclass's setEquipmentItem
 * assigns. getEquipmentItem returns that field as stored, which is null until the first set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractEquipmentItemBinding extends ViewDataBinding {
    protected site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder equipmentItem;

    protected AbstractEquipmentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setEquipmentItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder EquipmentItem);

    public site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder getEquipmentItem() {
        return equipmentItem;
    }
}
