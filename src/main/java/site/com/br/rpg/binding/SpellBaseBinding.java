/*
 * Abstract binding base for a spell list item. It exposes seven views as public final fields, set
 * once by the subclass constructor. It also holds the AddSpellViewHolder that subclasses store in
 * setViewModel and that getViewModel returns.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddSpellViewHolder;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public abstract class SpellBaseBinding extends ViewDataBinding {
    public final BaseCheckBox checkBox;
    public final BaseTextView rangeText;
    public final BaseTextView componentsText;
    public final BaseTextView targetText;
    public final BaseTextView descriptionText;
    public final BaseTextView durationText;
    public final BaseTextView castingTimeText;
    protected AddSpellViewHolder viewModel;

    /**
     * The subclass picks which mapped view fills each parameter; the views are only stored here,
     * and because super runs first, the subclass sees them only after this returns.
     */
    protected SpellBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , BaseCheckBox checkBox
            , BaseTextView rangeText
            , BaseTextView componentsText
            , BaseTextView targetText
            , BaseTextView descriptionText
            , BaseTextView durationText
            , BaseTextView castingTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rangeText = rangeText;
        this.componentsText = componentsText;
        this.targetText = targetText;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.castingTimeText = castingTimeText;
    }

    /**
     * Implementations must assign the protected viewModel field, because getViewModel returns only
     * that field.
     */
    public abstract void setViewModel(AddSpellViewHolder viewModel);

    public AddSpellViewHolder getViewModel() {
        return viewModel;
    }
}
