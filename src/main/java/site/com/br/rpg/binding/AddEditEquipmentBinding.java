/*
 * Abstract data-binding base for the add/edit equipment screen. The constructor receives the save
 * and delete buttons and seven spinners already resolved from the root view, and exposes them as
 * public final fields so callers can wire them without looking them up. The view model sits in a
 * protected field that only a subclass's setViewModel can assign.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AddEditEquipmentBinding extends ViewDataBinding {
    public final site.com.br.rpg.utils.customs.BaseButton saveButton;
    public final site.com.br.rpg.utils.customs.BaseButton deleteButton;
    public final site.com.br.rpg.utils.customs.BaseSpinner categorySpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner subtypeSpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner damageSpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner rangeSpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner weightSpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner priceSpinner;
    public final site.com.br.rpg.utils.customs.BaseSpinner conditionSpinner;
    /**
     * Null until a subclass's setViewModel stores a view model; getViewModel returns this field as
     * is.
     */
    protected site.com.br.rpg.viewmodels.AddEditEquipmentViewModel viewModel;

    /**
     * The arguments after localFieldCount map one to one, in order, onto the final view fields
     * below, so passing them in another order would swap which view each field names.
     */
    protected AddEditEquipmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , site.com.br.rpg.utils.customs.BaseButton SaveButton
        , site.com.br.rpg.utils.customs.BaseButton DeleteButton
        , site.com.br.rpg.utils.customs.BaseSpinner CategorySpinner
        , site.com.br.rpg.utils.customs.BaseSpinner SubtypeSpinner
        , site.com.br.rpg.utils.customs.BaseSpinner DamageSpinner
        , site.com.br.rpg.utils.customs.BaseSpinner RangeSpinner
        , site.com.br.rpg.utils.customs.BaseSpinner WeightSpinner
        , site.com.br.rpg.utils.customs.BaseSpinner PriceSpinner
        , site.com.br.rpg.utils.customs.BaseSpinner ConditionSpinner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = SaveButton;
        this.deleteButton = DeleteButton;
        this.categorySpinner = CategorySpinner;
        this.subtypeSpinner = SubtypeSpinner;
        this.damageSpinner = DamageSpinner;
        this.rangeSpinner = RangeSpinner;
        this.weightSpinner = WeightSpinner;
        this.priceSpinner = PriceSpinner;
        this.conditionSpinner = ConditionSpinner;
    }
    public abstract void setViewModel(site.com.br.rpg.viewmodels.AddEditEquipmentViewModel ViewModel);

    public site.com.br.rpg.viewmodels.AddEditEquipmentViewModel getViewModel() {
        return viewModel;
    }
}
