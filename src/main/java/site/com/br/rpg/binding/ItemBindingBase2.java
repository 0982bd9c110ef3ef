/*
 * Abstract data-binding base for a NoteItem row. Subclasses implement setItem and store the item
 * in the protected field that getItem reads. The card view is supplied once by the subclass
 * constructor and exposed as a final public field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.NoteItem;
import site.com.br.rpg.utils.customs.BaseCardView;

public abstract class ItemBindingBase2 extends ViewDataBinding {
    
    // variables
    public abstract void setItem(NoteItem module);

    public NoteItem getItem() {
        return item;
    }
    protected NoteItem item;
    // views
    public final BaseCardView cardView;
    
    protected ItemBindingBase2(DataBindingComponent dataBindings, View view,
                            int localFieldCount, BaseCardView cardView) {
        super(dataBindings, view, localFieldCount);
        this.cardView = cardView;
    }
}
