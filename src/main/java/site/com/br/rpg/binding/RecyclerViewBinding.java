/*
 * Base for bindings of layouts holding a RecyclerView. The subclass finds the view and passes it
 * to this constructor, which keeps it in a public final field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;

    protected RecyclerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
