/*
 * Declares the abstract data-binding base for a row that exposes a public BaseRadioButton and
 * holds a FolderNoteItemBinder in the protected model field. Subclasses implement setModel, and
 * getModel returns whatever that field currently holds.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.FolderNoteItemBinder;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public abstract class ToggleBinding extends ViewDataBinding {

    public final BaseRadioButton radioButton;

    protected FolderNoteItemBinder model;

    protected ToggleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BaseRadioButton radioButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setModel(FolderNoteItemBinder model);

    public FolderNoteItemBinder getModel() {
        return model;
    }

}
