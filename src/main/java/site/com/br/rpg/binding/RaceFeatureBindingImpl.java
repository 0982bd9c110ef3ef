/*
 * Binds the race feature layout to a RaceFeatureViewModel. The secondary text color tints two
 * image buttons, the accent color fills the popups of the class and subrace spinners, and the
 * sheet-visible state shows or hides a list container; text edits and a button click are routed
 * back into the model. The dirtyFlags bitmask links the parts: setViewModel, invalidateAll and
 * property events set bits and request a rebind, and executeBindings snapshots and clears them,
 * then touches only the views those bits select.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.EditableChangeListener;
import site.com.br.rpg.listeners.ViewClickListener;

public class RaceFeatureBindingImpl extends RaceFeatureBinding implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler view is looked up by id, into slot 7; slots 0 to 6 are filled by
        // mapBindings from the layout.
        sViewsWithIds.put(R.id.recyclerViewItens, 7);
    }

    // views
    private final LinearLayout layoutRoot;
    private final site.com.br.rpg.utils.customs.BaseImageButtom button;
    private final LinearLayout layoutList;
    // callbacks
    private final TextViewBindingAdapter.AfterTextChanged callback;
    private final View.OnClickListener clickListener;

    public RaceFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7, the highest being the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RaceFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, slot 0, for the view model. The subrace spinner comes from slot 1
        // and the class spinner from slot 6, so parameter order does not follow slot order.
        super(bindingComponent, root, 1
                , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[3]
                , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[6]
                , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[1]
        );
        // Tags are reset on the views from slots 0 to 6; the id-found recycler view in slot 7 is
        // not touched.
        this.imageButton.setTag(null);
        this.inputText.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.button = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2];
        this.button.setTag(null);
        this.layoutList = (LinearLayout) bindings[4];
        this.layoutList.setTag(null);
        this.spinnerClass.setTag(null);
        this.spinnerSubrace.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        callback = new EditableChangeListener(this, 2);
        // instantiate bound values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which falls inside the 0x5 and 0x7 masks, so the
            // next pass does a full rebind including the one-time listener wiring.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 95 is handled, the same id setViewModel announces; other ids return false.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.RaceFeatureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.RaceFeatureViewModel ViewModel) {
        // Moves registration slot 0 to the new model so events from a replaced model stop
        // arriving.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Set before requestRebind so the scheduled pass rereads colors and visibility from
            // the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, so other slots return false.
                return onChangeViewModel((site.com.br.rpg.viewmodels.RaceFeatureViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.RaceFeatureViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 149) {
            // Property 149 sets 0x2, which only the 0x7 mask covers: the next pass rereads
            // isSheetVisible and updates layoutList, leaving tints and spinner popups as they are.
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties set no bit and report false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock so changes during the pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidColorRace = 0;
        site.com.br.rpg.viewmodels.RaceFeatureViewModel viewModel = this.viewModel;
        int raceColorBg = 0;
        boolean isSheetVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, color 0 and false are applied.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                androidColorRace = viewModel.getTextColorSecondary();
                raceColorBg = viewModel.getAccentColor();
            }
            if (viewModel != null) {
                isSheetVisible = viewModel.isSheetVisible();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image tint lists need API 21; spinner popup backgrounds need API 16.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(androidColorRace));
                this.button.setImageTintList(Converters.convertColorToColorStateList(androidColorRace));
            }
            if (getBuildSdkInt() >= 16) {
                // Each spinner gets its own drawable from a separate conversion of the same accent
                // color.
                this.spinnerClass.setPopupBackgroundDrawable(Converters.convertColorToDrawable(raceColorBg));
                this.spinnerSubrace.setPopupBackgroundDrawable(Converters.convertColorToDrawable(raceColorBg));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full-rebind bit 0x4; the callbacks read this.viewModel when
            // they fire, so later model changes need no rewiring.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, callback, (InverseBindingListener) null);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, matching the mask under which isSheetVisible was read.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.layoutList, isSheetVisible);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View viewSource) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        site.com.br.rpg.viewmodels.RaceFeatureViewModel ViewModel = this.viewModel;
        // Read once into a local so the check and the toggleSheet call use the same reference.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.toggleSheet();
        }
    }

    @Override
    public final void onEditableChanged(int sourceId, Editable editable) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        site.com.br.rpg.viewmodels.RaceFeatureViewModel ViewModel = this.viewModel;
        // An edit made while no model is bound is dropped.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onFilterTextChanged(editable);
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
