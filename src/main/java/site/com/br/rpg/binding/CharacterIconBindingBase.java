/*
 * Abstract base for the icon binding that stores the image button passed in by the subclass and a
 * protected CharacterViewModel field that the subclass reads, and forwards the observable slot
 * count to ViewDataBinding unchanged.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterIconBindingBase extends ViewDataBinding {
    public final BaseImageButtom iconButton;

    protected CharacterViewModel mViewModel;

    protected CharacterIconBindingBase(DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount, BaseImageButtom iconButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
    }


}
