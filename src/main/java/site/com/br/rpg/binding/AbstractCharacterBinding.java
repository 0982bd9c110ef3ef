/*
 * Base binding that exposes two ImageView fields and holds a CharacterViewModel; the subclass
 * hands the views to the constructor and fills viewModel in its setViewModel override.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class AbstractCharacterBinding extends ViewDataBinding {

    public final ImageView characterIcon;

    public final ImageView shieldIcon;

    protected CharacterViewModel viewModel;

    protected AbstractCharacterBinding(DataBindingComponent componentContract, View view, int anInt, ImageView characterIcon, ImageView shieldIcon) {
        super(componentContract, view, anInt);
        this.characterIcon = characterIcon;
        this.shieldIcon = shieldIcon;
    }

    /**
     * Implementations must store the model in viewModel, or getViewModel keeps returning null.
     */
    public abstract void setViewModel(CharacterViewModel viewModel);

    public CharacterViewModel getViewModel() {
        return viewModel;
    }
}
