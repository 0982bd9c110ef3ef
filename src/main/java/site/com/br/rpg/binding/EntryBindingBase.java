/*
 * Declares setEntry for subclasses to implement and keeps the bound
 * ToolProficiencySpecializationItem in a protected field that getEntry returns. The root view and
 * local field count are passed straight to ViewDataBinding.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ToolProficiencySpecializationItem;

public abstract class EntryBindingBase extends ViewDataBinding {
    
    // variables
    public abstract void setEntry(ToolProficiencySpecializationItem module);

    public ToolProficiencySpecializationItem getEntry() {
        return entry;
    }
    protected ToolProficiencySpecializationItem entry;
    
    protected EntryBindingBase(DataBindingComponent dataBindings, View view,
                            int localFieldCount) {
        super(dataBindings, view, localFieldCount);
    }
}
