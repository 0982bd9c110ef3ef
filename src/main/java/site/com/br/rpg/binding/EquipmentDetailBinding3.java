/*
 * Abstract binding whose single variable is an EquipmentDetail; it exposes no views, and
 * subclasses implement setItem and fill the protected item field that getItem returns.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.EquipmentDetail;

public abstract class EquipmentDetailBinding3 extends ViewDataBinding {

    // variables
    protected EquipmentDetail item;
    // constructor
    protected EquipmentDetailBinding3(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount
             );
    }
    public abstract void setItem(EquipmentDetail item);

    public EquipmentDetail getItem() {
        return item;
    }
}
