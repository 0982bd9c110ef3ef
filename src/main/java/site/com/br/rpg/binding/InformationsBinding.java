/*
 * Abstract binding that exposes six BaseButton views from its layout as final fields and holds an
 * InformationsViewModel; subclasses define how setViewModel stores the model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.viewmodels.InformationsViewModel;

public abstract class InformationsBinding extends ViewDataBinding {
    public final BaseButton buttonFirst;
    public final BaseButton buttonSecond;
    public final BaseButton buttonThird;
    public final BaseButton buttonFourth;
    public final BaseButton buttonFifth;
    public final BaseButton buttonSixth;
    protected InformationsViewModel viewModel;

    /**
     * Each button arrives already found; the subclass decides which view goes to which field.
     */
    protected InformationsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            BaseButton buttonFirst, BaseButton buttonSecond, BaseButton buttonThird, BaseButton buttonFourth,
            BaseButton buttonFifth, BaseButton buttonSixth) {
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
    }

    public abstract void setViewModel(InformationsViewModel viewModel);

    /**
     * Returns the model held in the protected field, null until a subclass assigns it.
     */
    public InformationsViewModel getViewModel() {
        return viewModel;
    }
}
