/*
 * Abstract ViewDataBinding base holding the ShareCharacterItemBinder that a skill item layout
 * binds to; subclasses implement setCharacter to fill the protected field, and getCharacter
 * returns whatever was last stored.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder;

public abstract class SkillItemBaseBinding extends ViewDataBinding {

    protected ShareCharacterItemBinder character;

    protected SkillItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);

    }

    public abstract void setCharacter(ShareCharacterItemBinder character);

    public ShareCharacterItemBinder getCharacter() {
        return character;
    }
}
