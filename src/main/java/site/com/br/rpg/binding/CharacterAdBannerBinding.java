/*
 * Binds a CharacterViewModel to a layout whose root LinearLayout holds an AdView, and sets the
 * container's visibility from the model's isEditable flag. Setting the model, or a change event
 * from it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and pushes the value to the view. invalidateAll, called last in the
 * constructor, sets the full-rebind bit so the first pass updates the container.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterAdBannerBinding extends CharacterAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ad view is located by id, and it goes into slot 1 of the array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.adView, 1);
    }
    // views
    @NonNull
    private final LinearLayout adContainer;

    public CharacterAdBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a two-slot array and hands it to the private
        // constructor: slot 0 is the root container, slot 1 the AdView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CharacterAdBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the observed view model.
        super(bindingComponent, root, 1
            , (AdView) bindings[1]
            );
        this.adContainer = (LinearLayout) bindings[0];
        // Clears the tag used to find this view, now that the view is held in a field.
        this.adContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is assigned, so the scheduled rebind finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by bit 2, and the 0x7
                // mask in executeBindings covers bit 2 as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CharacterViewModel ViewModel) {
        // Moves registration slot 0 to the new model, so change events from the old one stop
        // reaching onFieldChange; a null model leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CharacterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
        // Field id 0 reports that the whole model changed and sets bit 0, and id 214 sets bit 1;
        // any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelEditingEnabled = false;
        // viewModel
        CharacterViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // For example, a change with field id 214 leaves flags at 0x2; 0x2 & 0x7 is non-zero, so
        // isEditable is read again and the container updated. A null model leaves the value false.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEditingEnabled = viewModel.isEditable();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setVisible(this.adContainer, viewModelEditingEnabled);
        }
    }
    // bit 0: view model changed, bit 1: editing state changed, bit 2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
