/*
 * Abstract base for a speech layout binding that exposes a microphone button, a text input, a
 * result list and a language spinner, and holds a SpeechViewModel. A subclass supplies the setter
 * that registers the model and triggers a rebind.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.SpeechViewModel;

public abstract class SpeechBinding extends ViewDataBinding {

    public final BaseImageButtom micButton;
    public final BaseTextInputEditText speechInput;
    /**
     * The implementing class looks this list up by id rather than through a binding expression.
     */
    public final RecyclerView resultList;
    public final BaseSpinner languageSpinner;
    protected SpeechViewModel viewModel;

    protected SpeechBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , BaseImageButtom micButton
            , BaseTextInputEditText speechInput
            , RecyclerView resultList
            , BaseSpinner languageSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.micButton = micButton;
        this.speechInput = speechInput;
        this.resultList = resultList;
        this.languageSpinner = languageSpinner;
    }

    public abstract void setSpeechViewModel(SpeechViewModel viewModel);


}
