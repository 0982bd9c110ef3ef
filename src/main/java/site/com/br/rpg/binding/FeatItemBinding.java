/*
 * Binds an AddFeatViewHolder to a card that shows a feat's name on an info button, its description
 * in a collapsible details container, and a select check box checked when the character has the
 * feat. Both the holder and the Feat it returns are observed. Their changes set bits in
 * dirtyFlags, and executeBindings refreshes only the views those bits cover, re-registering the
 * Feat each time it rereads it. Three click listeners route the select, info and add buttons
 * through onViewClicked to methods on the item.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddFeatViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.Feat;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;
import site.com.br.rpg.utils.customs.BaseTextView;

public class FeatItemBinding extends FeatBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final BaseCardView cardView;
    private final BaseCheckBox selectCheckBox;
    private final BaseButton infoButton;
    private final LinearLayout detailsContainer;
    private final BaseTextView descriptionText;
    private final BaseButton addButton;
    /**
     * Bit 1 marks a new item or its field id 0; 2 marks the item's field 145 or any change to the
     * Feat; 4 marks field 198; 8 marks field 31; and 16 marks a full refresh that attaches
     * listeners.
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

    public FeatItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FeatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-object slots: local id 0 is the item, and local id 1 is the Feat read from
        // it.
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
        addClickListener = new ViewClickListener(this, 3);
        selectClickListener = new ViewClickListener(this, 1);
        infoClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone selects every branch of executeBindings, since each mask there contains it.
            dirtyFlags = 16;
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
            setItem((AddFeatViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AddFeatViewHolder item) {
        // Observes the new item under local id 0 and sets bit 1, which every item-reading mask
        // includes.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is registered in executeBindings each time the Feat is reread.
        switch (localFieldId) {
            case 0:
                return onChangeItem((AddFeatViewHolder) object, fieldId);
            case 1:
                return onChangeFeat((Feat) object, fieldId);
        }
        return false;
    }

    // Maps changed property ids of the item to dirty flag bits
    private boolean onChangeItem(AddFeatViewHolder item, int fieldId) {
        // Field id 0 means the whole item changed. Field id 145 sets bit 2, the same bit a Feat
        // change sets, so the Feat is fetched again and re-registered. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                dirtyFlags |= 2;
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

    private boolean onChangeFeat(Feat feat, int fieldId) {
        // Any change reported by the Feat as field id 0 sets bit 2, so its name and description
        // are reread; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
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
        AddFeatViewHolder item = this.item;
        Feat feat = null;
        String featName = null;
        String featDescription = null;
        boolean expanded = false;
        boolean isFeatSelectedActionButtonText = false;

        // 31 covers all five bits. 25 = 16+8+1 rereads the expanded state, 19 = 16+2+1 rereads the
        // Feat, and 21 = 16+4+1 rereads whether the character has the feat.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0 && item != null) {
                expanded = item.isExpanded();
            }
            if ((dirtyFlags & 19) != 0) {

                if (item != null) {
                    feat = item.getFeat2();
                }
                // Re-registering replaces the previously observed Feat, so changes reach this
                // binding only from the Feat the item now returns. With no item or no Feat, the
                // name and description stay null.
                updateRegistration(1, feat);

                if (feat != null) {
                    // read item.feat.description
                    featDescription = feat.getDescription();
                    // read item.feat.name
                    featName = feat.getName();
                }
            }
            if ((dirtyFlags & 21) != 0 && item != null) {
                isFeatSelectedActionButtonText = item.hasCharacterFeat();
            }
        }
        if ((dirtyFlags & 21) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, isFeatSelectedActionButtonText);
        }
        if ((dirtyFlags & 16) != 0) {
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
        if ((dirtyFlags & 19) != 0) {
            // The feat name is shown as the info button's text.
            TextViewBindingAdapter.setText(this.infoButton, featName);
            TextViewBindingAdapter.setText(this.descriptionText, featDescription);
        }
        if ((dirtyFlags & 25) != 0) {
            BindingAdaptersKt.setVisible(this.detailsContainer, expanded);
        }
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // Each case reads the item at click time and ignores the click when none is bound; only
        // the expand toggle receives the clicked view.
        switch (id) {
            case 1: {
                AddFeatViewHolder item = this.item;
                // item != null
                boolean onChangeViewModel = false;

                onChangeViewModel = item != null;
                if (onChangeViewModel) {
                    item.addFeat();
                }
                break;
            }
            case 2: {
                AddFeatViewHolder item = this.item;
                // item != null
                boolean onChangeViewModel = false;

                onChangeViewModel = item != null;
                if (onChangeViewModel) {
                    item.toggleExpandButton(view);
                }
                break;
            }
            case 3: {
                AddFeatViewHolder item = this.item;
                // item != null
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
