/*
 * Base binding for a tool proficiency layout. It exposes an image button, a text input, a list and
 * a spinner as public final fields, and holds the view model. ToolProficiencyBindingImpl fills
 * these fields from its mapped views and implements setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.ToolProficiencyViewModel;

public abstract class ToolProficiencyBinding extends ViewDataBinding {
    /**
     * Written by ToolProficiencyBindingImpl.setViewModel and returned by getViewModel; it is null
     * until a model is set.
     */
    protected ToolProficiencyViewModel viewModel;
    public final BaseImageButtom imageButton;
    public final BaseTextInputEditText textInput;
    public final RecyclerView recyclerView;
    public final BaseSpinner spinner;

    protected ToolProficiencyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     BaseImageButtom imageButton, BaseTextInputEditText textInput, RecyclerView recyclerView, BaseSpinner spinner) {
        // ToolProficiencyBindingImpl passes 1 here: one observable slot, used for the view model.
        super(bindingComponent, root, localFieldCount);
        this.imageButton = imageButton;
        this.textInput = textInput;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    public abstract void setViewModel(ToolProficiencyViewModel viewModel);

    public ToolProficiencyViewModel getViewModel() {
        return viewModel;
    }
}
