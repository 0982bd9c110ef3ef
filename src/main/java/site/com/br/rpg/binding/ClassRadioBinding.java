/*
 * Abstract binding that pairs an AbilityViewHolder2 with a BaseRadioButton. ClassDetailBinding
 * extends it, implements setClassOption to store the holder and rebind, and reads the protected
 * classOption and the public radioButton directly.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AbilityViewHolder2;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public abstract class ClassRadioBinding extends ViewDataBinding {
    protected AbilityViewHolder2 classOption;
    public final BaseRadioButton radioButton;

    protected ClassRadioBinding(android.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount
        , BaseRadioButton radioButton) {
                super(bindingComponent, view, localFieldCount);
                this.radioButton = radioButton;
        }

    public abstract void setClassOption(AbilityViewHolder2 classOption);

    public AbilityViewHolder2 getClassOption() {
        return classOption;
    }

}
