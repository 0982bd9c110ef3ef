/*
 * Holds the view handles for the alignment layout: a back button, a name input, a list and one
 * spinner, plus the view model slot. A subclass passes the inflated views into the constructor and
 * implements setViewModel to store the model and schedule a rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AlignmentViewModel;

public abstract class AlignmentBinding extends ViewDataBinding {
    public final BaseImageButtom backButton;
    public final BaseTextInputEditText nameInput;
    public final RecyclerView recyclerView;
    public final BaseSpinner spinner;
    /**
     * Read through getViewModel; null until a subclass's setViewModel stores a model.
     */
    protected AlignmentViewModel mViewModel;

    public abstract void setViewModel(AlignmentViewModel ViewModel);

    public AlignmentViewModel getViewModel() {
        return mViewModel;
    }

    protected AlignmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseImageButtom backButton, BaseTextInputEditText nameInput, RecyclerView recyclerView, BaseSpinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }
}
