/*
 * Binds an equipment holder to a detail row of text views and three buttons, with no included
 * layouts. Changes to the holder, or to the Equipment it returns from getEquipment, set dirty
 * bits. executeBindings clears them, reads only the getters whose masks hit, writes the texts and
 * enables or disables the increment and decrement buttons by hasCharacterEquipment. It also
 * re-observes the current equipment. Button clicks call increaseQuantity, decreaseQuantity or
 * editEquipment on the holder.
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
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class EquipmentDetailBinding extends EquipmentItemBindingBase implements ViewClickListener.ViewHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener decrementListener;
    private final View.OnClickListener incrementListener;
    @NonNull
    private final BaseButton deleteButton;
    @NonNull
    private final BaseImageButtom decrementButton;
    @NonNull
    private final BaseImageButtom incrementButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final BaseTextView nameText;
    @NonNull
    private final BaseTextView typeText;
    @NonNull
    private final BaseTextView weightText;
    @NonNull
    private final BaseTextView costText;
    @NonNull
    private final BaseTextView quantityText;
    @NonNull
    private final BaseTextView descriptionText;
    @NonNull
    private final BaseTextView totalText;
    private long dirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EquipmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven view slots, 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EquipmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 the view model and 1 its equipment, matching the cases in onFieldChange(int,
        // Object, int).
        super(bindingComponent, root, 2);
        // -1 marks everything dirty until invalidateAll() narrows it to 512, a bit that is in every mask in
        // executeBindings().
        dirtyFlags = -1L;
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        nameText = (BaseTextView)bindings[1];
        nameText.setTag(null);
        deleteButton = (BaseButton)bindings[10];
        deleteButton.setTag(null);
        typeText = (BaseTextView)bindings[2];
        typeText.setTag(null);
        weightText = (BaseTextView)bindings[3];
        weightText.setTag(null);
        costText = (BaseTextView)bindings[4];
        costText.setTag(null);
        quantityText = (BaseTextView)bindings[5];
        quantityText.setTag(null);
        incrementButton = (BaseImageButtom)bindings[6];
        incrementButton.setTag(null);
        decrementButton = (BaseImageButtom)bindings[7];
        decrementButton.setTag(null);
        descriptionText = (BaseTextView)bindings[8];
        descriptionText.setTag(null);
        totalText = (BaseTextView)bindings[9];
        totalText.setTag(null);
        setRootTag(root);
        // Each button gets its own listener id, so the single onViewClicked can tell them apart.
        deleteListener = new ViewClickListener(this, 3);
        decrementListener = new ViewClickListener(this, 2);
        incrementListener = new ViewClickListener(this, 1);
        // Marks everything for the first pass; the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There are no includes to invalidate here, so only this binding's flags are reset.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, as it has no included bindings.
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
        // Moves the observer on local field 0 to the new holder. The equipment observer on field 1
        // is moved later, in executeBindings, once getEquipment is read.
        updateRegistration(0, ViewModel);
        viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is in every mask in executeBindings(), so swapping the model refreshes every view.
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
        // Example: property 235 sets bit 4, which among the view masks appears only in 517, that
        // is 512+4+1. The next pass therefore re-reads getCost and rewrites nameText alone.
        // Property 207 and the equipment's property 0 share bit 2. Unlisted ids return false.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 235:
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            case 16:
                synchronized(this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            case 86:
                synchronized(this) {
                    dirtyFlags |= 16L;
                    return true;
                }
            case 234:
                synchronized(this) {
                    dirtyFlags |= 32L;
                    return true;
                }
            case 1:
                synchronized(this) {
                    dirtyFlags |= 64L;
                    return true;
                }
            case 198:
                synchronized(this) {
                    dirtyFlags |= 128L;
                    return true;
                }
            case 243:
                synchronized(this) {
                    dirtyFlags |= 256L;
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

    /**
     * A property-0 change on the observed equipment marks bit 2, the same bit the holder's
     * property 207 uses, so totalText is refreshed.
     */
    private boolean onEquipmentChanged(Equipment equipment, int fieldId) {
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
        boolean visible;
        long dirtyFlags;
        String total;
        String quantityType;
        String quantity;
        String properties;
        String costType;
        String weight;
        String name;
        total = null;
        quantityType = null;
        quantity = null;
        properties = null;
        costType = null;
        weight = null;
        name = null;
        visible = false;
        // Bits are taken and zeroed under the lock; a change during the pass sets fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddBaseEquipmentViewHolder viewModel = this.viewModel;
        // 1023 covers bits 1 to 512; if none are set, there is nothing to rebind, and since the
        // bits were already cleared, returning here loses nothing.
        if((dirtyFlags & 1023L) == 0) {
            return;
        }
        Equipment equipment = null;
        // Each mask is 512 plus bit 1 plus the property's own bit; for example, 529 = 512+16+1 for
        // getWeight, which property 86 marks.
        if((dirtyFlags & 529L) != 0 && viewModel != null) {
            weight = viewModel.getWeight();
        }
        if((dirtyFlags & 517L) != 0 && viewModel != null) {
            name = viewModel.getCost();
        }
        if((dirtyFlags & 521L) != 0 && viewModel != null) {
            costType = viewModel.getCostType();
        }
        // 769 = 512+256+1, so property 243 refreshes getProperties into descriptionText.
        if((dirtyFlags & 769L) != 0 && viewModel != null) {
            properties = viewModel.getProperties();
        }
        if((dirtyFlags & 545L) != 0 && viewModel != null) {
            quantity = viewModel.getQuantity();
        }
        if((dirtyFlags & 577L) != 0 && viewModel != null) {
            quantityType = viewModel.getQuantityType();
        }
        // 515 is 512+2+1: a new holder, property 207 or an equipment change. The holder's current
        // equipment is re-read and passed to updateRegistration on field 1 even when null, then
        // its description feeds totalText.
        if((dirtyFlags & 515L) != 0) {
            if(viewModel != null) {
                equipment = viewModel.getEquipment();
            }
            updateRegistration(1, equipment);
            if(equipment != null) {
                total = equipment.getDescription();
            }
        }
        // A null holder leaves visible false, which is passed to setEnabled for both quantity
        // buttons.
        if((dirtyFlags & 641L) != 0 && viewModel != null) {
            visible = viewModel.hasCharacterEquipment();
        }
        if((dirtyFlags & 517L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(nameText, name);
        }
        // Bit 512 comes only from construction or invalidateAll, so the listeners are attached on
        // full refreshes only.
        if((dirtyFlags & 512L) != 0) {
            deleteButton.setOnClickListener(deleteListener);
            incrementButton.setOnClickListener(incrementListener);
            decrementButton.setOnClickListener(decrementListener);
        }
        if((dirtyFlags & 521L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(typeText, costType);
        }
        if((dirtyFlags & 529L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(weightText, weight);
        }
        if((dirtyFlags & 545L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(costText, quantity);
        }
        if((dirtyFlags & 577L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(quantityText, quantityType);
        }
        // Both quantity buttons follow hasCharacterEquipment together; bit 128, from property 198,
        // also triggers this.
        if((dirtyFlags & 641L) != 0) {
            BindingAdaptersKt.setEnabled(incrementButton, visible);
            BindingAdaptersKt.setEnabled(decrementButton, visible);
        }
        if((dirtyFlags & 769L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, properties);
        }
        if((dirtyFlags & 515L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(totalText, total);
        }
    }

    @Override
    public final void onViewClicked(int i, View view) {
        // 1 increment, 2 decrement and 3 edit, as wired in the constructor. Other ids and a null
        // model do nothing.
        switch(i){
            default:
                break;
            case 2: {
                AddBaseEquipmentViewHolder viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if(!viewModelNonNull) break;
                viewModel.decreaseQuantity();
                break;
            }
            case 3: {
                AddBaseEquipmentViewHolder viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if(!viewModelNonNull) break;
                viewModel.editEquipment();
                break;
            }
            case 1: {
                AddBaseEquipmentViewHolder viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if(!viewModelNonNull) break;
                viewModel.increaseQuantity();
                break;
            }
        }
    }
}
