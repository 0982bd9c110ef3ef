/*
 * Abstract base for a view binding over an AddFeatViewHolder: subclasses assign and observe the
 * item in setItem, and getItem returns whatever was last stored in the protected field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddFeatViewHolder;

public abstract class FeatBaseBinding extends ViewDataBinding {
    protected AddFeatViewHolder item;

    protected FeatBaseBinding(DataBindingComponent bindingComponent, View root, int lastBindingIndex) {
        super(bindingComponent, root, lastBindingIndex);
    }

    public abstract void setItem(AddFeatViewHolder item);

    public AddFeatViewHolder getItem() {
        return item;
    }
}
