/*
 * Abstract base for bindings of the ad layout: it holds the AdView passed in by a subclass and the
 * current CharacterViewModel, which subclasses store in setViewModel and getViewModel returns as
 * stored.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.gms.ads.AdView;

import site.com.br.rpg.viewmodels.CharacterViewModel;

public abstract class CharacterAdBinding extends ViewDataBinding {

    public final AdView adView;

    protected CharacterViewModel viewModel;

    protected CharacterAdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AdView adView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
    }

    public abstract void setViewModel(CharacterViewModel ViewModel);

    public CharacterViewModel getViewModel() {
        return viewModel;
    }
}
