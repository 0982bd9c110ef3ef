/*
 * Abstract base binding holding a RecyclerView, set once in the constructor, and a protected
 * SharingWithOthersViewModel field. getViewModel returns that field, which stays null until an
 * implementation's setViewModel assigns it.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.viewmodels.SharingWithOthersViewModel;

public abstract class SharingWithOthersBinding extends ViewDataBinding {
    protected SharingWithOthersViewModel viewModel;
    public final RecyclerView recyclerView;
    protected SharingWithOthersBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(SharingWithOthersViewModel ViewModel);

    public SharingWithOthersViewModel getViewModel() {
        return viewModel;
    }
}
