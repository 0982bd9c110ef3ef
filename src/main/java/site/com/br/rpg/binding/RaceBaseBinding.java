/*
 * Abstract base for a view binding over an AddRaceFeatureViewHolder: subclasses assign and observe
 * the item in setItem, and getItem returns whatever was last stored in the protected field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddRaceFeatureViewHolder;

public abstract class RaceBaseBinding extends ViewDataBinding {
    protected AddRaceFeatureViewHolder item;

    protected RaceBaseBinding(DataBindingComponent bindingComponent, View root, int lastBindingIndex) {
        super(bindingComponent, root, lastBindingIndex);
    }

    public abstract void setItem(AddRaceFeatureViewHolder item);

    public AddRaceFeatureViewHolder getItem() {
        return item;
    }
}
