package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder3;
import site.com.br.rpg.utils.customs.BaseRadioButton;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Base for a row with a radio button and three texts, bound to a CharacterEquipmentViewHolder3.
 * The subclass constructor hands in the views, taking them from the mapBindings output.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {

    /**
     * Views with IDs
     */
    public final BaseRadioButton radioButton;
    public final BaseTextView titleView;
    public final BaseTextView subtitleView;
    public final BaseTextView valueView;

    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root View
     * @param localFieldCount Binding Fields count
     * @param radioButton View
     * @param titleView View
     * @param subtitleView View
     * @param valueView View
     */
    protected RadioOptionBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount
        , BaseRadioButton radioButton, BaseTextView titleView, BaseTextView subtitleView, BaseTextView valueView) {
        // localFieldCount is the number of observables the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Model
     */
    protected CharacterEquipmentViewHolder3 model;

    public abstract void setModel(CharacterEquipmentViewHolder3 Model);

    public CharacterEquipmentViewHolder3 getModel() {
        return model;
    }

}
