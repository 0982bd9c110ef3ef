/*
 * Binds the weapon-proficiency form to an AddEditWeaponProficiencyViewModel. Changes observed in
 * slot 0 set dirty bits: 0x1 for a new view model or property id 0, 0x2 for id 94, 0x4 for id 11,
 * and 0x8 for a full rebind. executeBindings then fills nameEdit from getProficiencyName, sets
 * addButton's visibility from getCanSave, and colors the scroll view and spinner popup with
 * getAccentColor. Typed names return through nameWatcher to updateName, and a save-button click
 * calls save on the view model.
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
import site.com.br.rpg.viewmodels.AddEditWeaponProficiencyViewModel;

public class AddEditWeaponProficiencyBindingImpl extends AddEditWeaponProficiencyBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_close has no binding expression and is located by id into slot 6, the last of 7
        // slots.
        sViewsWithIds.put(R.id.btn_close, 6);
    }

    /**
     * Runs after nameEdit's text changes and passes it to updateName; with no view model bound,
     * the edit is dropped.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(nameEdit);
            AddEditWeaponProficiencyViewModel viewModel = AddEditWeaponProficiencyBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.updateName(name);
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

    public AddEditWeaponProficiencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots, indices 0 to 6, cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddEditWeaponProficiencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is observed for the view model; slots 6, 4 and 3 become the base class's
        // closeButton, addButton and classSpinner.
        super(bindingComponent, root, 1
                , (BaseButton) bindings[6]
                , (BaseButton) bindings[4]
                , (BaseSpinner) bindings[3]
        );
        // Clears the tag used to locate the view; every cast view below gets the same treatment.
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
            // everything and attaches the listeners.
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
            setViewModel((AddEditWeaponProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddEditWeaponProficiencyViewModel ViewModel) {
        // Registers the object in observable slot 0 before storing it, so its property changes
        // reach onFieldChange.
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
                return onChangeViewModel((AddEditWeaponProficiencyViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to one dirty bit and returns true so a rebind follows; unknown ids return
     * false. Example: id 94 sets 0x2, which only the 0xb tests match, so the next pass calls
     * getProficiencyName and rewrites nameEdit alone.
     */
    private boolean onChangeViewModel(AddEditWeaponProficiencyViewModel ViewModel, int fieldId) {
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
        // Defaults used when no view model is bound: null text, false for addButton's visibility,
        // color 0.
        java.lang.String viewModelProficiencyName = null;
        boolean viewModelCanSave = false;
        int viewModelIconColorRes = 0;
        int viewModelHighlightColorRes = 0;
        AddEditWeaponProficiencyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: a full rebind, property id 11, or a new view model.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.canSave
                        viewModelCanSave = viewModel.getCanSave();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proficiencyName
                        viewModelProficiencyName = viewModel.getProficiencyName();
                    }
            }
            // 0x9 holds no property bit, so getAccentColor is re-read only on a full rebind, a new
            // view model or property id 0.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconColorRes
                        viewModelIconColorRes = viewModel.getAccentColor();
                    }
                    if (viewModel != null) {
                        // read viewModel.highlightColorRes
                        viewModelHighlightColorRes = viewModel.getAccentColor();
                    }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                BindingAdaptersKt.setVisible(this.addButton, viewModelCanSave);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                ViewBindingAdapter.setBackground(this.nestedScrollView, Converters.convertColorToDrawable(viewModelIconColorRes));
            // The spinner popup setter exists only from API 16; earlier builds keep the default
            // popup background.
            if (getBuildSdkInt() >= 16) {
                this.classSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelHighlightColorRes));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                TextViewBindingAdapter.setText(this.nameEdit, viewModelProficiencyName);
        }
        // Only a full rebind attaches the watcher and the click listener, so property changes
        // never re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

                TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
                this.saveButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClicked(int viewClickedId, View view) {
        AddEditWeaponProficiencyViewModel viewModel = this.viewModel;

        // Only the save button uses this handler, so the click id is ignored; with no view model
        // bound, the click does nothing.
        if (viewModel != null) {
            viewModel.save();
        }
    }
}
