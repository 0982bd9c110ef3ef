/*
 * Base binding for the notes layout. It exposes the icon button and the item list, and it keeps
 * the NotesViewModel that subclasses store in setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.NotesViewModel;

public abstract class NotesBinding extends ViewDataBinding {

    // views
    public final BaseImageButtom iconButton;
    public final RecyclerView itemList;
    // variables
    protected NotesViewModel viewModel;

    /**
     * localId is the number of observable slots the subclass uses.
     */
    protected NotesBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localId
        , BaseImageButtom iconButton
        , RecyclerView itemList
        ) {
        super(bindingComponent, root, localId);
        this.iconButton = iconButton;
        this.itemList = itemList;
    }

    /**
     * Implementations store the view model, observe it and request a rebind.
     */
    public abstract void setViewModel(NotesViewModel viewModel);

    public NotesViewModel getViewModel() {
        return viewModel;
    }
}
