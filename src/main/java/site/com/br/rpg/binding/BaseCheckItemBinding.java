/*
 * Abstract binding base that keeps the bound AbilityViewHolder in a protected field. Subclasses
 * must assign that field in their setCheckItem override, and getCheckItem simply returns it, which
 * is null until one is set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AbilityViewHolder;

public abstract class BaseCheckItemBinding extends ViewDataBinding {
    protected AbilityViewHolder checkItem;
    protected BaseCheckItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setCheckItem(AbilityViewHolder checkItem);

    public AbilityViewHolder getCheckItem() {
        return checkItem;
    }


}
