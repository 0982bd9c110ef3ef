/*
 * Abstract data-binding base for an equipment slot layout that holds one
 * CharacterEquipmentViewHolder2 item. Concrete subclasses implement setItem, and getItem returns
 * the protected field, which stays null until a subclass assigns it.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractEquipmentSlotBinding extends ViewDataBinding {
    protected site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 item;

    protected AbstractEquipmentSlotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 Item);

    public site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2 getItem() {
        return item;
    }
}
