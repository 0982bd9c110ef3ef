/*
 * Abstract data-binding base that keeps the SpellSlotsItem shown by an ability row in a protected
 * field. getAbility reads that field, and subclasses implement setAbility to store the item and
 * schedule a rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SpellSlotsItem;

public abstract class AbilityBindingBase extends ViewDataBinding {
    
    // variables
    public abstract void setAbility(SpellSlotsItem module);

    public SpellSlotsItem getAbility() {
        return ability;
    }
    protected SpellSlotsItem ability;
    
    protected AbilityBindingBase(DataBindingComponent dataBindings, View view,
                              int localFieldCount) {
        super(dataBindings, view, localFieldCount);
    }
}
