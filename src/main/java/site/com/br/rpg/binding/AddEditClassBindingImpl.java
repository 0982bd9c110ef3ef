/*
 * Keeps an add/edit form and an AddEditClassViewModel in step in both directions. setViewModel
 * registers the model at observable slot 0 and marks a dirty bit. Property changes reported
 * through onFieldChange mark one bit each. executeBindings later reads only the getters those bits
 * select and writes the values to the views. Typed text flows back into the model's setters
 * through three InverseBindingListener fields, and every bit change happens under the object's
 * lock.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseEditText;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditClassViewModel;

/**
 * Binds AddEditClassViewModel both ways. The name, description and level inputs push typed text
 * back to the model, and saveButton calls finish.
 */
public class AddEditClassBindingImpl extends AddEditClassBinding implements ViewClickListener.ViewHandler {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // btn_close is the only view found by resource id, and it goes into slot 8 of the
        // nine-slot array; the other slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    private final CoordinatorLayout rootLayout;
    private final NestedScrollView scrollView;
    private final BaseTextInputEditText nameInput;
    private final BaseTextInputEditText descriptionInput;
    private final BaseEditText levelInput;
    private final BaseButton saveButton;
    /**
     * Bits: 0x1 is set when the model is replaced or all of its properties change, 0x2 for field
     * 94, 0x4 for field 105, 0x8 for field 123, 0x10 for field 11, and 0x20 for a full rebind. The
     * value starts at -1 (all bits) until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;
    /**
     * A single listener instance, attached to saveButton only on a full rebind.
     */
    private final View.OnClickListener mCallback;

    public AddEditClassBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddEditClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and setViewModel uses slot 0. The views in
        // slots 8, 6 and 5 go to the superclass, which exposes them as fields this class reads,
        // such as deleteButton and classSpinner.
        super(bindingComponent, root, 1
              , (BaseButton) bindings[8]
              , (BaseButton) bindings[6]
              , (BaseSpinner) bindings[5]
        );
        this.saveButton = (BaseButton) bindings[7];
        // Each mapped view's tag is cleared once the view has been captured. btn_close, found by
        // id, is the one view not cleared here.
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.nameInput = (BaseTextInputEditText) bindings[2];
        this.nameInput.setTag(null);
        this.descriptionInput = (BaseTextInputEditText) bindings[3];
        this.descriptionInput.setTag(null);
        this.levelInput = (BaseEditText) bindings[4];
        this.levelInput.setTag(null);
        this.classSpinner.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Source id 1. onViewClicked ignores it because only saveButton uses this callback.
        this.mCallback = new ViewClickListener(this, 1);
        // The three inverse listener fields already exist at this point, because field
        // initializers run right after the superclass constructor and before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x20. Every
            // mask in executeBindings includes 0x20, so the next pass refreshes all views and
            // attaches the watchers and the click listener.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 95 is the only one accepted. Any other id returns false so the caller can
        // tell the variable was not set.
        if (95 == variableId) {
            setViewModel((AddEditClassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditClassViewModel viewModel) {
        // Moves the property listener from the old model to this one, or drops it for null, so the
        // model's changes reach onFieldChange as slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes every value. It does not reattach
            // the watchers, because that block needs 0x20.
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to anything observing this binding itself.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model, and no other slot is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.AddEditClassViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddEditClassViewModel ViewModel, int fieldId) {
        // field id 0 stands for every property of the view model
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized (this) {
                    // Field 94 sets 0x2, which only the 0x23 mask uses, so only the name text is
                    // read again and written.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized (this) {
                    // 0x4 feeds only the 0x25 mask, which covers the description text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                    // 0x8 feeds only the 0x29 mask, which covers the levelInput text from
                    // getDiceTypeText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized (this) {
                    // 0x10 feeds only the 0x31 mask, which covers deleteButton visibility from
                    // isComplete.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that lands while views are
            // being written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: deleteButton gets false, the inputs get null text
        // and both colors become 0.
        boolean viewModelComplete = false;
        int viewModelIconColor = 0;
        int viewModelHighlightColor = 0;
        String viewModelClasseName = null;
        site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel = this.viewModel;
        String viewModelClasseDescription = null;
        String viewModelDiceTypeText = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classeName
                        viewModelClasseName = viewModel.getClasseName();
                    }
                }


                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.complete
                        viewModelComplete = viewModel.isComplete();
                    }
                }


