/*
 * Abstract binding for a pager screen. It keeps the coordinator, frame container and ViewPager,
 * the CharacterViewModel stored by a subclass, and two included bindings: one for the ad layout
 * and one for a RecyclerView layout.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterPagerBinding extends ViewDataBinding {

    public final CharacterAdBinding adBinding;

    public final RecyclerViewBinding tabBinding;

    public final CoordinatorLayout coordinator;
    public final FrameLayout container;
    public final ViewPager pager;

    protected CharacterViewModel viewModel;

    protected CharacterPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CharacterAdBinding adBinding, RecyclerViewBinding tabBinding, CoordinatorLayout coordinator, FrameLayout container, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.adBinding = adBinding;
        // Each included binding is registered as contained, so running this binding's pending
        // bindings also runs the included one's.
        setContainedBinding(this.adBinding);
        this.tabBinding = tabBinding;
        setContainedBinding(this.tabBinding);
        this.coordinator = coordinator;
        this.container = container;
        this.pager = pager;
    }

    public abstract void setViewModel(CharacterViewModel ViewModel);

    public CharacterViewModel getViewModel() {
        return viewModel;
    }
}
