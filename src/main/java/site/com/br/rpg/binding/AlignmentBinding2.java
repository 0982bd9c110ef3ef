/*
 * Binds an alignment screen to an AlignmentViewModel. A new view model or a change it reports sets
 * bits in dirtyFlags, and executeBindings uses them to refresh the visibility of contentLayout and
 * the colour of the spinner popup. Two listeners are built once in the constructor and attached on
 * the first full bind. closeButton clicks reach onViewClicked, which toggles the sheet. Text typed
 * into nameInput reaches onEditableChanged, which forwards the Editable to onSearchTextChanged.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseSpinner;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.viewmodels.AlignmentViewModel;

public class AlignmentBinding2 extends AlignmentBinding  implements site.com.br.rpg.listeners.EditableChangeListener.EditableHandler, site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // btn_close and recyclerViewItens have no binding expressions, so they are found by id
        // into slots 5 and 6 of the 7.
        viewsWithIds.put(R.id.btn_close, 5);
        viewsWithIds.put(R.id.recyclerViewItens, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final BaseImageButtom closeButton;
    private final View.OnClickListener clickListener;
    /**
     * Used as an after-text-changed callback, and built with source id 2 to keep it apart from the
     * click listener's id 1.
     */
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;

    /**
     * Bit 0x1 means a new view model, 0x2 means field 149 changed, and 0x4 means a full first
     * bind.
     */
    private long dirtyFlags = -1L;
    public AlignmentBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private AlignmentBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is used for the view model. Slots 5, 3, 6 and 4 fill the
        // superclass fields in parameter order.
        super(bindingComponent, root, 1
            , (BaseImageButtom) bindings[5]
            , (BaseTextInputEditText) bindings[3]
            , (RecyclerView) bindings[6]
            , (BaseSpinner) bindings[4]
            );
        this.nameInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This is slot 1, a different view from the btn_close view in slot 5 that went to the
        // superclass.
        this.closeButton = (BaseImageButtom) bindings[1];
        this.closeButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        this.textWatcher = new site.com.br.rpg.listeners.EditableChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask below includes 0x4, so this bit alone forces a complete pass.
            dirtyFlags = 0x4L;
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
        // Only variable id 95 is accepted; other ids return false.
        if (95 == variableId) {
            setViewModel((AlignmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlignmentViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so that its field changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AlignmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AlignmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so that changes made during binding are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewmodelVisible = false;
        int viewmodelSpinner = 0;
        AlignmentViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // isSheetVisible is read for any set bit, and is false when no view model is set.
                if (ViewModel != null) {
                    viewmodelVisible = ViewModel.isSheetVisible();
                }
            // 0x5 is 0x4 or 0x1, so the colour is re-read only on a full bind or a new view model,
            // not for field 149.
            if((dirtyFlags & 0x5L) != 0) {
                if (ViewModel != null) {
                    viewmodelSpinner = ViewModel.getBackgroundColor();
                }
            }
        }
        // The listeners are attached only when 0x4 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)null);
            this.closeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.contentLayout, viewmodelVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the popup background needs API 16

            if(getBuildSdkInt() >= 16) {
                // The spinner popup background needs API 16 or later; below that the call is
                // skipped.
                this.spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewmodelSpinner));
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            AlignmentViewModel ViewModel = mViewModel;
            // If no view model is bound, the click is ignored.
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.toggleSheet();
        }

    }
    @Override
    public final void onEditableChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
            AlignmentViewModel ViewModel = mViewModel;
            // If no view model is bound, the search text change is ignored.
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onSearchTextChanged(callbackArg_0);
        }

    }
}
