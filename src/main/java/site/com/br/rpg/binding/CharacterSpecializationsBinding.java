/*
 * Declares the view field and view-model slot shared by the specialisations layout bindings. The
 * constructor stores the one BaseRecyclerView it is given, subclasses supply setViewModel, and
 * getViewModel returns the stored model.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseRecyclerView;
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel;

public abstract class CharacterSpecializationsBinding extends ViewDataBinding {
    protected CharacterSpecializationsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
            , BaseRecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
    }
    // views
    public final BaseRecyclerView recyclerView;
    // variables
    protected CharacterSpecializationsViewModel viewModel;

    /**
     * Each subclass decides whether setting the model also observes it or requests a rebind.
     */
    public abstract void setViewModel(CharacterSpecializationsViewModel viewModel);

    public CharacterSpecializationsViewModel getViewModel() {
        return viewModel;
    }

}
