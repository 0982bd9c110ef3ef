/*
 * Binds one armor-proficiency row to an ArmorProficiencyViewHolder: the proficiency name goes on
 * the arrow button, the holder's check state goes on the check box, and the opened state shows or
 * hides the details layout. Change notifications from the holder, or from the ArmorProficiency it
 * returns, reach onFieldChange, which sets bits in dirtyFlags. A later executeBindings takes and
 * clears those bits and rewrites only the views that depend on them. Clicks go through
 * ViewClickListener objects carrying ids 1 to 3, which onViewClicked passes on to holder methods.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.listeners.ViewClickListener;

public class ArmorProficiencyItemBinding extends AbstractItemBinding implements ViewClickListener.ViewHandler {
    /**
     * With no includes and no id map, all five views come from the layout's binding tags, in the
     * slot order the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsByIndex = null;
    // views
    private final LinearLayout detailsLayout;
    private final site.com.br.rpg.utils.customs.BaseCardView cardView;
    private final site.com.br.rpg.utils.customs.BaseCheckBox checkBox;
    private final site.com.br.rpg.utils.customs.BaseButton arrowButton;
    private final site.com.br.rpg.utils.customs.BaseButton deleteButton;

    // on click handlers
    private final View.OnClickListener checkBoxListener;
    private final View.OnClickListener arrowListener;
    private final View.OnClickListener deleteListener;
    /**
     * Bits: 0x1 nested proficiency, 0x2 item, 0x4 check state, 0x8 opened state, and 0x10 full
     * rebind, which also installs the listeners; the constructor's invalidateAll replaces the -1
     * start.
     */
    private long dirtyFlags = -1;

    public ArmorProficiencyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdsByIndex));
    }

    private ArmorProficiencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the nested ArmorProficiency and slot 1 watches the
        // holder.
        super(bindingComponent, root, 2);
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.checkBox = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.arrowButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[2];
        this.arrowButton.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.deleteButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[4];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        checkBoxListener = new ViewClickListener(this, 1);
        arrowListener = new ViewClickListener(this, 2);
        deleteListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is a plain assignment, not an OR; any bits it overwrites are still covered,
                // because 0x10 is part of every mask in executeBindings.
                dirtyFlags = 0x10L;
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
        // Variable id 162 goes to setItem; any other id returns false, so the caller learns the
        // value was not applied.
        if (162 == variableId) {
            setItem((site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item) {
        // Registering slot 1 before the field is stored sends later property changes on the new
        // holder to onChangeItem and drops the watch on the previous holder.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x2 is part of all three read masks, so a new item re-reads the name, the check
            // state and the opened state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and fieldId is the changed
        // property, where 0 means the whole object changed. Returning true asks the framework for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProficiency((site.com.br.rpg.models.ArmorProficiency) object, fieldId);
            case 1 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProficiency(site.com.br.rpg.models.ArmorProficiency Proficiency, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each holder property maps to its own bit so that only the views depending on it are
     * refreshed. For example, field 31 sets 0x8, which only the 0x1a mask contains, so only
     * detailsLayout's visibility is rebound.
     */
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
            // checked
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 191) {
            // proficiency
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // opened
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemOpened = false;
        java.lang.String itemProficiencyName = null;
        boolean itemChecked = false;
        site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item = this.item;
        site.com.br.rpg.models.ArmorProficiency itemProficiency = null;

        // 0x1f covers every bit. Each inner mask joins one property bit with 0x2 (new item) and
        // 0x10 (full rebind); for example, 0x13 = 0x10 | 0x2 | 0x1 drives the name.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (item != null) {
                            // read item.opened
                            itemOpened = item.isExpanded();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.proficiency
                        itemProficiency = item.getArmorProficiency();
                    }

                    // Slot 0 is re-registered on whatever proficiency the holder now returns, null
                    // included, so later changes to that object set 0x1 through
                    // onChangeProficiency.
                    updateRegistration(0, itemProficiency);

                    // If the holder or its proficiency is null, the name stays null and the button
                    // text is set to null.
                    if (itemProficiency != null) {
                        // read item.proficiency.name
                        itemProficiencyName = itemProficiency.getName();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (item != null) {
                            // read item.checked
                            itemChecked = item.hasCharacterArmorProficiency();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
        }
        // The listeners and the arrow drawable do not depend on the item, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkBox.setOnClickListener(checkBoxListener);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.arrowButton, "ic_keyboard_arrow_down_accent");
            this.arrowButton.setOnClickListener(arrowListener);
            this.deleteButton.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.arrowButton, itemProficiencyName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.detailsLayout, itemOpened);
        }
    }

    // dispatches clicks by the id given to each ViewClickListener
    @Override
    public final void onViewClicked(int sourceId, android.view.View arg0) {

        // Each case copies the field to a local and does nothing when no item is bound. Id 3,
        // which comes from the delete button, calls startEditActivity.
        switch(sourceId) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item = this.item;
                if (item != null) {
                    item.addArmorProficiency();
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item = this.item;
                if (item != null) {
                    item.toggleExpandButton(arg0);
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder item = this.item;
                if (item != null) {
                    item.startEditActivity();
                }
                break;
            }
        }
    }
}
