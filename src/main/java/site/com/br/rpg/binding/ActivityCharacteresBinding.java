package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.viewmodels.CharacteresViewModel;

/**
 * Base type for the activity_characteres layout. It holds the view model and the one view exposed by id,
 * recyclerView.
 */
public abstract class ActivityCharacteresBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected CharacteresViewModel viewModel;

    protected ActivityCharacteresBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CharacteresViewModel viewModel);

    public CharacteresViewModel getViewModel() {
        return viewModel;
    }
}
