/*
 * Declares the base of the weapon-proficiency form binding. It holds the close button, add button
 * and class spinner passed in by the implementing constructor, plus the view model that
 * setViewModel stores and getViewModel exposes.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditWeaponProficiencyViewModel;

public abstract class AddEditWeaponProficiencyBinding extends ViewDataBinding {

    public final BaseButton closeButton;
    public final BaseButton addButton;
    public final BaseSpinner classSpinner;
    protected AddEditWeaponProficiencyViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding; AddEditWeaponProficiencyBindingImpl passes 1, its
     * single observable slot for the view model.
     */
    protected AddEditWeaponProficiencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseButton closeButton
            , BaseButton addButton
            , BaseSpinner classSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.addButton = addButton;
        this.classSpinner = classSpinner;
    }

    public abstract void setViewModel(AddEditWeaponProficiencyViewModel ViewModel);

    /**
     * Returns null until setViewModel has run.
     */
    public AddEditWeaponProficiencyViewModel getViewModel() {
        return viewModel;
    }
}
