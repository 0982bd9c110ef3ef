/*
 * Binds one speech list item to an AddSpeechViewHolder, held in the inherited item field, and to
 * the Speech it returns. Changes observed on either object, plus setItem and invalidateAll, set
 * bits in mDirtyFlags. executeBindings takes and clears those bits, recomputes only the values
 * whose masks match, and writes them to the checkbox, the expand button, three labelled text views
 * and the collapsible container. Click listeners are attached on the full-refresh pass, and
 * onViewClicked forwards clicks to the view model, ignoring them while no item is bound.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddSpeechViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Speech;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class SpeechItemBinding extends ItemBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView cardView;
    private final BaseCheckBox checkBox;
    private final BaseButton actionButton;
    private final LinearLayout containerLayout;
    private final BaseTextView speakersText;
    private final BaseTextView alphabetText;
    private final BaseTextView descriptionText;
    private final BaseButton deleteButton;
    private final View.OnClickListener checkBoxClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener actionClickListener;
    /**
     * Bits: 1 speech data, 2 item replaced or fully changed, 4 and 8 one item property each, 16
     * full refresh; invalidateAll in the constructor replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public SpeechItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight tagged views are collected; the private constructor reads them by index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SpeechItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the Speech and slot 1 the item, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);

        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.checkBox = (BaseCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.actionButton = (BaseButton) bindings[2];
        this.actionButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.speakersText = (BaseTextView) bindings[4];
        this.speakersText.setTag(null);
        this.alphabetText = (BaseTextView) bindings[5];
        this.alphabetText.setTag(null);
        this.descriptionText = (BaseTextView) bindings[6];
        this.descriptionText.setTag(null);
        this.deleteButton = (BaseButton) bindings[7];
        this.deleteButton.setTag(null);
        // setRootTag marks the root view with this binding after the views' own tags are cleared.
        setRootTag(root);
        // These numbers are the sourceIds onViewClicked switches on: 1 checkbox, 2 action button,
        // 3 delete button.
        this.checkBoxClickListener = new ViewClickListener(this, 1);
        this.deleteClickListener = new ViewClickListener(this, 3);
        this.actionClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than OR-ed: bit 16 is inside every mask in executeBindings, so one full
            // pass replaces whatever was pending.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted, and it is routed to setItem; the cast throws if the
        // value is not an AddSpeechViewHolder.
        if (162 == variableId) {
            setItem((AddSpeechViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AddSpeechViewHolder viewModel) {
        // Swaps the observed object in slot 1, so property changes of the new item reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.item = viewModel;
        synchronized (this) {
            // Bit 2 lies in masks 19, 22 and 26, so a new item refreshes the texts, checkbox and
            // container, but not the listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSpeech((Speech) object, fieldId);
            case 1:
                return onChangeViewModel((AddSpeechViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSpeech(Speech Speech, int fieldId) {
        // Only a whole-object change of the Speech (id 0) is handled; it marks the four texts for
        // refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the generated binding property ids
    private boolean onChangeViewModel(AddSpeechViewHolder object, int fieldId) {
        // Routing: 0 sets bit 2 (everything tied to the item), 198 bit 4 (checkbox), 59 bit 1
        // (texts), 31 bit 8 (container); other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made during binding are kept for
        // the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddSpeechViewHolder viewModel = this.item;
        // Masks: 31 is all bits; 19 = 16|2|1 for the texts, 22 = 16|4|2 for the checkbox, 26 =
        // 16|8|2 for the container.
        boolean isExpanded = false;

        String speechDescription = null;
        String speechName = null;
        boolean hasCharacterSpeech = false;
        Speech speech = null;
        String alphabetText = null;
        String speakersText = null;

        // If any of these flags are set, do the following
        if ((dirtyFlags & 31L) != 0L) {
            // if isExpanded is set on, change the value of isExpanded, else set false
            isExpanded = ((dirtyFlags & 26L) != 0) && viewModel != null ? viewModel.isExpanded() : false;

            // if any of these flags are set, do the following
            if ((dirtyFlags & 19L) != 0L) {

                // speech stays null when no item is bound, and that null is still passed to
                // updateRegistration below, which drops the old observation in slot 0. Example: a
                // Speech change sets only bit 1, so this block and the text writes run, but the
                // checkbox and container are left alone.
                if (viewModel != null) {
                    speech = viewModel.getSpeech();
                }

                // observes the speech for changes
                updateRegistration(0, speech);

                // if speech is not null, get values, else is null
                if (speech != null) {

                    // get the speech description, speakers, alphabet and name
                    speechDescription = speech.getDescription();
                    speakersText = speech.getSpeakers();
                    alphabetText = speech.getAlphabet();
                    speechName = speech.getName();

                }

                // sets the description text with a preffix
                speechDescription = descriptionText.getResources()
                        .getString(R.string.description_) + " " + speechDescription;

                // sets the speakers text with a preffix
                speakersText = this.speakersText.getResources()
                        .getString(R.string.speackers_) + " " + speakersText;

                // sets the alphabet text with a preffix
                alphabetText = this.alphabetText.getResources()
                        .getString(R.string.alphabet_) + " " + alphabetText;

            }

            // if are set the flag, get the boolean value following
            if ((dirtyFlags & 22L) != 0L) {
                // getHasCharacterSpeech is read only when bit 2, 4 or 16 is set; otherwise the
                // checkbox is not touched.
                hasCharacterSpeech = viewModel != null ? viewModel.getHasCharacterSpeech() : false;
            }

        }

        // apply a hasCharacterSpeech on the checkbox
        if ((dirtyFlags & 22L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasCharacterSpeech);
        }

        // set listeners
        if ((dirtyFlags & 16L) != 0L) {
            // Listeners go on only during a full refresh; setItem alone never re-attaches them.
            this.checkBox.setOnClickListener(checkBoxClickListener);

            // sets a drawable right by name
            BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_keyboard_arrow_down_accent");
            this.actionButton.setOnClickListener(actionClickListener);

            this.deleteButton.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 19L) != 0L) {
            // The name goes onto the action button itself, while the other three texts carry their
            // resource label and a space before the value.
            TextViewBindingAdapter.setText(this.actionButton, speechName);
            TextViewBindingAdapter.setText(this.speakersText, speakersText);
            TextViewBindingAdapter.setText(this.alphabetText, alphabetText);
            TextViewBindingAdapter.setText(this.descriptionText, speechDescription);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // Container visibility follows isExpanded, which is false whenever no item is bound.
            BindingAdaptersKt.setVisible(this.containerLayout, isExpanded);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // viewModelDelete just records whether an item is bound; each case does nothing without
        // one.
        boolean viewModelDelete = false;
        AddSpeechViewHolder viewModel = null;
        switch (sourceId) {
            // 1: checkbox calls addSpeech; 2: action button calls toggleExpandButton with the
            // clicked view; 3: delete button calls openEditActivity.
            case 1: {
                viewModel = this.item;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.addSpeech();
                }
                break;
            }
            case 2: {
                viewModel = this.item;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = this.item;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.openEditActivity();
                }
                break;
            }
        }
    }
}
