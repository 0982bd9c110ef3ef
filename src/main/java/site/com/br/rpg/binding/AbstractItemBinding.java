/*
 * Base for a binding whose single variable is an ArmorProficiencyViewHolder. The subclass's
 * setItem stores it in the protected item field that getItem reads back, and getItem returns null
 * until setItem runs.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractItemBinding extends ViewDataBinding {
    protected site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item;
    protected AbstractItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item);

    public site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder getItem() {
        return item;
    }

}
