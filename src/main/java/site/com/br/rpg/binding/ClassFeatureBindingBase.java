/*
 * Abstract base for bindings driven by a ClassFeatureViewHolder: subclasses store it in viewModel
 * inside setViewModel, and getViewModel returns the last stored holder, or null if none was set.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder;

public abstract class ClassFeatureBindingBase extends ViewDataBinding {

    protected ClassFeatureViewHolder viewModel;

    protected ClassFeatureBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ClassFeatureViewHolder viewModel);

    public ClassFeatureViewHolder getViewModel() {
        return viewModel;
    }
}
