/*
 * Binds an add-equipment view holder to a checkable row whose middle layout includes a name item
 * and whose bottom layout includes a description item. The bottom layout's visibility follows the
 * holder's isExpanded. Setting the holder, or a change to its property 31, sets dirty bits.
 * executeBindings then clears them, pushes a new holder into both includes, updates the bottom
 * visibility and runs the includes. A check box click calls addCharacterEquipment on the holder.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public class CheckableEquipmentBinding extends CheckableItemBindingBase implements ViewClickListener.ViewHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final EquipmentNameItemBindingBase nameItemBinding;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final EquipmentItemBindingBase descriptionItemBinding;
    private long dirtyFlags;
    static {
        // Six slots: views 0 to 3 from the root layout, 2 being the check box, and the two
        // included bindings at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_add_equipment_name_item"},
            new int[] {4},
            new int[] {R.layout.layout_add_equipment_name_item});
        sIncludes.setIncludes(3, new String[] {"layout_add_equipment_description_item"},
            new int[] {5},
            new int[] {R.layout.layout_add_equipment_description_item});
        sViewsWithIds = null;
    }

    public CheckableEquipmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckableEquipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0: the holder registered in setViewModel.
        super(bindingComponent, root, 1, (BaseCheckBox)bindings[2]);
        // -1 marks everything dirty until invalidateAll() replaces it with 4, which falls in every mask in
        // executeBindings().
        dirtyFlags = -1L;
        checkBox.setTag(null);
        topLayout = (LinearLayout)bindings[0];
        topLayout.setTag(null);
        middleLayout = (LinearLayout)bindings[1];
        middleLayout.setTag(null);
        nameItemBinding = (EquipmentNameItemBindingBase)bindings[4];
        setContainedBinding(nameItemBinding);
        bottomLayout = (LinearLayout)bindings[3];
        bottomLayout.setTag(null);
        descriptionItemBinding = (EquipmentItemBindingBase)bindings[5];
        setContainedBinding(descriptionItemBinding);
        setRootTag(root);
        // Id 1 comes back to onViewClicked, which ignores it.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        // The includes are invalidated too, because their dirty bits are kept separately from this
        // binding's.
        nameItemBinding.invalidateAll();
        descriptionItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also pending while an include still has unbound changes.
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        if(nameItemBinding.hasPendingBindings()) {
            return true;
        }
        if(descriptionItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setViewModel((AddEquipmentViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddEquipmentViewHolder ViewModel) {
        // Re-targets the observer on local field 0, so the new holder's changes arrive in
        // onFieldChange. The bit 1 set next lies in masks 5 and 7, which refreshes the includes
        // and the visibility.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onViewModelChanged((AddEquipmentViewHolder)object, fieldId);
        }
        return false;
    }

    // Each observed property id marks its own dirty bit so only the affected views are rebound.
    private boolean onViewModelChanged(AddEquipmentViewHolder viewModel, int fieldId) {
        // Example: property 31 sets bit 2, found only in mask 7, so only isExpanded is re-read and
        // the bottom layout's visibility reset; the includes are not re-pushed. Other ids return
        // false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 31:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean visible;
        long dirtyFlags;
        visible = false;
        // Swap out the bits under the lock, so a change arriving mid-pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddEquipmentViewHolder viewModel = this.viewModel;
        // A null holder leaves visible false, and false is what setVisible then receives.
        if((dirtyFlags & 7L) != 0 && viewModel != null) {
            visible = viewModel.isExpanded();
        }
        // Bit 4 comes only from construction or invalidateAll, so the listener is attached on full
        // refreshes.
        if((dirtyFlags & 4L) != 0) {
            checkBox.setOnClickListener(clickListener);
        }
        if((dirtyFlags & 5L) != 0) {
            nameItemBinding.setViewModel(viewModel);
            descriptionItemBinding.setViewModel(viewModel);
        }
        if((dirtyFlags & 7L) != 0) {
            BindingAdaptersKt.setVisible(bottomLayout, visible);
        }
        // Includes run last, after receiving the holder, so they bind it within this pass.
        executeBindingsOn(nameItemBinding);
        executeBindingsOn(descriptionItemBinding);
    }

    @Override
    public final void onViewClicked(int i, View view) {
        // With a null holder the click does nothing.
        AddEquipmentViewHolder viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if(viewModelNonNull) {
            viewModel.addCharacterEquipment();
        }
    }
}
