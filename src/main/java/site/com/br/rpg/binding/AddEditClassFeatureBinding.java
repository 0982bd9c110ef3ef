/*
 * Abstract data binding for a screen with close and delete buttons and two spinners, one for a
 * class and one for a feature. It holds those view references and the current view model, and
 * subclasses bind the views by implementing setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel;

public abstract class AddEditClassFeatureBinding extends ViewDataBinding {
    @NonNull
    public final BaseButton closeButton;
    @NonNull
    public final BaseButton deleteButton;
    @NonNull
    public final BaseSpinner classSpinner;
    @NonNull
    public final BaseSpinner featureSpinner;

    /**
     * Returned by getViewModel(); it stays null until a subclass stores a model here.
     */
    protected AddEditClassFeatureViewModel mViewModel;

    protected AddEditClassFeatureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BaseButton closeButton, BaseButton deleteButton, BaseSpinner classSpinner, BaseSpinner featureSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.classSpinner = classSpinner;
        this.featureSpinner = featureSpinner;
    }

    /**
     * Implementations must store the item in mViewModel for getViewModel() to see it; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable AddEditClassFeatureViewModel item);

    public AddEditClassFeatureViewModel getViewModel() {
        return mViewModel;
    }
}
