/*
 * Declares the binding base for an equipment description layout. It keeps a
 * CharacterEquipmentViewHolder4 in the protected model field; subclasses implement setModel, and
 * getModel returns whatever was last stored there.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4;

public abstract class EquipmentDescriptionBinding extends ViewDataBinding {

    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root View
     * @param localFieldCount Binding Fields count
     */
    protected EquipmentDescriptionBinding(DataBindingComponent bindingComponent, View root,
                                          int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Model
     */
    protected CharacterEquipmentViewHolder4 model;

    public abstract void setModel(CharacterEquipmentViewHolder4 Model);

    public CharacterEquipmentViewHolder4 getModel() {
        return model;
    }

}
