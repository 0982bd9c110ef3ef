/*
 * Holds the main toolbar's tab layout and toolbar views, plus the CharacterViewModel that a
 * subclass stores through setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseTabLayout;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class ToolbarMainBinding extends ViewDataBinding {
    public final BaseTabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Returned as is by getViewModel; it may be null before a model is set.
     */
    protected CharacterViewModel mViewModel;

    public abstract void setViewModel(CharacterViewModel ViewModel);

    public CharacterViewModel getViewModel() {
        return mViewModel;
    }

    protected ToolbarMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseTabLayout tabLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
