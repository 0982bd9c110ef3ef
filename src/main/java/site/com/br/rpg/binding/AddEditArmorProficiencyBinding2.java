/*
 * Binds an armor-proficiency edit form to an AddEditArmorProficiencyViewModel in both directions.
 * Setting the view model, or a change it reports, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then reads only the getters that those bits need and pushes the values into the
 * views. Edits typed into proficiencyInput flow back through textWatcher to setProficiencyName. A
 * click on submitButton ends in onViewClicked, which calls finish on the current view model.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditArmorProficiencyViewModel;

public class AddEditArmorProficiencyBinding2 extends AddEditArmorProficiencyBinding  implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds view ids that mapBindings looks up directly, mapped to their slot in the bindings
     * array; other slots are found through binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // btn_close has no binding expression, so it is located by id and stored in slot 6, the
        // last of the 7 slots requested in the public constructor.
        viewsWithIds.put(R.id.btn_close, 6);
    }
    // views
    private final CoordinatorLayout rootLayout;
    private final NestedScrollView scrollView;
    private final BaseTextInputEditText proficiencyInput;
    private final BaseButton submitButton;
    /**
     * Created once in the constructor and attached to submitButton on the first binding pass.
     */
    private final View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {

        // Inverse-binding callback for proficiencyInput: the current text is read as a String and
        // handed to the view model, which closes the loop with getProficiencyName in
        // executeBindings.
        @Override
        public void onChange() {
            // writes the edited text back to the view model
            java.lang.String proficiencyNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(proficiencyInput);
            AddEditArmorProficiencyViewModel ViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;

            // The view model field is read once into a local so that a concurrent setViewModel
            // cannot null it between the check and the call; if none is set, the edit is dropped.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ViewModel.setProficiencyName(proficiencyNameGet);
            }
        }
    };
    /**
     * Bit 0x1 means the view model object changed, 0x2 means field 94 changed, 0x4 means field 11
     * changed, and 0x8 means a full first bind. The constructor overwrites the initial -1 through
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    /**
     * Finds the 7 bound views under root and passes them to the private constructor.
     */
    public AddEditArmorProficiencyBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private AddEditArmorProficiencyBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used for the view model. Slots 6, 4
        // and 3 become the superclass fields in parameter order.
        super(bindingComponent, root, 1
            , (BaseButton) bindings[6]
            , (BaseButton) bindings[4]
            , (BaseSpinner) bindings[3]
            );
        // Clearing the tags that mapBindings used to find these views keeps the views from being
        // matched again as bindings.
        this.buttonSecond.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.proficiencyInput = (BaseTextInputEditText) bindings[2];
        this.proficiencyInput.setTag(null);
        this.submitButton = (BaseButton) bindings[5];
        this.submitButton.setTag(null);
        this.buttonThird.setTag(null);
        // Links root to this binding so that it can be found later from the view.
        setRootTag(root);
        // listeners
        this.clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        // Schedules the first executeBindings, with bit 0x8, so that the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but every mask in executeBindings includes 0x8, so every getter
            // is read and every view is written on this pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id this layout accepts; any other id returns false and changes
        // nothing.
        if (95 == variableId) {
            setViewModel((AddEditArmorProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditArmorProficiencyViewModel ViewModel) {
        // Moves observation in slot 0 from any previous view model to the new one, so that its
        // change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model invalidates every value derived from it; bit 0x1 appears in all
            // three read masks 0xb, 0xd and 0x9.
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that variable 95 changed, and then requests a
        // rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered here, so every other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddEditArmorProficiencyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddEditArmorProficiencyViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and marks everything through 0x1. Field 94
        // marks 0x2 and field 11 marks 0x4, so each refreshes just one view, and unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so that any change during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewmodelSpinner = 0;
        java.lang.String viewmodelArmorProficiencyName = null;
        int viewmodelItemTouch = 0;
        AddEditArmorProficiencyViewModel ViewModel = viewModel;
        boolean viewmodelVisible_Boolean_false = false;

        // 0xf covers all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8, 0x2 or 0x1, so a change to field 94 (0x2) re-reads only the name. With a
            // null view model the text is set to null.
            if((dirtyFlags & 0xbL) != 0) {
                if (ViewModel != null) {
                    viewmodelArmorProficiencyName = ViewModel.getProficiencyName();
                }
            }
            // 0xd is 0x8, 0x4 or 0x1, so a field-11 change (0x4) re-evaluates only isComplete,
            // which defaults to false when no view model is set.
            if((dirtyFlags & 0xdL) != 0) {
                if (ViewModel != null) {
                    viewmodelVisible_Boolean_false = ViewModel.isComplete();
                }
            }
            // 0x9 is reached only by a new view model or a full bind; the same background colour
            // feeds both the scroll view and the spinner popup.
            if((dirtyFlags & 0x9L) != 0) {
                if (ViewModel != null) {
                    viewmodelItemTouch = ViewModel.getBackgroundColor();
                    viewmodelSpinner = ViewModel.getBackgroundColor();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Drives the visibility of buttonSecond from isComplete.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.buttonSecond, viewmodelVisible_Boolean_false);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, android.databinding.adapters.Converters.convertColorToDrawable(viewmodelItemTouch));
            // the popup background needs API 16

            if(getBuildSdkInt() >= 16) {
                // setPopupBackgroundDrawable exists only from API 16, so older devices keep the
                // default popup background.
                this.buttonThird.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewmodelSpinner));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.proficiencyInput, viewmodelArmorProficiencyName);
        }
        // Bit 0x8 is set only by invalidateAll, so the watcher and the click listener are attached
        // on a full bind, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            // textWatcher is passed as the inverse-binding listener, with no before, on or after
            // callbacks.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proficiencyInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.submitButton.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            AddEditArmorProficiencyViewModel ViewModel = viewModel;
            // No view model means the click does nothing.
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.finish();
        }

    }
}
