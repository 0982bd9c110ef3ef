/*
 * Abstract base for a layout binding that exposes a back button and a list view and holds a
 * CharacterSpellsViewModel. A subclass implements the setter that registers the model and requests
 * a rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel;

public abstract class SpellsBinding2 extends ViewDataBinding {

    public final BaseImageButtom backButton;
    public final ListView spellList;
    protected CharacterSpellsViewModel viewModel;

    protected SpellsBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseImageButtom backButton
            , ListView spellList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.spellList = spellList;
    }

    public abstract void setSpellsViewModel(CharacterSpellsViewModel viewModel);


}
