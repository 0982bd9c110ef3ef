/*
 * Abstract binding that stores a ShareCharacterViewHolder for a layout. PortraitBinding extends
 * it, implementing setCharacter to keep the holder and rebind, and getCharacter returns the last
 * stored value.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ShareCharacterViewHolder;

public abstract class CharacterBinding3 extends ViewDataBinding {
    protected ShareCharacterViewHolder character;

    protected CharacterBinding3(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount
    ) {
                super(bindingComponent, view, localFieldCount);
        }

    public abstract void setCharacter(ShareCharacterViewHolder character);

    public ShareCharacterViewHolder getCharacter() {
        return character;
    }

}
