/*
 * Abstract binding for a card layout whose single variable is an ExportCharacterRpgViewHolder. It
 * exposes the root card view and keeps the held holder in a protected field, and
 * CardActionsBindingImpl supplies setItem and all rebinding.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder;
import site.com.br.rpg.utils.customs.BaseCardView;

public abstract class CardActionsBinding extends ViewDataBinding {

    // variables
    protected ExportCharacterRpgViewHolder item;
    // views
    public final BaseCardView cardView;
    // constructor
    protected CardActionsBinding(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, BaseCardView cardView) {
        super(bindingComponent, view, localFieldCount
             );
        this.cardView = cardView;
    }
    /**
     * Implementations must store the value in item, since getItem returns that field.
     */
    public abstract void setItem(ExportCharacterRpgViewHolder item);

    public ExportCharacterRpgViewHolder getItem() {
        return item;
    }
}
