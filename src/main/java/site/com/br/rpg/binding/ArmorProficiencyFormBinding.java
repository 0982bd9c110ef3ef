/*
 * Binds the armor-proficiency list layout to an ArmorProficiencyViewModel. Bits in dirtyFlags
 * select which parts executeBindings refreshes. A new view model re-colours both image buttons and
 * the spinner popup, and a change to field 149 affects only the visibility of contentLayout. The
 * first full bind attaches textWatcher to searchInput and clickListener to actionButton. Those
 * lead to onEditableChanged, which calls onSearchTextChanged, and to onViewClicked, which calls
 * toggleSheet, on the current view model.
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
import site.com.br.rpg.viewmodels.ArmorProficiencyViewModel;

public class ArmorProficiencyFormBinding extends ArmorProficiencyBinding  implements site.com.br.rpg.listeners.EditableChangeListener.EditableHandler, site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // recyclerViewItens has no binding expression, so it is found by id into slot 6 of the 7.
        viewsWithIds.put(R.id.recyclerViewItens, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final BaseImageButtom actionButton;
    private final View.OnClickListener clickListener;
    /**
     * Built with source id 2 and passed as the after-text-changed callback for searchInput.
     */
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged textWatcher;

    /**
     * Bit 0x1 means a new view model, 0x2 means field 149 changed, and 0x4 means a full first
     * bind; the constructor replaces the -1 start value through invalidateAll.
     */
    private long dirtyFlags = -1L;
    public ArmorProficiencyFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ArmorProficiencyFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is used for the view model. Slots 2, 4, 6 and 5 fill
        // iconButton, searchInput, itemList and spinner.
        super(bindingComponent, root, 1
            , (BaseImageButtom) bindings[2]
            , (BaseTextInputEditText) bindings[4]
            , (RecyclerView) bindings[6]
            , (BaseSpinner) bindings[5]
            );
        this.iconButton.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (BaseImageButtom) bindings[1];
        this.actionButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        this.textWatcher = new site.com.br.rpg.listeners.EditableChangeListener(this, 2);
        this.clickListener = new site.com.br.rpg.listeners.ViewClickListener(this, 1);
        // Sets bit 0x4, so the first pass reads every value and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((ArmorProficiencyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ArmorProficiencyViewModel ViewModel) {
        // Moves observation in slot 0 from any old view model to this one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((ArmorProficiencyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ArmorProficiencyViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it marks 0x1. Field 149 marks 0x2, and
        // every other id returns false without a rebind.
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
        // Takes and clears the flags under the lock, so that changes arriving mid-pass are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewmodelSpinner = 0;
        boolean viewmodelVisible_Boolean_false = false;
        ArmorProficiencyViewModel ViewModel = viewModel;
        int viewmodelItemTouch = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is 0x4 or 0x1, so the accent and background colours are re-read on a full bind
            // or a new view model, but not when only field 149 changed.
            if((dirtyFlags & 0x5L) != 0) {
                if (ViewModel != null) {
                    viewmodelItemTouch = ViewModel.getAccentColor();
                    viewmodelSpinner = ViewModel.getBackgroundColor();
                }
            }
                // The sheet visibility is read for any bit in 0x7 and stays false when no view
                // model is set.
                if (ViewModel != null) {
                    viewmodelVisible_Boolean_false = ViewModel.isSheetVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // image tints need API 21

            if(getBuildSdkInt() >= 21) {
                // The same accent colour tints both iconButton and actionButton; image tint lists
                // need API 21, so older devices keep their default tint.
                this.iconButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewmodelItemTouch));
                this.actionButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(viewmodelItemTouch));
            }
            // the popup background needs API 16

            if(getBuildSdkInt() >= 16) {
                // The popup background call is skipped below API 16.
                this.spinner.setPopupBackgroundDrawable(android.databinding.adapters.Converters.convertColorToDrawable(viewmodelSpinner));
            }
        }
        // Bit 0x4 comes only from invalidateAll, so the listeners are attached once per full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, textWatcher, (android.databinding.InverseBindingListener)null);
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.contentLayout, viewmodelVisible_Boolean_false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onEditableChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
            ArmorProficiencyViewModel ViewModel = viewModel;
            // If no view model is bound, the search text is dropped.
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.onSearchTextChanged(callbackArg_0);
        }

    }
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            ArmorProficiencyViewModel ViewModel = viewModel;
            // If no view model is bound, the click does nothing.
            boolean ViewModelJavaLangObjectNull = false;

            ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            ViewModel.toggleSheet();
        }

    }
}
