/*
 * Abstract binding base holding a SkillViewHolder in the protected summary field, which a
 * subclass's setSummary override must assign. getSummary returns it and yields null until a
 * subclass stores one.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.SkillViewHolder;

public abstract class BaseSummaryBinding extends ViewDataBinding {
    protected SkillViewHolder summary;
    protected BaseSummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSummary(SkillViewHolder summary);

    public SkillViewHolder getSummary() {
        return summary;
    }


}
