/*
 * Abstract binding for a layout with a drawer, two navigation views and a nested
 * CharacterPagerBinding, holding the CharacterViewModel that a subclass assigns in setViewModel.
 * The constructor registers the nested binding as contained by this one.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class ContentMainBinding extends ViewDataBinding {
    public final CharacterPagerBinding includedAppMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final NavigationView navigationViewSecond;
    protected CharacterViewModel viewModel;

    protected ContentMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CharacterPagerBinding includedAppMain, DrawerLayout drawerLayout, NavigationView navigationView,
            NavigationView navigationViewSecond) {
        super(bindingComponent, root, localFieldCount);
        this.includedAppMain = includedAppMain;
        // Registered as a child of this binding so its pending work is handled together with this
        // one's.
        setContainedBinding(this.includedAppMain);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.navigationViewSecond = navigationViewSecond;
    }

    public abstract void setViewModel(CharacterViewModel viewModel);

    /**
     * Returns whatever the subclass's setViewModel last stored, null before then.
     */
    public CharacterViewModel getViewModel() {
        return viewModel;
    }
}
