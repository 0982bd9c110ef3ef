/*
 * Base for notes screen bindings: keeps the image button and RecyclerView passed in by a subclass
 * as public final fields, plus a NotesViewModel slot that subclasses set through setViewModel and
 * getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.NotesViewModel;

public abstract class NotesBinding2 extends ViewDataBinding {
    protected NotesBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
            , BaseImageButtom imageButton, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldId);
        this.imageButton = imageButton;
        this.recyclerView = recyclerView;
    }
    // views
    public final BaseImageButtom imageButton;
    public final RecyclerView recyclerView;
    // variables
    protected NotesViewModel viewModel;

    /**
     * Implementations store the model in the protected viewModel field read by getViewModel.
     */
    public abstract void setViewModel(NotesViewModel viewModel);

    public NotesViewModel getViewModel() {
        return viewModel;
    }

}
