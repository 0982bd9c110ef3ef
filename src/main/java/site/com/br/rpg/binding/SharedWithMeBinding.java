/*
 * Abstract base binding that holds the RecyclerView a subclass passes in and the current
 * SharedWithMeViewModel; the subclass's setViewModel assigns the model, and getViewModel returns
 * it, which is null until then.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.viewmodels.SharedWithMeViewModel;

public abstract class SharedWithMeBinding extends ViewDataBinding {
    protected SharedWithMeViewModel viewModel;
    public final RecyclerView recyclerView;
    protected SharedWithMeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(SharedWithMeViewModel ViewModel);

    public SharedWithMeViewModel getViewModel() {
        return viewModel;
    }
}
