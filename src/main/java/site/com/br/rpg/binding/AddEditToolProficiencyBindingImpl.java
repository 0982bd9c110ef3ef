/*
 * Binds the tool-proficiency form to an AddEditToolProficiencyViewModel. Observed changes set
 * dirty bits: 0x1 for a new view model or property id 0, 0x2 for id 94, 0x4 for id 11, and 0x8 for
 * a full rebind. executeBindings then fills nameEdit from getName, sets addButton's visibility
 * from isValid, and colors the scroll view and spinner popup with getBackgroundColor. Text typed
 * in nameEdit returns through nameWatcher to setName, and a save-button click commits the view
 * model through onViewClicked.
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
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AddEditToolProficiencyViewModel;

public class AddEditToolProficiencyBindingImpl extends AddEditToolProficiencyBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_close carries no binding expression, so it is found by id into slot 6, the last of
        // the 7 slots mapBindings allocates.
        sViewsWithIds.put(R.id.btn_close, 6);
    }

    /**
     * Runs after nameEdit's text changes and writes it back through setName; with no view model
     * bound, the edit is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameEdit);
            AddEditToolProficiencyViewModel viewModel = AddEditToolProficiencyBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setName(name);
            }
        }
    };

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView nestedScrollView;
    private final BaseTextInputEditText nameEdit;
    /**
     * The only view given clickListener, so every call to onViewClicked comes from it.
     */
    private final BaseButton saveButton;
    private final View.OnClickListener clickListener;
    // end views

    private long dirtyFlags = -1L;

    public AddEditToolProficiencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots, indices 0 to 6, which the private constructor casts to their
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddEditToolProficiencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is observed for the view model; slots 6, 4 and 3 become the base class's
        // closeButton, addButton and classSpinner.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[6]
                , (BaseButton) bindings[4]
                , (BaseSpinner) bindings[3]
        );
        // Clears the tag mapBindings used to find the view, as is done for every cast view below.
        this.addButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.nestedScrollView.setTag(null);
        this.nameEdit = (BaseTextInputEditText) bindings[2];
        this.nameEdit.setTag(null);
        this.saveButton = (BaseButton) bindings[5];
        this.saveButton.setTag(null);
        this.classSpinner.setTag(null);
        setRootTag(root);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in every test mask of executeBindings, so a full rebind re-reads
            // every value and attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; other ids store nothing and return false.
        if (95 == variableId) {
            setViewModel((AddEditToolProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditToolProficiencyViewModel ViewModel) {
        // Registers the new object in observable slot 0 first, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 appears in every read mask, so a new view model refreshes every bound view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddEditToolProficiencyViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to one dirty bit and returns true so a rebind follows; unknown ids return
     * false. Example: id 11 sets 0x4, which only the 0xd tests match, so the next pass calls
     * isValid and updates addButton's visibility alone.
     */
    private boolean onChangeViewModel(AddEditToolProficiencyViewModel ViewModel, int fieldId) {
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
        } else if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive during binding are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        boolean viewModelValid = false;
        int viewModelIconColorRes = 0;
        int viewModelHighlightColorRes = 0;
        AddEditToolProficiencyViewModel viewModel = this.viewModel;

        // 0xf covers all four bits this class sets.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full rebind, property id 11, or a new view model.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.valid
                        viewModelValid = viewModel.isValid();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            // 0x9 holds no property bit, so the colors refresh only on a full rebind, a new view
            // model or property id 0.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconColorRes
                        viewModelIconColorRes = viewModel.getBackgroundColor();
                    }
                    if (viewModel != null) {
                        // read viewModel.highlightColorRes
                        viewModelHighlightColorRes = viewModel.getBackgroundColor();
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                BindingAdaptersKt.setVisible(this.addButton, viewModelValid);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                ViewBindingAdapter.setBackground(this.nestedScrollView, Converters.convertColorToDrawable(viewModelIconColorRes));
            // The spinner popup setter exists only from API 16; earlier builds keep the default
            // popup background.
            if (getBuildSdkInt() >= 16) {
                this.classSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        // 0xb is 0x8 | 0x2 | 0x1, the same mask as the getName read, so the text is set only when
        // that value was re-read.
        if ((dirtyFlags & 0xbL) != 0) {

                TextViewBindingAdapter.setText(this.nameEdit, viewModelName);
        }
        // Only a full rebind attaches the watcher and the click listener, so property changes do
        // not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
                this.saveButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClicked(int viewClickedId, View view) {
        AddEditToolProficiencyViewModel viewModel = this.viewModel;

        // The click id is not checked because the save button is the only user of this handler;
        // with no view model bound, the click does nothing.
        if (viewModel != null) {
            viewModel.commit();
        }
    }
}
