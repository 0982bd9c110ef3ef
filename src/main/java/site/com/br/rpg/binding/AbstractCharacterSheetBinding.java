/*
 * Base binding that holds one SpeechSpecializationItem: a subclass's setCharacterSheet stores it
 * in the protected field, and getCharacterSheet returns whatever was stored there.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SpeechSpecializationItem;

public abstract class AbstractCharacterSheetBinding extends ViewDataBinding {
    protected AbstractCharacterSheetBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

        /**
         * Implementations must assign characterSheet here, or the getter keeps returning the old
         * value.
         */
        public abstract void setCharacterSheet(SpeechSpecializationItem characterSheet);

        public SpeechSpecializationItem getCharacterSheet() {
            return characterSheet;
        }

    protected SpeechSpecializationItem characterSheet;
}
