/*
 * Abstract binding base that receives the title text view from its subclass constructor and
 * exposes it as a final public field. It binds no variables of its own.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTextView;

public abstract class BaseTitleBinding extends ViewDataBinding {
    public final BaseTextView titleView;
    protected BaseTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BaseTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

}
