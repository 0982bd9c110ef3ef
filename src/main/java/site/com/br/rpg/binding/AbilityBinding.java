/*
 * Declares the abstract data-binding base whose one variable is a HitDiceViewHolder; subclasses
 * must implement setModel to fill the protected model field that getModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.HitDiceViewHolder;

public abstract class AbilityBinding extends ViewDataBinding {

    protected HitDiceViewHolder model;

    protected AbilityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(HitDiceViewHolder model);

    public HitDiceViewHolder getModel() {
        return model;
    }

}
