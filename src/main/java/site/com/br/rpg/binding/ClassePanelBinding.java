/*
 * Declares the abstract data-binding base for a panel whose variable is a ClasseViewHolder and
 * which exposes a LinearLayout as the public container field; subclasses implement setModel to
 * fill the model field that getModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ClasseViewHolder;

public abstract class ClassePanelBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected ClasseViewHolder model;

    protected ClassePanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setModel(ClasseViewHolder model);

    public ClasseViewHolder getModel() {
        return model;
    }

}
