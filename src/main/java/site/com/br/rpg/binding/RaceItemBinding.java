/*
 * Binds an AddRaceFeatureViewHolder to a card that shows a race feature's name on an info button,
 * its description in a collapsible details container, and a select check box reflecting whether
 * the character has the feature. The holder and the RaceFeature it returns are both observed.
 * Their changes set bits in dirtyFlags, and executeBindings refreshes only the views those bits
 * cover, re-registering the RaceFeature each time it is reread. Three click listeners route the
 * select, info and add buttons through onViewClicked to methods on the item.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddRaceFeatureViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.RaceFeature;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class RaceItemBinding extends RaceBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final BaseCardView cardView;
    private final BaseCheckBox selectCheckBox;
    private final BaseButton infoButton;
    private final LinearLayout detailsContainer;
    private final BaseTextView descriptionText;
    private final BaseButton addButton;
    /**
     * Bit 1 marks any change on the RaceFeature or the item's field 28; 2 marks a new item or its
     * field 0; 4 marks field 198; 8 marks field 31; and 16 (0x10) marks a full refresh that
     * attaches listeners.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener addClickListener;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener infoClickListener;

    static {
        // No included layouts and no extra id lookups; the six views occupy slots 0 to 5.
        includes = null;
        viewsWithIds = null;
    }

    public RaceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private RaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-object slots: local id 0 is the RaceFeature registered in executeBindings,
        // and local id 1 is the item.
        super(bindingComponent, root, 2);
        cardView = (BaseCardView) bindings[0];
        cardView.setTag(null);
        selectCheckBox = (BaseCheckBox) bindings[1];
        selectCheckBox.setTag(null);
        infoButton = (BaseButton) bindings[2];
        infoButton.setTag(null);
        detailsContainer = (LinearLayout) bindings[3];
        detailsContainer.setTag(null);
        descriptionText = (BaseTextView) bindings[4];
        descriptionText.setTag(null);
        addButton = (BaseButton) bindings[5];
        addButton.setTag(null);
        setRootTag(root);
        // listeners
        infoClickListener = new ViewClickListener(this, 2);
        addClickListener = new ViewClickListener(this, 3);
        selectClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x10 alone selects every branch of executeBindings, since each mask there contains
            // it.
            this.dirtyFlags = 0x10L;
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
        // Only variable id 162 is accepted; other ids return false.
        if (162 == variableId) {
            setItem((AddRaceFeatureViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AddRaceFeatureViewHolder item) {
        // The item is observed under local id 1, so its new-item bit is 2, not 1; bit 2 is in
        // every item-reading mask.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the RaceFeature and local id 1 the item; these cases must match the ids
        // given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeFeature((RaceFeature) object, fieldId);
            case 1:
                return onChangeItem((AddRaceFeatureViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFeature(RaceFeature feature, int fieldId) {
        // Any change reported by the RaceFeature as field id 0 sets bit 1, so executeBindings
        // rereads the feature's name and description.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    // Maps changed property ids of the item to dirty flag bits
    private boolean onChangeItem(AddRaceFeatureViewHolder item, int fieldId) {
        // Field id 0 means the whole item changed. Field id 28 sets bit 1, the same bit a
        // RaceFeature change sets, so the feature is fetched again and re-registered. Unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen in one locked step so bits set during this pass survive to the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean collapseItem = false;
        RaceFeature feature = null;

        AddRaceFeatureViewHolder item = this.item;
        String textFeatureName = null;
        String description = null;

        boolean bRaceSelected = false;

        // 0x1f covers all five bits. 0x1a = 16+8+2 rereads the expanded state, 0x13 = 16+2+1
        // rereads the feature, and 0x16 = 16+4+2 rereads whether the character has it. For
        // example, a change to field 198 sets bit 4, which among these only 0x16 matches, so only
        // the check box is updated.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    collapseItem = item.isExpanded();
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (item != null) {
                    feature = item.getRaceFeature();
                }
                // Replacing the observed RaceFeature means changes reach this binding only from
                // the one the item now returns. With no item or no feature, the name and
                // description stay null.
                updateRegistration(0, feature);
                if (feature != null) {
                    // read item.raceFeature.description
                    description = feature.getDescription();
                    // read item.raceFeature.name
                    textFeatureName = feature.getName();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    bRaceSelected = item.getHasCharacterRaceFeature();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, bRaceSelected);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and the info button's right drawable never depend on the item, so they are
            // set only on a full refresh.
            this.selectCheckBox.setOnClickListener(selectClickListener);

            {
                String featureName = "ic_keyboard_arrow_down_accent";

                BindingAdaptersKt.setDrawableRightByName(infoButton, featureName);
            }
            this.infoButton.setOnClickListener(infoClickListener);

            this.addButton.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The feature name is shown as the info button's text.
            TextViewBindingAdapter.setText(this.infoButton, textFeatureName);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The isExpanded() result read above decides the details container's visibility
            // through setVisible.
            BindingAdaptersKt.setVisible(this.detailsContainer, collapseItem);
        }
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // Each case reads the item at click time and ignores the click when none is bound; only
        // the expand toggle receives the clicked view.
        switch (id) {
            case 1: {
                AddRaceFeatureViewHolder item = this.item;

                boolean onChangeViewModel = false;

                onChangeViewModel = item != null;
                if (onChangeViewModel) {

                    item.addRaceFeature();
                }
                break;
            }
            case 2: {

                AddRaceFeatureViewHolder item = this.item;

                boolean onChangeViewModel = false;

                onChangeViewModel = item != null;
                if (onChangeViewModel) {

                    item.toggleExpandButton(view);
                }
                break;
            }
            case 3: {

                AddRaceFeatureViewHolder item = this.item;

                boolean onChangeViewModel = false;

                onChangeViewModel = item != null;
                if (onChangeViewModel) {

                    item.openEditActivity();
                }
                break;
            }
        }
    }
}
