/*
 * Base for a binding that exposes one check box view and holds an ArmorViewHolder item. A subclass
 * implements setItem to store the item, and getItem reads that stored field back.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractCheckableBinding extends ViewDataBinding {
    // views
    public final site.com.br.rpg.utils.customs.BaseCheckBox checkBox;
    protected AbstractCheckableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, site.com.br.rpg.utils.customs.BaseCheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }
    public abstract void setItem(site.com.br.rpg.adapters.viewholders.ArmorViewHolder item);

    public site.com.br.rpg.adapters.viewholders.ArmorViewHolder getItem() {
        return item;
    }

    /**
     * Only a subclass's setItem assigns this field, so getItem returns null until the first
     * setItem call.
     */
    protected site.com.br.rpg.adapters.viewholders.ArmorViewHolder item;
}
