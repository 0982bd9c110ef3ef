/*
 * Abstract base for a race binding that stores an image button, a name input, a RecyclerView and a
 * spinner, all passed in by the subclass, and forwards the observable slot count to
 * ViewDataBinding. getViewModel returns the protected RaceViewModel field. Subclasses must
 * implement setViewModel, and since nothing here assigns the field, getViewModel returns null
 * until a subclass does.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.RaceViewModel;

public abstract class RaceBindingBase extends ViewDataBinding {
    public final BaseImageButtom iconButton;
    public final BaseTextInputEditText nameInput;
    public final RecyclerView recyclerView;
    public final BaseSpinner spinner;

    protected RaceViewModel viewModel;

    protected RaceBindingBase(DataBindingComponent _bindingComponent, View _root,
                              int _localFieldCount, BaseImageButtom iconButton
            , BaseTextInputEditText nameInput
            , RecyclerView recyclerView
            , BaseSpinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    public abstract void setViewModel(RaceViewModel viewModel);

    public RaceViewModel getViewModel() {
        return viewModel;
    }
}
