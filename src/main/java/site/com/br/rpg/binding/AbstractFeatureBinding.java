/*
 * Base for a binding whose single variable is an AddClassFeatureViewHolder. A subclass's setItem
 * fills the protected item field and getItem returns it, so getItem yields null before any setItem
 * call.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractFeatureBinding extends ViewDataBinding {
    protected site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item;
    protected AbstractFeatureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item);

    public site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder getItem() {
        return item;
    }

}
