/*
 * Exposes the spells layout's views, a close button, a search input, a list and two spinners, to
 * callers, together with a SpellsViewModel slot. A concrete subclass passes the inflated views
 * into the constructor and implements setViewModel, which stores the model that getViewModel
 * returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.SpellsViewModel;

public abstract class SpellsBinding extends ViewDataBinding {
    public final BaseImageButtom closeButton;
    public final BaseTextInputEditText nameInput;
    public final RecyclerView recyclerView;
    public final BaseSpinner firstSpinner;
    public final BaseSpinner secondSpinner;
    /**
     * Null until a subclass stores a model through setViewModel.
     */
    protected SpellsViewModel mViewModel;

    public abstract void setViewModel(SpellsViewModel ViewModel);

    public SpellsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The spinner arguments are positional, so swapping them in a subclass swaps which view each
     * field names.
     */
    protected SpellsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseImageButtom closeButton, BaseTextInputEditText nameInput, RecyclerView recyclerView, BaseSpinner firstSpinner, BaseSpinner secondSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }
}