                if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classeDescription
                        viewModelClasseDescription = viewModel.getClasseDescription();
                    }
                }


                // Example: after a change to field 123 alone, dirtyFlags is 0x8. Here 0x8 & 0x29
                // is nonzero, while 0x23, 0x31, 0x25 and 0x21 each give 0, so only the level text
                // is read and written.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diceTypeText
                        viewModelDiceTypeText = viewModel.getDiceTypeText();
                    }
                }


                // Both colors come from getBackgroundColor, so the scroll view background and the
                // spinner popup get the same color.
                if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconColor
                        viewModelIconColor = viewModel.getBackgroundColor();
                        // read viewModel.highlightColor
                        viewModelHighlightColor = viewModel.getBackgroundColor();
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With no model this passes false.
            BindingAdaptersKt.setVisible(this.deleteButton, viewModelComplete);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(viewModelIconColor));
            // setPopupBackgroundDrawable exists only from API 16, so older devices keep their
            // default popup background.
            if (getBuildSdkInt() >= 16) {
                this.classSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColor));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // text that has just come from typing is not written back over the cursor.
            TextViewBindingAdapter.setText(this.nameInput, viewModelClasseName);
        }
        // Only a full rebind attaches the watchers and the click listener, so ordinary model
        // changes do not add them again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.levelInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, levelInputandroidTextAttrChanged);
            // Clicks reach onViewClicked with source id 1.
            this.saveButton.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionInput, viewModelClasseDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // levelInput shows getDiceTypeText, and its watcher writes back through
            // setDiceTypeText.
            TextViewBindingAdapter.setText(this.levelInput, viewModelDiceTypeText);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.classeName: the typed text goes to viewModel.setClasseName
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel = AddEditClassBindingImpl.this.viewModel;
            // viewModel.setClasseName((classeName))
            String classeNameJavaLangObjectres = null;



            // The current contents are read as a String at the moment of each change.
            classeNameJavaLangObjectres = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model set the typed text is dropped; it is not kept for a model set later.
            if (viewModelJavaLangObjectNull) {


                // viewModel.setClasseName((classeName))
                viewModel.setClasseName(((String) (classeNameJavaLangObjectres)));
            }
        }
    };
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model does nothing.
        if (viewModelJavaLangObjectNull) {

            // viewModel.finish()
            viewModel.finish();
        }
    }
    private InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.classeDescription: the typed text goes to viewModel.setClasseDescription
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel = AddEditClassBindingImpl.this.viewModel;
            // viewModel.setClasseDescription((classeDescription))
            String classeDescriptionJavaLangObjectres = null;
            String intermediateOutresdescriptionInputMT0key = null;


            // The text passes through an extra local before reaching the setter, with the value
            // unchanged.
            intermediateOutresdescriptionInputMT0key = TextViewBindingAdapter.getTextString(descriptionInput);
            classeDescriptionJavaLangObjectres = intermediateOutresdescriptionInputMT0key;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // As with the name input, edits made while the model is null are lost.
            if (viewModelJavaLangObjectNull) {


                // viewModel.setClasseDescription((classeDescription))
                viewModel.setClasseDescription(((String) (classeDescriptionJavaLangObjectres)));
            }
        }
    };
    private InverseBindingListener levelInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.diceTypeText: the typed text goes to viewModel.setDiceTypeText
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            site.com.br.rpg.viewmodels.AddEditClassViewModel viewModel = AddEditClassBindingImpl.this.viewModel;
            // viewModel.setDiceTypeText((diceTypeText))
            String diceTypeTextJavaLangObjectres = null;



            diceTypeTextJavaLangObjectres = TextViewBindingAdapter.getTextString(levelInput);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Same null rule as the other two listeners: the setter runs only when a model is
            // present.
            if (viewModelJavaLangObjectNull) {


                // viewModel.setDiceTypeText((diceTypeText))
                viewModel.setDiceTypeText(((String) (diceTypeTextJavaLangObjectres)));
            }
        }
    };
}
