/*
 * Abstract base for a view binding over an AddSpeechViewHolder: subclasses assign and observe the
 * item in setItem, and getItem returns whatever was last stored in the protected field.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.AddSpeechViewHolder;

public abstract class ItemBaseBinding extends ViewDataBinding {
    protected AddSpeechViewHolder item;

    protected ItemBaseBinding(DataBindingComponent bindingComponent, View root, int lastBindingIndex) {
        super(bindingComponent, root, lastBindingIndex);
    }

    public abstract void setItem(AddSpeechViewHolder item);

    public AddSpeechViewHolder getItem() {
        return item;
    }
}
