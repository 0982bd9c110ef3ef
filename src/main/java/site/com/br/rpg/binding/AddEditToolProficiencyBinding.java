/*
 * Declares the base of the tool-proficiency form binding. It keeps the close button, add button
 * and class spinner passed in by the implementing constructor, plus the view model that
 * setViewModel stores and getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditToolProficiencyViewModel;

public abstract class AddEditToolProficiencyBinding extends ViewDataBinding {

    public final BaseButton closeButton;
    public final BaseButton addButton;
    public final BaseSpinner classSpinner;
    protected AddEditToolProficiencyViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding; AddEditToolProficiencyBindingImpl passes 1, its
     * single observable slot for the view model.
     */
    protected AddEditToolProficiencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseButton closeButton
            , BaseButton addButton
            , BaseSpinner classSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.addButton = addButton;
        this.classSpinner = classSpinner;
    }

    public abstract void setViewModel(AddEditToolProficiencyViewModel ViewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public AddEditToolProficiencyViewModel getViewModel() {
        return viewModel;
    }
}
