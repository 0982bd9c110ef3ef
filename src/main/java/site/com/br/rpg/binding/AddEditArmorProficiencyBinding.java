/*
 * Abstract view binding that hands out two BaseButton views and one BaseSpinner view from its
 * layout as final fields, and holds an AddEditArmorProficiencyViewModel whose storing is left to
 * the subclass's setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditArmorProficiencyViewModel;

public abstract class AddEditArmorProficiencyBinding extends ViewDataBinding {
    public final BaseButton buttonFirst;
    public final BaseButton buttonSecond;
    /**
     * Holds a BaseSpinner, not a BaseButton.
     */
    public final BaseSpinner buttonThird;
    protected AddEditArmorProficiencyViewModel viewModel;

    protected AddEditArmorProficiencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BaseButton buttonFirst, BaseButton buttonSecond, BaseSpinner buttonThird) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
    }

    public abstract void setViewModel(AddEditArmorProficiencyViewModel viewModel);

    /**
     * Returns the model in the protected field, null until a subclass assigns it.
     */
    public AddEditArmorProficiencyViewModel getViewModel() {
        return viewModel;
    }
}
