/*
 * Declares the binding base for layouts bound to a DiceRollViewHolder. It keeps the model in the
 * protected field mModel, which ButtonCardBinding writes in setModel and reads while binding and
 * on clicks; getModel returns it.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.DiceRollViewHolder;

public abstract class ModelCardBinding extends ViewDataBinding {

    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root View
     * @param localFieldCount Binding Fields count
     */
    protected ModelCardBinding(DataBindingComponent bindingComponent, View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Model
     */
    protected DiceRollViewHolder mModel;

    public abstract void setModel(DiceRollViewHolder Model);

    public DiceRollViewHolder getModel() {
        return mModel;
    }

}
