/*
 * Binds an AddEditFeatsViewModel to a form with name and description fields, a type spinner, a
 * delete button and a save button. Setting the model, or a property change from it, ORs a bit into
 * dirtyFlags and requests a rebind; executeBindings then takes and clears the flags and pushes
 * only the affected values into the views. Text edits run the other way: the two watchers write
 * the name and description back into the model. A save click reaches onViewClicked, which calls
 * markReadyAndSave.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditFeatsViewModel;

public class AddEditFeatsBinding extends AbstractAddEditFeatsBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_close is found by id at index 7, so mapBindings needs 8 slots and closeButton comes
        // from bindings[7].
        sViewsWithIds.put(R.id.btn_close, 7);
    }

    /**
     * Pending-work bits: 0x1 the whole model, 0x2, 0x4 and 0x8 the model's field ids 94, 105 and
     * 11, and 0x10 the full invalidation that also does one-time setup; the -1 start is replaced
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText nameEditText;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText descriptionEditText;
    private final BaseButton saveButton;
    private final View.OnClickListener saveClickListener;

    /**
     * mapBindings walks root and fills an 8-slot array with the tagged views plus btn_close, which
     * the private constructor unpacks by index.
     */
    public AddEditFeatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super reserves one observable slot, used for the view model as local id 0.
     */
    private AddEditFeatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // deleteButton is bindings[5], and visibility drives it. saveButton is bindings[6] and
        // carries the save click listener.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[7]
                , (BaseButton) bindings[5]
                , (BaseSpinner) bindings[4]
        );
        // closeButton gets no setTag(null) because it is located by id, not by a binding tag.
        this.deleteButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.nameEditText = (BaseTextInputEditText) bindings[2];
        this.nameEditText.setTag(null);
        this.descriptionEditText = (BaseTextInputEditText) bindings[3];
        this.descriptionEditText.setTag(null);
        this.saveButton = (BaseButton) bindings[6];
        this.saveButton.setTag(null);
        this.typeSpinner.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);

        // Listeners
        saveClickListener = new ViewClickListener(this, 1);
        // Must run last: the first bind uses every view field, the save listener and the watchers,
        // and field initializers have already run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any older bits are dropped; 0x10 alone is enough because
            // every mask in executeBindings contains it, so all values are re-read and the
            // one-time listeners are attached.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning executeBindings still owes the views an update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false so the caller knows this
        // binding has no such variable, and the value is ignored.
        if (95 == variableId) {
            setViewModel((AddEditFeatsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditFeatsViewModel ViewModel) {
        // Listens to the new model under local id 0 so its property changes reach onFieldChange
        // and onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 appears in every read mask, so a new model refreshes all of its values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration this binding makes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddEditFeatsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddEditFeatsViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed and sets 0x1; each other handled id sets one
        // bit, and an unhandled id returns false so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        String viewModelName = null;
        int viewModelBackgroundColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDescription = null;
        // The model is read once into a local so every value comes from one instance; with a null
        // model the defaults null, 0 and false are pushed to the views.
        AddEditFeatsViewModel viewModel = this.viewModel;
        int viewModelSpinnerBackgroundColor = 0;
        boolean viewModelReadyAndCustomized = false;

        // Example: field id 94 sets 0x2; 0x2 & 0x13 is nonzero, so only the name is read and set,
        // while masks 0x19, 0x15 and 0x11 give zero and are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.readyAndCustomized
                    viewModelReadyAndCustomized = viewModel.isReadyAndCustomized();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // The background color has no bit of its own, so it is refreshed only on 0x1
                    // or 0x10; the scroll view and the spinner popup both get this same value.
                    viewModelSpinnerBackgroundColor = viewModel.getBackgroundColor();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Shows deleteButton only while the view model reports ready and customized.
            BindingAdaptersKt.setVisible(this.deleteButton, viewModelReadyAndCustomized);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, android.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            // Spinner.setPopupBackgroundDrawable exists only from API 16, so older builds keep the
            // default popup background.
            if (getBuildSdkInt() >= 16) {
                this.typeSpinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewModelSpinnerBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelName);
        }
        // Only invalidateAll sets 0x10, so the watchers and the save listener are attached on full
        // invalidation, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionWatcher);
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescription);
        }
    }

    /**
     * Two-way path for the name field: on each edit it reads the current text and writes it to the
     * model's name, and does nothing while no model is set.
     */
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            AddEditFeatsViewModel viewModel = AddEditFeatsBinding.this.viewModel;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {




                viewModel.setName(text);
            }
        }
    };
    /**
     * Same as nameWatcher, for the description field and setDescription.
     */
    private android.databinding.InverseBindingListener descriptionWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            AddEditFeatsViewModel viewModel = AddEditFeatsBinding.this.viewModel;


            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {




                viewModel.setDescription(text);
            }
        }
    };

    /**
     * sourceId is not checked: the one listener created here leads to markReadyAndSave on the
     * current model, and a null model makes the click a no-op.
     */
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        site.com.br.rpg.viewmodels.AddEditFeatsViewModel viewModel = this.viewModel;


        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.markReadyAndSave();
        }
    }
}
