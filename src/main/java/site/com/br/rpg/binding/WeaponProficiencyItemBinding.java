/*
 * Binds a weapon-proficiency item view to an AddWeaponProficiencyViewHolder kept in the inherited
 * viewModel field. The view has a check box, an arrow button showing the weapon name, an
 * expandable content block and an action button. Two objects are observed: the holder in slot 0,
 * and its WeaponProficiency in slot 1, which is re-registered whenever the name is recomputed.
 * Their notices become dirty bits that executeBindings reads to refresh only the affected views.
 * Clicks return through onViewClicked to add the proficiency, toggle expansion or open the edit
 * screen.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.WeaponProficiency;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public class WeaponProficiencyItemBinding extends ItemBaseBinding2 implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits: 0x1 is a replaced or wholly changed holder, 0x2 holder field 2 or a
     * whole WeaponProficiency change, 0x4 holder field 198, 0x8 holder field 31, and 0x10 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    private final BaseCardView cardView;
    private final BaseCheckBox checkBox;
    private final BaseButton arrowButton;
    private final LinearLayout contentLayout;
    private final BaseButton actionButton;
    private final View.OnClickListener arrowClickListener;
    private final View.OnClickListener checkClickListener;
    private final View.OnClickListener actionClickListener;

    public WeaponProficiencyItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the five tagged views in the order the private constructor casts
        // them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WeaponProficiencyItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Two observable slots, matching localFieldIds 0 and 1 in onFieldChange.
        super(bindingComponent, view, 2);
        cardView = (BaseCardView) objects[0];
        cardView.setTag(null);
        checkBox = (BaseCheckBox) objects[1];
        checkBox.setTag(null);
        arrowButton = (BaseButton) objects[2];
        arrowButton.setTag(null);
        contentLayout = (LinearLayout) objects[3];
        contentLayout.setTag(null);
        actionButton = (BaseButton) objects[4];
        actionButton.setTag(null);
        setRootTag(view);
        // These ids are the cases of onViewClicked: 1 is the check box, 2 the arrow button and 3
        // the action button.
        arrowClickListener = new ViewClickListener(this, 2);
        checkClickListener = new ViewClickListener(this, 1);
        actionClickListener = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so this one value refreshes all views
            // and attaches the listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 162 is the only one accepted, and it goes to setViewModel; other ids return
        // false.
        if (162 == variableId) {
            setViewModel((AddWeaponProficiencyViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddWeaponProficiencyViewHolder AddWeaponProficiencyViewHolder) {
        // The holder is registered in slot 0 before it is stored, so its field notices reach
        // updateCharacterFlags.
        updateRegistration(0, AddWeaponProficiencyViewHolder);
        this.viewModel = AddWeaponProficiencyViewHolder;
        synchronized (this) {
            // Bit 0x1 is in every value mask (0x13, 0x15 and 0x19), so a new holder refreshes the
            // name, check state and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateCharacterFlags((AddWeaponProficiencyViewHolder) object, fieldId);
            case 1:
                return updateWeaponFlags((WeaponProficiency) object, fieldId);
        }
        return false;
    }

    private boolean updateCharacterFlags(AddWeaponProficiencyViewHolder AddWeaponProficiencyViewHolder, int fieldId) {
        // For example, id 198 sets 0x4, which only mask 0x15 contains, so only the check state is
        // reread. Id 2 sets 0x2, the same bit a WeaponProficiency change uses, so it refreshes the
        // name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        } else if (fieldId == 198) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean updateWeaponFlags(WeaponProficiency weaponProficiency, int fieldId) {
        // A whole-object change of the WeaponProficiency shares bit 0x2 with holder field 2, so
        // either one updates the arrow button's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so notices during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weaponProficiencyJavaLangString = null;

        boolean isExpanded = false;
        site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder AddWeaponProficiencyViewHolder = viewModel;
        boolean hasCharacterProficiency = false;

        // When no holder is bound, the name stays null and both flags stay false.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                isExpanded = AddWeaponProficiencyViewHolder != null ? AddWeaponProficiencyViewHolder.isExpanded() : false;
            }
            if ((dirtyFlags & 0x13L) != 0) {

                site.com.br.rpg.models.WeaponProficiency weaponProficiency = AddWeaponProficiencyViewHolder != null ? AddWeaponProficiencyViewHolder.getWeaponProficiency() : null;
                // Slot 1 follows the holder's current WeaponProficiency, so name changes come from
                // the object being shown.
                updateRegistration(1, weaponProficiency);

                if (weaponProficiency != null) {
                    weaponProficiencyJavaLangString = weaponProficiency.getName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                hasCharacterProficiency = AddWeaponProficiencyViewHolder != null ? AddWeaponProficiencyViewHolder.hasCharacterWeaponProficiency() : false;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The shown check state follows hasCharacterWeaponProficiency and is reapplied only
            // when 0x15 is dirty: a new holder, field 198 or a full rebind.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasCharacterProficiency);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One-time setup on a full rebind: the arrow icon and all three click listeners.
            this.checkBox.setOnClickListener(checkClickListener);
            BindingAdaptersKt.setDrawableRightByName(this.arrowButton, "ic_keyboard_arrow_down_accent");
            this.arrowButton.setOnClickListener(arrowClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.arrowButton, weaponProficiencyJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The content block's visibility follows isExpanded, which field 31 (bit 0x8)
            // refreshes on its own.
            BindingAdaptersKt.setVisible(this.contentLayout, isExpanded);
        }
    }

    @Override
    public final void onViewClicked(int position, View view) {

        switch (position) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {


                    viewModel.addWeaponProficiency();
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {


                    viewModel.toggleExpandButton(view);
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder viewModel = this.viewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {


                    viewModel.openEditActivity();
                }
                break;
            }
        }
    }
}
