/*
 * Base binding that holds one CharacterSpellItem: subclasses implement setModule and keep the
 * value in the protected field that getModule returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.CharacterSpellItem;

public abstract class AbstractModuleBinding extends ViewDataBinding {
    protected AbstractModuleBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

        public abstract void setModule(CharacterSpellItem module);

        public CharacterSpellItem getModule() {
            return module;
        }

    /**
     * Stays null until a subclass's setModule assigns it.
     */
    protected CharacterSpellItem module;
}
