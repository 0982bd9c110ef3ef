/*
 * Abstract binding for a card layout whose single variable is an ExportPdfViewHolder; it exposes
 * the root card view, keeps the held item in a protected field that getItem returns and leaves
 * setItem to a subclass.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.ExportPdfViewHolder;
import site.com.br.rpg.utils.customs.BaseCardView;

public abstract class CardListBinding extends ViewDataBinding {

    // variables
    protected ExportPdfViewHolder item;
    // views
    public final BaseCardView cardView;
    // constructor
    protected CardListBinding(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount, BaseCardView cardView) {
        super(bindingComponent, view, localFieldCount
             );
        this.cardView = cardView;
    }
    public abstract void setItem(ExportPdfViewHolder item);

    public ExportPdfViewHolder getItem() {
        return item;
    }
}
