/*
 * Binds a card to a SpeechSpecializationItem and to two objects reached from it, a CharacterSpeech
 * and a Speech, and writes text typed into informationInput back into the CharacterSpeech. Each of
 * the three objects is watched in its own slot; a change sets a bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, re-registers slots 0 and 1 on whatever nested
 * objects the sheet currently returns, and updates only the views whose mask matches. Clicks on
 * the expand and image buttons go through onViewClicked to the sheet as it is at that moment.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SpeechSpecializationItem;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.CharacterSpeech;
import site.com.br.rpg.models.Speech;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;

public class CharacterSheetBinding extends AbstractCharacterSheetBinding implements ViewClickListener.ViewHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    
        // views
        private final BaseCardView cardView;
        private final View divider;
        private final BaseButton expandButton;
        private final LinearLayout infoLayout;
        private final BaseTextView speakersView;
        private final BaseTextView alphabetView;
        private final BaseTextView descriptionView;
        private final BaseTextInputEditText informationInput;
        private final BaseImageButtom imageButton;
        // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener informationWatcher = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of characterSpeech.information
                //         is characterSpeech.setInformation((String) callbackArg_0)
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(CharacterSheetBinding.this.informationInput);
                // characterSheet
                SpeechSpecializationItem characterSheet = CharacterSheetBinding.this.characterSheet;
                // characterSpeech != null
                boolean characterSpeechJavaLangObjectNull = false;
                // characterSheet != null
                boolean characterSheetJavaLangObjectNull = false;
                // characterSpeech
                CharacterSpeech characterSpeech = null;



                characterSheetJavaLangObjectNull = (characterSheet) != (null);
                if (characterSheetJavaLangObjectNull) {


                    characterSpeech = characterSheet.getCharacterSpeech();

                    characterSpeechJavaLangObjectNull = (characterSpeech) != (null);
                    if (characterSpeechJavaLangObjectNull) {




                        // If CharacterSpeech then notifies with field id 0, bit 0x1 is set and the
                        // next pass writes the same text back through mask 0x15.
                        characterSpeech.setInformation(((String) (callbackArg_0)));
                    }
                }
            }
        };
/**
 * Every bit set, so hasPendingBindings() is true until invalidateAll() replaces it with 0x10.
 */
