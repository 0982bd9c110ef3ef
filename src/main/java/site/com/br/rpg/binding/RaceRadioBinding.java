/*
 * Abstract binding that pairs a RaceViewHolder with a BaseRadioButton. RaceDetailBinding extends
 * it, storing the holder through setRace and reading race and radioButton in its binding pass and
 * click handling.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.RaceViewHolder;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public abstract class RaceRadioBinding extends ViewDataBinding {
    protected RaceViewHolder race;
    public final BaseRadioButton radioButton;

    protected RaceRadioBinding(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount
        , BaseRadioButton radioButton) {
                super(bindingComponent, view, localFieldCount);
                this.radioButton = radioButton;
        }

    public abstract void setRace(RaceViewHolder race);

    public RaceViewHolder getRace() {
        return race;
    }

}
