/*
 * Abstract binding base that keeps the SignInButton given by a subclass and the UserViewModel the
 * subclass stores in setViewModel; getViewModel returns that model, or null before one is set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.gms.common.SignInButton;

import site.com.br.rpg.viewmodels.UserViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    public final SignInButton signInButton;

    protected UserViewModel viewModel;

    protected SignInBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SignInButton signInButton) {
        super(bindingComponent, root, localFieldCount);
        this.signInButton = signInButton;
    }

    public abstract void setViewModel(UserViewModel ViewModel);

    public UserViewModel getViewModel() {
        return viewModel;
    }
}
