/*
 * Abstract data-binding base for the equipment name row. The constructor stores the weight and
 * value text views resolved by the subclass. The character view holder sits in a protected field
 * that stays null until a subclass's setCharacter assigns it, and getCharacter returns that field
 * unchanged.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EquipmentNameItemBinding2 extends ViewDataBinding {

    protected EquipmentNameItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , site.com.br.rpg.utils.customs.BaseTextView WeightText
        , site.com.br.rpg.utils.customs.BaseTextView ValueText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.weightText = WeightText;
        this.valueText = ValueText;
    }
    public abstract void setCharacter(site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 Character);

    public site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 getCharacter() {
        return character;
    }
    public final site.com.br.rpg.utils.customs.BaseTextView weightText;
    protected site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4 character;
    public final site.com.br.rpg.utils.customs.BaseTextView valueText;
}
