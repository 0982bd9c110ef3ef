/*
 * Declares the shared base for character status bindings. It receives twenty-seven views from a
 * subclass and keeps them as public final fields: nine buttons plus an image button, one check
 * box, three text inputs, six linear layouts, two RecyclerViews and five labels. A
 * CharacterStatusViewModel slot is read through getViewModel, and subclasses supply setViewModel.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.CharacterStatusViewModel;

public abstract class CharacterStatusBinding4 extends ViewDataBinding {
    protected CharacterStatusBinding4(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId
            , BaseButton firstButton, BaseButton secondButton, BaseButton thirdButton, BaseButton fourthButton
            , BaseImageButtom imageButton, BaseButton fifthButton, BaseButton sixthButton, BaseButton seventhButton, BaseButton eighthButton, BaseButton ninthButton
            , BaseCheckBox checkBox, BaseTextInputEditText inputOne, BaseTextInputEditText inputTwo, BaseTextInputEditText inputThree, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive, LinearLayout layoutSix
            , RecyclerView recyclerOne, RecyclerView recyclerTwo, BaseTextView labelOne, BaseTextView labelTwo, BaseTextView labelThree, BaseTextView labelFour, BaseTextView labelFive
    ) {
        // Passes the observed-field count to ViewDataBinding, then copies each view into the field
        // of the same name. A subclass must follow this parameter order (buttons, check box,
        // inputs, layouts, recyclers, labels) when it unpacks its binding array, because swapping
        // two same-typed arguments would still compile but put a view in the wrong field.
        super(bindingComponent, root, localFieldId);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.imageButton = imageButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.checkBox = checkBox;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
    // views
    public final BaseButton firstButton;
    public final BaseButton secondButton;
    public final BaseButton thirdButton;
    public final BaseButton fourthButton;
    public final BaseImageButtom imageButton;
    public final BaseButton fifthButton;
    public final BaseButton sixthButton;
    public final BaseButton seventhButton;
    public final BaseButton eighthButton;
    public final BaseButton ninthButton;
    public final BaseCheckBox checkBox;
    public final BaseTextInputEditText inputOne;
    public final BaseTextInputEditText inputTwo;
    public final BaseTextInputEditText inputThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final LinearLayout layoutSix;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final BaseTextView labelOne;
    public final BaseTextView labelTwo;
    public final BaseTextView labelThree;
    public final BaseTextView labelFour;
    public final BaseTextView labelFive;
    // variables
    protected CharacterStatusViewModel viewModel;

    /**
     * Implementations store the model in viewModel, which getViewModel returns as is.
     */
    public abstract void setViewModel(CharacterStatusViewModel viewModel);

    /**
     * Returns null until a subclass's setViewModel has stored a model.
     */
    public CharacterStatusViewModel getViewModel() {
        return viewModel;
    }

}
