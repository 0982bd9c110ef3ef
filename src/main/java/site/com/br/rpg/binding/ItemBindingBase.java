/*
 * An abstract base for a binding whose variable is a SharedWithMeViewHolder. Subclasses implement
 * setItem to store and bind it, and getItem returns the stored field, which is null until set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SharedWithMeViewHolder;

public abstract class ItemBindingBase extends ViewDataBinding {

    protected SharedWithMeViewHolder item;

    protected ItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }


    public abstract void setItem(SharedWithMeViewHolder item);

    public SharedWithMeViewHolder getItem() {
        return item;
    }


}
