package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.viewmodels.BackupViewModel;

/**
 * Base type for the activity_backup layout. It holds the view model and the one view exposed by id,
 * recyclerView.
 */
public abstract class ActivityBackupBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected BackupViewModel viewModel;

    protected ActivityBackupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(BackupViewModel viewModel);

    public BackupViewModel getViewModel() {
        return viewModel;
    }
}
