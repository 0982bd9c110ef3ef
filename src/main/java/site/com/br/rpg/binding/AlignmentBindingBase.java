/*
 * Abstract base for bindings driven by an AlignmentViewHolder: subclasses store it in viewModel
 * from setViewModel, and getViewModel returns the last stored holder, or null before any.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AlignmentViewHolder;

public abstract class AlignmentBindingBase extends ViewDataBinding {

    protected AlignmentViewHolder viewModel;

    protected AlignmentBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AlignmentViewHolder viewModel);

    public AlignmentViewHolder getViewModel() {
        return viewModel;
    }
}
