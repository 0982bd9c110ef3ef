/*
 * Binds one class-feature row to an AddClassFeatureViewHolder. The feature's name goes on
 * nameButton and its description into descriptionText, the holder's hasCharacterClassFeature
 * result sets the check box, and the opened state shows or hides detailsLayout. Property changes
 * on the holder, or on the ClassFeature it returns, come into onFieldChange as bits in dirtyFlags.
 * executeBindings later consumes those bits and rewrites only the affected views. The three click
 * listeners carry ids that onViewClicked turns into holder calls.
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

public class ClassFeatureItemBinding extends AbstractFeatureBinding implements ViewClickListener.ViewHandler {
    /**
     * There are no includes and no id map, so the six views are found through the layout's binding
     * tags, in the slot order read below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsByIndex = null;
    // views
    private final LinearLayout detailsLayout;
    private final site.com.br.rpg.utils.customs.BaseCardView cardView;
    private final site.com.br.rpg.utils.customs.BaseCheckBox checkBox;
    private final site.com.br.rpg.utils.customs.BaseButton nameButton;
    private final site.com.br.rpg.utils.customs.BaseButton deleteButton;
    private final site.com.br.rpg.utils.customs.BaseTextView descriptionText;

    // on click handlers
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener checkBoxListener;
    private final View.OnClickListener arrowListener;
    /**
     * Bits: 0x1 feature, 0x2 item, 0x4 has-feature state, 0x8 opened state, and 0x10 full rebind
     * with listener setup; invalidateAll in the constructor overwrites the -1.
     */
    private long dirtyFlags = -1;

    public ClassFeatureItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsByIndex));
    }

    private ClassFeatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the ClassFeature returned by the holder, and slot 1 observes the holder.
        super(bindingComponent, root, 2);
        this.cardView = (site.com.br.rpg.utils.customs.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.checkBox = (site.com.br.rpg.utils.customs.BaseCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[2];
        this.nameButton.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.descriptionText = (site.com.br.rpg.utils.customs.BaseTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.deleteButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[5];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        deleteListener = new ViewClickListener(this, 3);
        checkBoxListener = new ViewClickListener(this, 1);
        arrowListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x10 outright is enough, because every read mask in executeBindings
                // contains 0x10, so a full rebind re-reads everything.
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
        // Only variable id 162 is accepted, and it goes to setItem; any other id leaves the
        // binding untouched and returns false.
        if (162 == variableId) {
            setItem((site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item) {
        // Registering slot 1 first makes later notifications from this holder reach onChangeItem,
        // in place of the previous holder's.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            // 0x2 is in every read mask, so swapping the item refreshes all bound views on the
            // next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework the change matters, and a rebind is scheduled.
        // Unknown slots or fields return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((site.com.br.rpg.models.ClassFeature) object, fieldId);
            case 1 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with fieldId 0 from the observed feature object sets 0x1. For example, that
     * bit matches only the 0x13 mask, so name and description are re-read while the check box and
     * visibility stay as they are.
     */
    private boolean onChangeFeature(site.com.br.rpg.models.ClassFeature Feature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 200 also sets 0x1 because the holder now hands out a different feature object, which
     * needs re-reading and re-registering. Fields 198 and 31 set 0x4 and 0x8.
     */
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 198) {
            // checked state
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 200) {
            // class feature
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
        // The snapshot and reset happen atomically, so bits set by notifications during this pass
        // stay pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemOpened = false;
        java.lang.String itemClassFeatureName = null;
        java.lang.String itemClassFeatureDescription = null;
        boolean itemHasCharacterClassFeature = false;
        site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item = this.item;
        site.com.br.rpg.models.ClassFeature itemClassFeature2 = null;

        // Masks are a property bit plus 0x2 and 0x10. 0x1a drives visibility, 0x13 the texts and
        // 0x16 the check box, so a value is read only when a bit it depends on is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x1aL) != 0) {

                        if (item != null) {
                            // read item.opened
                            itemOpened = item.isExpanded();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.classFeature2
                        itemClassFeature2 = item.getClassFeature2();
                    }

                    // Called even with null, so the slot always follows the holder's current
                    // feature and stops watching an object the holder no longer returns.
                    updateRegistration(0, itemClassFeature2);

                    // If the feature is null, both texts stay null and are written to the views as
                    // null.
                    if (itemClassFeature2 != null) {
                        // read item.classFeature2.description
                        itemClassFeatureDescription = itemClassFeature2.getDescription();
                        // read item.classFeature2.name
                        itemClassFeatureName = itemClassFeature2.getName();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (item != null) {
                            // read item.hasCharacterClassFeature()
                            itemHasCharacterClassFeature = item.hasCharacterClassFeature();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemHasCharacterClassFeature);
        }
        // The listeners and the drawable are fixed, so they are installed once on the full rebind
        // that invalidateAll requests.
        if ((dirtyFlags & 0x10L) != 0) {

            this.checkBox.setOnClickListener(checkBoxListener);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.nameButton, "ic_keyboard_arrow_down_accent");
            this.nameButton.setOnClickListener(arrowListener);
            this.deleteButton.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.nameButton, itemClassFeatureName);
            TextViewBindingAdapter.setText(this.descriptionText, itemClassFeatureDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.detailsLayout, itemOpened);
        }
    }

    // dispatches clicks by the id given to each ViewClickListener
    @Override
    public final void onViewClicked(int sourceId, android.view.View arg0) {

        // Every case reads the field into a local and skips the call when no item is bound. The
        // delete button's id 3 calls openEditActivity.
        switch(sourceId) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item = this.item;
                if (item != null) {
                    item.addClassFeature();
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item = this.item;
                if (item != null) {
                    item.toggleExpandButton(arg0);
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder item = this.item;
                if (item != null) {
                    item.openEditActivity();
                }
                break;
            }
        }
    }
}
