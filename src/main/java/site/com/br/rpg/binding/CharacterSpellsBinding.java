/*
 * Holds the views and view-model slot common to the spell layout bindings. An image button, an
 * action button and a RecyclerView are fixed at construction as public finals, subclasses
 * implement setViewModel, and getViewModel returns whatever model was stored.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel;

public abstract class CharacterSpellsBinding extends ViewDataBinding {
    protected CharacterSpellsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
            , BaseImageButtom imageButton, BaseButton actionButton, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldId);
        this.imageButton = imageButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
    // views
    public final BaseImageButtom imageButton;
    public final BaseButton actionButton;
    public final RecyclerView recyclerView;
    // variables
    protected CharacterSpellsViewModel viewModel;

    /**
     * Implementations set the protected viewModel field that getViewModel reads.
     */
    public abstract void setViewModel(CharacterSpellsViewModel viewModel);

    public CharacterSpellsViewModel getViewModel() {
        return viewModel;
    }

}
