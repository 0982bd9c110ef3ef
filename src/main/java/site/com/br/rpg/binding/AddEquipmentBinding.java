/*
 * Binds an armor view holder to a checkable row: a title, a subtitle and a value text, plus two
 * included layouts, a name item inside the middle layout and a description item inside the bottom
 * layout. setItem and property changes on the holder set bits in dirtyFlags. executeBindings takes
 * and clears those bits under the lock, reads only the holder values whose masks hit and writes
 * them to the views. On a new holder or a full refresh it also pushes the holder into both
 * includes, then runs their own pending bindings. A check box click calls addCharacterEquipment on
 * the holder.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ArmorViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class AddEquipmentBinding extends AbstractCheckableBinding implements ViewClickListener.ViewHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    @NonNull
    private final EquipmentNameItemBindingBase nameItemBinding;
    @NonNull
    private final EquipmentItemBindingBase descriptionItemBinding;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout middleLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final BaseTextView titleView;
    @NonNull
    private final BaseTextView subtitleView;
    @NonNull
    private final BaseTextView valueView;
    private long dirtyFlags;
    static {
        // Nine binding slots: the seven views of the root layout at 0 to 6, plus the two included
        // bindings at 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the middle layout, holds the name item include, stored at slot 7; slot 3, the
        // bottom layout, holds the description include, stored at slot 8.
        sIncludes.setIncludes(1, new String[] {"layout_add_equipment_name_item"},
            new int[] {7},
            new int[] {R.layout.layout_add_equipment_name_item});
        sIncludes.setIncludes(3, new String[] {"layout_add_equipment_description_item"},
            new int[] {8},
            new int[] {R.layout.layout_add_equipment_description_item});
        sViewsWithIds = null;
    }

    public AddEquipmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddEquipmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, 0, is observed: the armor holder registered in setItem. The check box
        // from slot 2 goes to the superclass constructor.
        super(bindingComponent, root, 1, (BaseCheckBox)bindings[2]);
        // -1 marks every bit dirty until invalidateAll() below replaces it with 32, which falls in every mask
        // in executeBindings().
        dirtyFlags = -1L;
        // Clears the binding tag each view carried from the layout, now that the view has been
        // captured.
        checkBox.setTag(null);
        topLayout = (LinearLayout)bindings[0];
        topLayout.setTag(null);
        middleLayout = (LinearLayout)bindings[1];
        middleLayout.setTag(null);
        nameItemBinding = (EquipmentNameItemBindingBase)bindings[7];
        setContainedBinding(nameItemBinding);
        bottomLayout = (LinearLayout)bindings[3];
        bottomLayout.setTag(null);
        descriptionItemBinding = (EquipmentItemBindingBase)bindings[8];
        setContainedBinding(descriptionItemBinding);
        titleView = (BaseTextView)bindings[4];
        titleView.setTag(null);
        subtitleView = (BaseTextView)bindings[5];
        subtitleView.setTag(null);
        valueView = (BaseTextView)bindings[6];
        valueView.setTag(null);
        setRootTag(root);
        // Id 1 is handed back to onViewClicked; the check box is the only click target here.
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending bits. Nothing is lost, because bit 32 alone
            // satisfies every mask in executeBindings().
            dirtyFlags = 32L;
        }
        // The includes keep their own dirty bits, so they must be invalidated separately for a
        // full redraw.
        nameItemBinding.invalidateAll();
        descriptionItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either include does, since executeBindings
        // also runs the includes.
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
    /**
     * Only variable id 162 is accepted and routed to setItem; any other id returns false without
     * touching state, and a value of another type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            setItem((ArmorViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ArmorViewHolder Item) {
        // Moves the observer on local field 0 to the new holder, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Item);
        item = Item;
        synchronized(this) {
            // Bit 1 is in every value mask in executeBindings() (33, 35, 37, 41, 49), so a new item refreshes
            // every view. A null item writes false and null defaults.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onViewModelChanged((ArmorViewHolder)object, fieldId);
        }
        return false;
    }

    // Each observed property id marks its own dirty bit so only the affected views are rebound.
    private boolean onViewModelChanged(ArmorViewHolder viewModel, int fieldId) {
        // Example: property 212 sets bit 8, which lies only in mask 41, so the next pass re-reads
        // hasStealthDisadvantage and updates only valueView's visibility. Unlisted ids return
        // false and mark nothing.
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
            case 14:
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            case 212:
                synchronized(this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            case 3:
                synchronized(this) {
                    dirtyFlags |= 16L;
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean visible;
        boolean invisible;
        boolean valueInvisible;
        long dirtyFlags;
        String subtitle;
        String name;
        String cost;
        visible = false;
        invisible = false;
        valueInvisible = false;
        subtitle = null;
        name = null;
        cost = null;
        // Snapshot and clear under the lock, so bits set by a change during binding are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArmorViewHolder viewModel = item;
        // 63 is the union of all six bits; with none set, no holder getters run. A null holder
        // leaves the false and null defaults in place.
        if((dirtyFlags & 63L) != 0) {
            if((dirtyFlags & 41L) != 0 && viewModel != null) {
                valueInvisible = !viewModel.hasStealthDisadvantage();
            }
            if((dirtyFlags & 35L) != 0 && viewModel != null) {
                visible = viewModel.isExpanded();
            }
            if((dirtyFlags & 33L) != 0 && viewModel != null) {
                invisible = !viewModel.hasStrengthMin();
                subtitle = viewModel.getStrengthText();
            }
            if((dirtyFlags & 49L) != 0 && viewModel != null) {
                cost = viewModel.getStealthText();
            }
            if((dirtyFlags & 37L) != 0 && viewModel != null) {
                name = viewModel.getArmorClassText();
            }
        }
        // Bit 32 is set only by the initial -1 and by invalidateAll, so the listener is attached
        // on full refreshes, not on every model change.
        if((dirtyFlags & 32L) != 0) {
            checkBox.setOnClickListener(clickListener);
        }
        if((dirtyFlags & 33L) != 0) {
            // Only bit 1 or 32 re-pushes the holder into the includes; property-only bits do not.
            nameItemBinding.setViewModel(viewModel);
            descriptionItemBinding.setViewModel(viewModel);
            BindingAdaptersKt.setInvisible(subtitleView, invisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if((dirtyFlags & 35L) != 0) {
            BindingAdaptersKt.setVisible(bottomLayout, visible);
        }
        if((dirtyFlags & 37L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, name);
        }
        if((dirtyFlags & 41L) != 0) {
            BindingAdaptersKt.setInvisible(valueView, valueInvisible);
        }
        if((dirtyFlags & 49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(valueView, cost);
        }
        // Runs the includes after the holder has been set on them, so they bind the new holder in
        // this same pass.
        executeBindingsOn(nameItemBinding);
        executeBindingsOn(descriptionItemBinding);
    }

    @Override
    public final void onViewClicked(int i, View view) {
        // The view id is ignored; a null holder makes the click a no-op.
        ArmorViewHolder viewModel = item;
        boolean viewModelNonNull = viewModel != null;
        if(viewModelNonNull) {
            viewModel.addCharacterEquipment();
        }
    }
}
