/*
 * Abstract binding base that keeps the bound FeatSpecializationItem in a protected field. Each
 * subclass stores it through its setFeat override, and getFeat returns that field, which is null
 * before any set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.FeatSpecializationItem;

public abstract class BaseFeatBinding extends ViewDataBinding {
    protected FeatSpecializationItem feat;
    protected BaseFeatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFeat(FeatSpecializationItem feat);

    public FeatSpecializationItem getFeat() {
        return feat;
    }


}
