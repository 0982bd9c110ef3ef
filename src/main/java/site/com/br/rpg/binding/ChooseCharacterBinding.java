/*
 * Base binding for the character chooser layout. It exposes the icon button and the item list, and
 * it keeps the ChooseCharacterViewModel that subclasses store in setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel;

public abstract class ChooseCharacterBinding extends ViewDataBinding {

    // views
    public final BaseImageButtom iconButton;
    public final RecyclerView itemList;
    // variables
    protected ChooseCharacterViewModel viewModel;

    /**
     * localId is the number of observable slots the subclass registers.
     */
    protected ChooseCharacterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localId
        , BaseImageButtom iconButton
        , RecyclerView itemList
        ) {
        super(bindingComponent, root, localId);
        this.iconButton = iconButton;
        this.itemList = itemList;
    }

    /**
     * Implementations store the view model, observe it and schedule a rebind.
     */
    public abstract void setViewModel(ChooseCharacterViewModel viewModel);

    public ChooseCharacterViewModel getViewModel() {
        return viewModel;
    }
}
