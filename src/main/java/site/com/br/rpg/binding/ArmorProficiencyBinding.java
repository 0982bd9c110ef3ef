/*
 * Base binding for the armor-proficiency list layout. It exposes the icon button, the search
 * field, the item list and the spinner to callers, and it holds the view model that subclasses
 * assign in setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.ArmorProficiencyViewModel;

public abstract class ArmorProficiencyBinding extends ViewDataBinding {

    // views
    public final BaseImageButtom iconButton;
    public final BaseTextInputEditText searchInput;
    public final RecyclerView itemList;
    public final BaseSpinner spinner;
    // variables
    protected ArmorProficiencyViewModel viewModel;

    /**
     * localId is the number of observable slots that the subclass uses; the four views come from
     * the subclass's bindings array.
     */
    protected ArmorProficiencyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localId
        , BaseImageButtom iconButton
        , BaseTextInputEditText searchInput
        , RecyclerView itemList
        , BaseSpinner spinner
        ) {
        super(bindingComponent, root, localId);
        this.iconButton = iconButton;
        this.searchInput = searchInput;
        this.itemList = itemList;
        this.spinner = spinner;
    }

    /**
     * Implementations store the view model, register it for change events and schedule a rebind.
     */
    public abstract void setViewModel(ArmorProficiencyViewModel viewModel);

    public ArmorProficiencyViewModel getViewModel() {
        return viewModel;
    }
}
