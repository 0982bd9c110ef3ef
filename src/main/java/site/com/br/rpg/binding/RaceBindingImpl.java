/*
 * Binds a race screen layout to a RaceViewModel. The model's secondary text color tints two image
 * buttons, its accent color becomes the spinner popup background, and its sheet-visible state
 * shows or hides a list container; text edits and a button click go back into the model. Work is
 * tracked in the dirtyFlags bitmask: setViewModel, invalidateAll and property-change events set
 * bits and request a rebind, and executeBindings takes and clears the bits, then updates only the
 * views those bits select. Both callbacks read the current view model at event time and do nothing
 * while it is null.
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

public class RaceBindingImpl extends RaceBindingBase  implements EditableChangeListener.EditableHandler, ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler view is looked up by resource id, into slot 6 of the bindings array; slots
     * 0 to 5 are filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerViewItens, 6);
    }
    // views
    private final LinearLayout layoutRoot;
    private final site.com.br.rpg.utils.customs.BaseImageButtom button;
    private final LinearLayout layoutList;
    // callbacks
    private final TextViewBindingAdapter.AfterTextChanged callback;
    private final View.OnClickListener clickListener;

    public RaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, indices 0 to 6, which covers the highest index read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; slot 0 holds the view model, and
        // onFieldChange depends on that numbering.
        super(bindingComponent, root, 1
            , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[2]
            , (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (site.com.br.rpg.utils.customs.BaseSpinner) bindings[5]
            );
        // Each view taken from slots 0 to 5 has its tag reset, while the recycler view in slot 6,
        // found by id, is left as it is.
        this.iconButton.setTag(null);
        this.nameInput.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.button = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[1];
        this.button.setTag(null);
        this.layoutList = (LinearLayout) bindings[3];
        this.layoutList.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        callback = new EditableChangeListener(this, 2);
        clickListener = new ViewClickListener(this, 1);
        // instantiate bound values
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing pending bits with the full-rebind bit 0x4; because
        // 0x4 lies inside both the 0x5 and 0x7 masks, the next pass rebinds colors and visibility
        // and also attaches the text watcher and click listener.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id accepted, and it is the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.RaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.RaceViewModel ViewModel) {
        // Moves the observer in registration slot 0 to the new model, so change events from a
        // replaced model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it and rereads every
            // value from the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot falls through to false.
                return onChangeViewModel((site.com.br.rpg.viewmodels.RaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.RaceViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            // Property 149 sets bit 0x2, which is in the 0x7 mask but not 0x5: the next pass
            // rereads isSheetVisible and updates the list visibility, leaving the tints and popup
            // background untouched.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other property report false and set no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidColorRace = 0;
        site.com.br.rpg.viewmodels.RaceViewModel viewModel = this.viewModel;
        int raceColorBg = 0;
        boolean isSheetVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                    // With no view model the locals keep their defaults, so the tints and popup
                    // background receive color 0 and the list receives false.
                    if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                        androidColorRace = viewModel.getTextColorSecondary();
                        raceColorBg = viewModel.getAccentColor();
                    }
                if (viewModel != null) {
                        isSheetVisible = viewModel.isSheetVisible();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setImageTintList needs API 21 and Spinner.setPopupBackgroundDrawable needs API 16;
            // on older builds these attributes are skipped.
            if (getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(Converters.convertColorToColorStateList(androidColorRace));
                this.button.setImageTintList(Converters.convertColorToColorStateList(androidColorRace));
            }
            if (getBuildSdkInt() >= 16) {
                this.spinner.setPopupBackgroundDrawable(Converters.convertColorToDrawable(raceColorBg));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Wired only on a full rebind, as at construction; the watcher and listener read
            // this.viewModel when they fire, so replacing the model needs no rewiring.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, callback, (InverseBindingListener)null);
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, matching the 0x7 mask under which isSheetVisible was
            // read.
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.layoutList, isSheetVisible);
        }
    }
    // callback impls
    @Override
    public final void onEditableChanged(int sourceId, Editable editable) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        site.com.br.rpg.viewmodels.RaceViewModel ViewModel = this.viewModel;
        // The field is read once into a local so the null check and the call use the same
        // reference.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onFilterTextChanged(editable);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View viewSource) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        site.com.br.rpg.viewmodels.RaceViewModel ViewModel = this.viewModel;
        // Same pattern as the text callback: a click with no bound model is ignored.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.toggleSheet();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
