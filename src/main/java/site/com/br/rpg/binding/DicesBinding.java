/*
 * Base for dice screen bindings: stores the RecyclerView handed in by a subclass and a
 * DicesViewModel slot that subclasses fill through setViewModel and getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.viewmodels.DicesViewModel;

public abstract class DicesBinding extends ViewDataBinding {
    protected DicesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
    }
    // views
    public final RecyclerView recyclerView;
    // variables
    protected DicesViewModel viewModel;

    public abstract void setViewModel(DicesViewModel viewModel);

    public DicesViewModel getViewModel() {
        return viewModel;
    }

}
