/*
 * An abstract base for the race-feature card binding. It keeps the bound
 * RaceFeatureSpecializationItem in a protected field that subclasses fill in setItem and read in
 * their listeners, and getItem returns that field, which is null until set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem;

public abstract class RaceFeatureBindingBase extends ViewDataBinding {

    protected RaceFeatureSpecializationItem item;

    protected RaceFeatureBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }


    public abstract void setItem(RaceFeatureSpecializationItem item);

    public RaceFeatureSpecializationItem getItem() {
        return item;
    }


}
