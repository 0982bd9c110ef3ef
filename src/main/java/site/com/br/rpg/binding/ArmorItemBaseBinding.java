/*
 * Abstract ViewDataBinding base holding the ArmorProficiencyViewHolder2 that an armor item layout
 * binds to; subclasses implement setCharacter to fill the protected field, and getCharacter
 * returns whatever was last stored.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2;

public abstract class ArmorItemBaseBinding extends ViewDataBinding {

    protected ArmorProficiencyViewHolder2 character;

    protected ArmorItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);

    }

    public abstract void setCharacter(ArmorProficiencyViewHolder2 character);

    public ArmorProficiencyViewHolder2 getCharacter() {
        return character;
    }
}
