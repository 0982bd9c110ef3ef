/*
 * Declares the view handles and view model slot shared by every binding for the add-equipments
 * screen. A concrete subclass supplies the views from the inflated layout through the constructor
 * and implements setViewModel. Views are public final, so they are fixed for the life of the
 * binding.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel;

public abstract class AddEquipmentsBinding extends ViewDataBinding {
    public final BaseImageButtom addButton;
    public final BaseTextInputEditText nameInput;
    public final RecyclerView recyclerView;
    public final BaseSpinner firstSpinner;
    public final BaseSpinner secondSpinner;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns whatever was last set,
     * which may be null.
     */
    protected AddEquipmentsViewModel mViewModel;

    public abstract void setViewModel(AddEquipmentsViewModel ViewModel);

    public AddEquipmentsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register
     * with updateRegistration.
     */
    protected AddEquipmentsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseImageButtom addButton, BaseTextInputEditText nameInput, RecyclerView recyclerView, BaseSpinner firstSpinner, BaseSpinner secondSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }
}
