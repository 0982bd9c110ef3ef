/*
 * Binds a SpellsViewModel to the spells layout in the same way as the add-equipments binding. It
 * tints the close and filter buttons, sets the spinner popup backgrounds, toggles the spinner row,
 * and passes search edits and filter clicks to the view model. Dirty bit 1 marks a new or wholly
 * changed view model, bit 2 marks property 149, and bit 4 marks a full rebind. executeBindings
 * clears the flags under a lock and refreshes only the views tied to the bits that were set.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.EditableChangeListener;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.SpellsViewModel;

public class SpellsBindingImpl extends SpellsBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;
    private final BaseImageButtom mFilterButton;
    private final LinearLayout mSpinnerLayout;
    private final TextViewBindingAdapter.AfterTextChanged mNameTextWatcher;
    private final View.OnClickListener mFilterClickListener;

    static {
        // The list is found by the R.id.recyclerViewItens id and goes into slot 7; the other views
        // are found by layout tags.
        sViewsWithIds.put(R.id.recyclerViewItens, 7);
    }

    public SpellsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SpellsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes firstSpinner and slot 6 becomes secondSpinner, the reverse of the
        // add-equipments layout.
        super(bindingComponent, root, 1, (BaseImageButtom) bindings[3], (BaseTextInputEditText) bindings[5], (RecyclerView) bindings[7], (BaseSpinner) bindings[1], (BaseSpinner) bindings[6]);
        this.closeButton.setTag(null);
        this.nameInput.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFilterButton = (BaseImageButtom) bindings[2];
        this.mFilterButton.setTag(null);
        this.mSpinnerLayout = (LinearLayout) bindings[4];
        this.mSpinnerLayout.setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        setRootTag(root);
        // The same watcher and listener instances are reinstalled on each full rebind, so
        // rebinding never adds duplicates.
        this.mNameTextWatcher = new EditableChangeListener(this, 2);
        this.mFilterClickListener = new ViewClickListener(this, 1);
        // Called last so the initial bit 4 covers views and listeners that are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 4, which every mask below includes, so the whole
            // view refreshes.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setViewModel((SpellsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SpellsViewModel ViewModel) {
        // Observes the view model as local field 0; the previous model, if any, is no longer
        // observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SpellsViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SpellsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 149) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsSheetVisible = false;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpellsViewModel viewModel = this.mViewModel;
        int viewModelGetHintColorRes = 0;
        int viewModelGetHighlightColorRes = 0;
        // Example: after setViewModel, dirtyFlags is 1, so both colours and visibility are
        // refreshed, but the watcher and listener stay as they were.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGetHintColorRes = viewModel.getTextColorSecondary();
                    viewModelGetHighlightColorRes = viewModel.getAccentColor();
                }
            }
            if (viewModel != null) {
                viewModelIsSheetVisible = viewModel.isSheetVisible();
            }
        }
        // Tint and popup colours are skipped below API 21 and API 16, which lack these setters.
        if ((5 & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(Converters.convertColorToColorStateList(viewModelGetHintColorRes));
                this.mFilterButton.setImageTintList(Converters.convertColorToColorStateList(viewModelGetHintColorRes));
            }
            if (getBuildSdkInt() >= 16) {
                this.firstSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelGetHighlightColorRes));
                this.secondSpinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(viewModelGetHighlightColorRes));
            }
        }
        // Listeners are wired only on a full rebind; a new view model reaches them through
        // mViewModel instead.
        if ((4 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mNameTextWatcher, (InverseBindingListener) null);
            this.mFilterButton.setOnClickListener(this.mFilterClickListener);
        }
        if ((7 & dirtyFlags) != 0) {
            // With a null view model the row visibility is set from false.
            BindingAdaptersKt.setVisible(this.mSpinnerLayout, viewModelIsSheetVisible);
        }
    }

    @Override
    public final void onEditableChanged(int runnableField, Editable editable) {
        SpellsViewModel viewModel = this.mViewModel;
        boolean z = viewModel != null;
        // Ignored when no view model is set; the id argument is not used.
        if (z) {
            viewModel.onTextChanged(editable);
        }
    }

    @Override
    public final void onViewClicked(int callbackField, View view) {
        SpellsViewModel viewModel2 = this.mViewModel;
        boolean z = viewModel2 != null;
        // A click with no view model bound has no effect.
        if (z) {
            viewModel2.toggleSheet();
        }
    }
}
