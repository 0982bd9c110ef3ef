/*
 * Abstract binding for a layout that has a BaseCardView and shows a NoteViewHolder. A concrete
 * subclass stores the holder in mCard and updates the views through setCard, and getCard returns
 * the last stored holder.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.NoteViewHolder;
import site.com.br.rpg.utils.customs.BaseCardView;

public abstract class CardBinding extends ViewDataBinding {
    protected NoteViewHolder mCard;
    public final BaseCardView cardView;

    protected CardBinding(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount
        , BaseCardView cardView) {
                super(bindingComponent, view, localFieldCount);
                this.cardView = cardView;
        }

    public abstract void setCard(NoteViewHolder card);

    public NoteViewHolder getCard() {
        return mCard;
    }

}
