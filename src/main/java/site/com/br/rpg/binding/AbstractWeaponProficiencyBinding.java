/*
 * Base binding that holds one WeaponProficiencyItemBinder, set by a subclass's setItem and read
 * back by getItem.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.WeaponProficiencyItemBinder;

public abstract class AbstractWeaponProficiencyBinding extends ViewDataBinding {

    protected WeaponProficiencyItemBinder item;

    protected AbstractWeaponProficiencyBinding(DataBindingComponent componentContract, View view, int anInt) {
        super(componentContract, view, anInt);
    }

    /**
     * Implementations must assign item so that getItem reflects the last value set.
     */
    public abstract void setItem(WeaponProficiencyItemBinder item);

    public WeaponProficiencyItemBinder getItem() {
        return item;
    }
}
