/*
 * Abstract binding with no view fields of its own that only holds a RecoverDataViewModel;
 * subclasses implement setViewModel, and getViewModel returns what they stored, or null before.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.viewmodels.RecoverDataViewModel;

public abstract class RecoverDataBinding extends ViewDataBinding {
    protected RecoverDataViewModel viewModel;

    protected RecoverDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(RecoverDataViewModel viewModel);

    public RecoverDataViewModel getViewModel() {
        return viewModel;
    }
}
