/*
 * An abstract base for the other-feature card binding. It keeps the bound
 * OtherFeatureSpecializationItem in a protected field that subclasses fill in setItem and read in
 * their listeners, and getItem returns that field, which is null until set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem;

public abstract class OtherFeatureBindingBase extends ViewDataBinding {

    protected OtherFeatureSpecializationItem item;

    protected OtherFeatureBindingBase(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }


    public abstract void setItem(OtherFeatureSpecializationItem item);

    public OtherFeatureSpecializationItem getItem() {
        return item;
    }


}
