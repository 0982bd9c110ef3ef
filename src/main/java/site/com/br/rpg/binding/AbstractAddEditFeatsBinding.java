/*
 * Base binding for a form that exposes two buttons and a spinner as public fields and holds an
 * AddEditFeatsViewModel; a subclass passes the views through the constructor and stores the model
 * in its setViewModel override.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditFeatsViewModel;

public abstract class AbstractAddEditFeatsBinding extends ViewDataBinding {

    public final BaseButton closeButton;

    public final BaseButton deleteButton;

    public final BaseSpinner typeSpinner;

    protected AddEditFeatsViewModel viewModel;

    protected AbstractAddEditFeatsBinding(DataBindingComponent componentContract, View view, int anInt, BaseButton closeButton, BaseButton deleteButton, BaseSpinner typeSpinner) {
        super(componentContract, view, anInt);
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.typeSpinner = typeSpinner;
    }

    /**
     * Implementations must assign viewModel, because getViewModel only returns that field and
     * yields null until it is set.
     */
    public abstract void setViewModel(AddEditFeatsViewModel viewModel);

    public AddEditFeatsViewModel getViewModel() {
        return viewModel;
    }
}
