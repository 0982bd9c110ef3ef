/*
 * Base binding for a characteristics layout. It exposes two buttons, an icon and a container as
 * public final fields supplied by a subclass, holds the view model, and leaves setViewModel for
 * the subclass to implement.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.viewmodels.CharacterCharacteristicsViewModel;

public abstract class CharacterCharacteristicsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until then.
     */
    protected CharacterCharacteristicsViewModel viewModel;
    public final BaseButton firstButton;
    public final BaseButton secondButton;
    public final ImageView icon;
    public final LinearLayout container;


    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected CharacterCharacteristicsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                              BaseButton firstButton, BaseButton secondButton, ImageView icon, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setViewModel(CharacterCharacteristicsViewModel viewModel);

    public CharacterCharacteristicsViewModel getViewModel() {
        return viewModel;
    }
}