private long dirtyFlags = -1;
    
        @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so the next pass reads every value, registers the nested
            // objects and installs the listeners, drawable and text watcher.
            dirtyFlags = 16;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted; any other id returns false.
        if (162 == variableId) {
            setCharacterSheet((SpeechSpecializationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // ROOT
    public CharacterSheetBinding(android.databinding.DataBindingComponent component,
            View root) {
        // Nine views are mapped, and the private constructor reads indexes 0 to 8.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private CharacterSheetBinding(android.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        // Three observed slots: 0 CharacterSpeech, 1 Speech, 2 the sheet itself, matching the
        // routing in onFieldChange(int, Object, int).
        super(component, view, 3);

        // views
        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);

        // A plain View whose background shows the sheet's background color.
        this.divider = (View) bindings[1];
        this.divider.setTag(null);

        this.expandButton = (BaseButton) bindings[2];
        this.expandButton.setTag(null);

        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);

        this.speakersView = (BaseTextView) bindings[4];
        this.speakersView.setTag(null);

        this.alphabetView = (BaseTextView) bindings[5];
        this.alphabetView.setTag(null);

        this.descriptionView = (BaseTextView) bindings[6];
        this.descriptionView.setTag(null);

        this.informationInput = (BaseTextInputEditText) bindings[7];
        this.informationInput.setTag(null);

        this.imageButton = (BaseImageButtom) bindings[8];
        this.imageButton.setTag(null);


        setRootTag(view);
        // Source ids: 1 for the expand button, 2 for the image button, whose listener calls
        // save().
        this.onSaveClickListener = new ViewClickListener(this, 2);
        this.onExpandClickListener = new ViewClickListener(this, 1);
        // Called after both listeners exist, since the first pass (0x10) attaches them.
        invalidateAll();
    }

    @Override
    public void setCharacterSheet(SpeechSpecializationItem characterSheet) {
        // Slot 2 follows the sheet itself. Slots 0 and 1 are moved only inside executeBindings,
        // once the new sheet's nested objects have been read.
        updateRegistration(2, characterSheet);
        this.characterSheet = characterSheet;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15, 0x16, 0x14 and 0x1c, so a new sheet refreshes every bound
            // value but not the one-time setup under 0x10.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                    return onSpeechChanged((CharacterSpeech) object, fieldId);
                case 1 :
                    return onSpeechDetailChanged((Speech) object, fieldId);
                case 2 :
                    return onCharacterSheetChanged((SpeechSpecializationItem) object, fieldId);
            }
        return false;
    }
    
        private boolean onSpeechChanged(CharacterSpeech speech, int fieldId) {

            // Only field id 0 counts. It sets 0x1, which only mask 0x15 contains, so a
            // CharacterSpeech change rewrites informationInput and nothing else.
            switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                }
            return false;
        }
    
        private boolean onSpeechDetailChanged(Speech speechDetail, int fieldId) {

            // Field id 0 sets 0x2, which only mask 0x16 contains, so a Speech change rewrites the
            // button title and the three labelled texts.
            switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                }
            return false;
        }
    
        private boolean onCharacterSheetChanged(SpeechSpecializationItem characterSheet, int fieldId) {

            // Id 0 sets 0x4, the same bit as setCharacterSheet. Id 31 sets 0x8, which only mask
            // 0x1c contains, so it refreshes just infoLayout's visibility from isExpanded().
            switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    case 31: {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                }
            return false;
        }
    
        @Override
    protected void executeBindings() {

        // Taking and zeroing the flags under the lock keeps bits that arrive mid-pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null unless mask 0x15 matched and the sheet returned a CharacterSpeech.
        String speechInformation = null;
        // characterSpeech.information
        String characterSpeechInformation = null;
        int backgroundColor = 0;
        // characterSheet.speech.description
        String characterSheetSpeechDescription = null;
        SpeechSpecializationItem characterSheet = this.characterSheet;
        // characterSheet.speech.speakers
        String characterSheetSpeechSpeakers = null;
        // characterSpeech
        CharacterSpeech characterSheetCharacterSpeech = null;
        // characterSheet.speech.name
        String characterSheetSpeechName = null;
        // characterSheet.speech.alphabet
        String characterSheetSpeechAlphabet = null;
        // characterSheet != null
        boolean characterSheetJavaLangObjectNull = false;
        // characterSheet.speech
        Speech characterSheetSpeech = null;
        // characterSheet.expanded
        boolean characterSheetExpanded = false;
        // characterSheet.tintColor
        int characterSheetTintColor = 0;
        // labelled texts shown in the info section
        String speakersText = null;
        String alphabetText = null;
        String descriptionText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                    // Example: an edit followed by a CharacterSpeech notify gives dirtyFlags =
                    // 0x1, which matches 0x1f and 0x15, so only this block and the
                    // informationInput write run.
                    if (((dirtyFlags & 0x15L) != 0)) {
                            // characterSheet != null
                            characterSheetJavaLangObjectNull = (characterSheet) != (null);
                            if (characterSheetJavaLangObjectNull) {
                                // characterSheet.characterSpeech
                                characterSheetCharacterSpeech = characterSheet.getCharacterSpeech();
                            }


                            // Re-pointed on every matching pass so that slot 0 watches the
                            // CharacterSpeech the current sheet returns; a null sheet or a null
                            // speech passes null here.
                            updateRegistration(0, characterSheetCharacterSpeech);

                        if (characterSheetCharacterSpeech != null) {
                            // read characterSpeech.information
                            characterSpeechInformation = characterSheetCharacterSpeech.getInformation();
                        }


                        // read characterSpeech.information
                        speechInformation = characterSpeechInformation;
                    }
                    if (((dirtyFlags & 0x16L) != 0)) {

                            if (characterSheet != null) {
                                // read characterSheet.speech
                                characterSheetSpeech = characterSheet.getSpeech();
                            }


                            // Slot 1 follows the current Speech in the same way, so a Speech the
                            // sheet no longer returns stops reaching onSpeechDetailChanged.
                            updateRegistration(1, characterSheetSpeech);

                        if (characterSheetSpeech != null) {
                            // read characterSheet.speech.description
                            characterSheetSpeechDescription = characterSheetSpeech.getDescription();
                            // read characterSheet.speech.speakers
                            characterSheetSpeechSpeakers = characterSheetSpeech.getSpeakers();
                            // read characterSheet.speech.alphabet
                            characterSheetSpeechAlphabet = characterSheetSpeech.getAlphabet();
                            // read characterSheet.speech.name
                            characterSheetSpeechName = characterSheetSpeech.getName();
                        }


                        // Each label string is joined to the Speech value with a space; a null
                        // Speech or a null value appends the word null, by Java string conversion.
                        descriptionText = this.descriptionView.getResources().getString(R.string.description_) + " " + characterSheetSpeechDescription;
                        speakersText = this.speakersView.getResources().getString(R.string.speackers_) + " " + characterSheetSpeechSpeakers;
                        alphabetText = this.alphabetView.getResources().getString(R.string.alphabet_) + " " + characterSheetSpeechAlphabet;
                    }
                    // Mask 0x14 has no nested bit, so the colors change only with a new sheet,
                    // sheet field 0, or a full refresh.
                    if (((dirtyFlags & 0x14L) != 0) && characterSheet != null) {

                            // read characterSheet.tintColor
                            characterSheetTintColor = characterSheet.getAccentColor();
                            // read characterSheet.backgroundColor
                            backgroundColor = characterSheet.getBackgroundColor();
                    }
                    // Mask 0x1c includes 0x8, so sheet field 31 alone refreshes this value.
                    if (((dirtyFlags & 0x1cL) != 0) && characterSheet != null) {

                            // read characterSheet.expanded
                            characterSheetExpanded = characterSheet.isExpanded();
                    }
                }


        if ((dirtyFlags & 0x16L) != 0) {

                    // expandButton's title is the Speech name.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.expandButton, characterSheetSpeechName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.speakersView, speakersText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.alphabetView, alphabetText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
                }

        if ((dirtyFlags & 0x1cL) != 0) {

                    // With a null sheet, setVisible receives false.
                    BindingAdaptersKt.setVisible(this.infoLayout, characterSheetExpanded);
                }

        if ((dirtyFlags & 0x14L) != 0) {

                    // The color int becomes a drawable for the divider; with a null sheet the
                    // color is 0.
                    android.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
                    // Tinting needs API 21, so older devices skip it while the divider still
                    // updates.
                    if (getBuildSdkInt() >= 21) {
                        this.imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(characterSheetTintColor));
                    }
                }

        if ((dirtyFlags & 0x10L) != 0) {

                    // One-time setup: the arrow drawable is chosen by resource name, and the
                    // listener and watcher are attached once because they read the sheet only when
                    // they fire.
                    BindingAdaptersKt.setDrawableRightByName(this.expandButton, "ic_keyboard_arrow_down_accent");
                    this.expandButton.setOnClickListener(this.onExpandClickListener);
                    // The three hooks are null, so on each text change the only work done is
                    // informationWatcher.
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.informationInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                            (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, informationWatcher);
                    this.imageButton.setOnClickListener(this.onSaveClickListener);
                }

        if ((dirtyFlags & 0x15L) != 0) {

                    // Runs when the CharacterSpeech or the sheet changes, or on a full refresh; if
                    // either is null, the field is set to null.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.informationInput, speechInformation);
                }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
// characterSheet is read at click time; a null sheet ignores the click. Id 2 from the image button
// calls save(), and id 1 from the expand button calls handleClick with the clicked view.
boolean characterSheetNotNull0 = false ;
SpeechSpecializationItem characterSheet0 = this.characterSheet ;


    switch(sourceId) {
        case 2: {
            // characterSheet != null
            characterSheetNotNull0 = characterSheet0 != null;
            // characterSheet.save()
            if (characterSheetNotNull0) {
                characterSheet0.save();
            }
        break;
        }
        case 1: {
            // characterSheet != null
            characterSheetNotNull0 = characterSheet0 != null;
            // characterSheet.handleClick(view)
            if (characterSheetNotNull0) {
                characterSheet0.toggleExpandButton(callbackArg_0);
            }
        break;
        }
    }
    }

    // Listeners
    private final android.view.View.OnClickListener onExpandClickListener;
    /**
     * Built in the constructor and attached only on the 0x10 pass.
     */
    private final android.view.View.OnClickListener onSaveClickListener;
}
