/*
 * Abstract ViewDataBinding base holding the BackupViewHolder that a character item layout binds
 * to; subclasses implement setCharacter to fill the protected field, which getCharacter returns as
 * last stored.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.BackupViewHolder;

public abstract class CharacterItemBaseBinding extends ViewDataBinding {

    protected BackupViewHolder character;

    protected CharacterItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setCharacter(BackupViewHolder character);

    public BackupViewHolder getCharacter() {
        return character;
    }
}
