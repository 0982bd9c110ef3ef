/*
 * Binds an equipment holder to a name row: two text views and a button whose text is the name of
 * the holder's Equipment and whose click toggles expansion. Changes to the holder or its equipment
 * set dirty bits. executeBindings clears them, reads only the getters whose masks hit and
 * re-observes the current equipment on local field 1. It implements EquipmentNameItemBindingBase,
 * the type the checkable rows hold for their name include.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddBaseEquipmentViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Equipment;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentNameItemBinding extends EquipmentNameItemBindingBase implements ViewClickListener.ViewHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    @NonNull
    private final BaseTextView descriptionText;
    @NonNull
    private final BaseButton deleteButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BaseTextView nameText;
    private long dirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EquipmentNameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: the root layout at 0, two texts at 1 and 2, and the button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EquipmentNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 the view model and 1 its equipment, as dispatched in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 2);
        // invalidateAll() replaces -1 with 16, and bit 16 is in every mask in executeBindings().
        dirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        nameText = (BaseTextView)bindings[1];
        nameText.setTag(null);
        descriptionText = (BaseTextView)bindings[2];
        descriptionText.setTag(null);
        deleteButton = (BaseButton)bindings[3];
        deleteButton.setTag(null);
        setRootTag(root);
        // Id 1 returns to onViewClicked, which ignores it.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // No includes here, so only these flags reset before the rebind request.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setViewModel((AddBaseEquipmentViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddBaseEquipmentViewHolder ViewModel) {
        // Local field 0 observes the holder. Bit 1, set next, lies in masks 21, 25 and 19, so
        // every text is refreshed.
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
                return onViewModelChanged((AddBaseEquipmentViewHolder)object, fieldId);
            case 1:
                return onEquipmentChanged((Equipment)object, fieldId);
        }
        return false;
    }

    // Each observed property id marks its own dirty bit so only the affected views are rebound.
    private boolean onViewModelChanged(AddBaseEquipmentViewHolder viewModel, int fieldId) {
        // Example: property 234 sets bit 4, present only in mask 21, so only getQuantity is
        // re-read into nameText. Property 207 and the equipment's property 0 share bit 2, mask 19.
        // Unlisted ids return false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 234:
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            case 1:
                synchronized(this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            case 207:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    private boolean onEquipmentChanged(Equipment equipment, int fieldId) {
        // Only property 0 of the equipment is handled; it marks bit 2, so the button text is
        // re-read from getName.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String name;
        long dirtyFlags;
        String quantity;
        String quantityType;
        name = null;
        quantity = null;
        quantityType = null;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddBaseEquipmentViewHolder viewModel = this.viewModel;
        // 31 covers bits 1 to 16; a null holder leaves every text null.
        if((dirtyFlags & 31L) != 0) {
            if((dirtyFlags & 21L) != 0 && viewModel != null) {
                name = viewModel.getQuantity();
            }
            if((dirtyFlags & 25L) != 0 && viewModel != null) {
                quantity = viewModel.getQuantityType();
            }
            // The holder's current equipment is registered on field 1 before its name is read, so
            // changes on whichever equipment the holder now returns reach onEquipmentChanged; null
            // is passed through when there is none.
            if((dirtyFlags & 19L) != 0) {
                Equipment equipment;
                if(viewModel != null) {
                    equipment = viewModel.getEquipment();
                }
                else {
                    equipment = null;
                }
                updateRegistration(1, equipment);
                if(equipment != null) {
                    quantityType = equipment.getName();
                }
            }
        }
        if((dirtyFlags & 21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, name);
        }
        if((dirtyFlags & 25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, quantity);
        }
        // Bit 16 comes only from construction or invalidateAll, so the arrow icon and the listener
        // are applied on full refreshes.
        if((dirtyFlags & 16L) != 0) {
            BindingAdaptersKt.setDrawableRightByName(deleteButton, "ic_keyboard_arrow_down_accent");
            deleteButton.setOnClickListener(clickListener);
        }
        if((dirtyFlags & 19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(deleteButton, quantityType);
        }
    }

    @Override
    public final void onViewClicked(int i, View view) {
        // The clicked view is passed to toggleExpandButton; a null holder makes the click a no-op.
        AddBaseEquipmentViewHolder viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if(viewModelNonNull) {
            viewModel.toggleExpandButton(view);
        }
    }
}
