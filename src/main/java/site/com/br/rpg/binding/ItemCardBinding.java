/*
 * Binds an ExportPdfViewHolder to a card with a title button, a collapsible container and three
 * image buttons. The item is observed in slot 0. Its property events set bits in mDirtyFlags, and
 * executeBindings refreshes only the file-name text or the container's visibility, as those bits
 * require. Four ViewClickListeners share this binding as handler, and onViewClicked tells them
 * apart by source id, each forwarding to one item method. The card view and the item field come
 * from the parent CardListBinding.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.ExportPdfViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;

public class ItemCardBinding extends CardListBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the item was replaced or fully changed, 0x2 is property 4, 0x4 is property
     * 31, and 0x8 is a full refresh including listener setup.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout container;
    private final BaseImageButtom leftButton;
    private final BaseImageButtom rightButton;
    private final BaseImageButtom removeButton;
    private final BaseButton button;
    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card view, first in the array, is handed to the parent constructor, which exposes it
        // as cardView.
        super(bindingComponent, root, 1
            , (BaseCardView) bindings[0]);
        this.cardView.setTag(null);
        this.button = (BaseButton) bindings[1];
        this.button.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.leftButton = (BaseImageButtom) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (BaseImageButtom) bindings[4];
        this.rightButton.setTag(null);
        this.removeButton = (BaseImageButtom) bindings[5];
        this.removeButton.setTag(null);
        setRootTag(root);
        // listeners
        rightListener = new ViewClickListener(this, 3);
        buttonListener = new ViewClickListener(this, 1);
        removeListener = new ViewClickListener(this, 4);
        leftListener = new ViewClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x8, which every mask in executeBindings includes,
                // so the next pass refills all views.
                mDirtyFlags = 0x8L;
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
        // Variable id 162 goes to setItem, and other ids return false.
        if (162 == variableId) {
            setItem((ExportPdfViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ExportPdfViewHolder) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the item
    private boolean onChangeItem(ExportPdfViewHolder Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(ExportPdfViewHolder Item) {
        // Moves observation to the new item, or drops it for null, before the field is stored.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set during this pass cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savText = null;
        boolean buttonStyle = false;
        ExportPdfViewHolder Item = this.item;


        // 0xf covers every bit. Each inner check then calls just the getter its bits need.
        if (((dirtyFlags & 0xf) != 0)) {


            if (((dirtyFlags & 0xd) != 0)) {

                    // Without an item the text becomes null, and the container is hidden because
                    // buttonStyle stays false.
                    if (Item != null) {
                        buttonStyle = Item.isExpanded();
                    }
            }
            if (((dirtyFlags & 0xb) != 0)) {

                    if (Item != null) {
                        savText = Item.getFileName();
                    }
            }
        }
        // The drawable and all four click listeners are attached only on the full-refresh pass.
        if (((dirtyFlags & 0x8L) != 0)) {

                BindingAdaptersKt.setDrawableRightByName(this.button, "ic_keyboard_arrow_down_accent");
                this.button.setOnClickListener(buttonListener);
                this.leftButton.setOnClickListener(leftListener);
                this.rightButton.setOnClickListener(rightListener);
                this.removeButton.setOnClickListener(removeListener);
        }
        if (((dirtyFlags & 0xb) != 0)) {

            TextViewBindingAdapter.setText(this.button, savText);
        }
        if (((dirtyFlags & 0xd) != 0)) {

            // Visibility follows isExpanded, which is reread on bit 0x4 or 0x1.
            BindingAdaptersKt.setVisible(this.container, buttonStyle);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // Each case does nothing while no item is bound. Only source 1 passes the clicked view on.
        switch(sourceId) {
            case 3: {
                // Item != null
                boolean ItemJavaLangObjectNull = false;
                ExportPdfViewHolder Item = this.item;


                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.sharePdf();
                }
                break;
            }
            case 1: {
                // Item != null
                boolean ItemJavaLangObjectNull = false;
                ExportPdfViewHolder Item = this.item;


                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Item != null
                boolean ItemJavaLangObjectNull = false;
                ExportPdfViewHolder Item = this.item;


                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.delete();
                }
                break;
            }
            case 4: {
                // Item != null
                boolean ItemJavaLangObjectNull = false;
                ExportPdfViewHolder Item = this.item;


                ItemJavaLangObjectNull = (Item) != (null);
                if (ItemJavaLangObjectNull) {



                    Item.openPdf();
                }
                break;
            }
        }
    }
    /**
     * Created once in the constructor with ids 3, 1, 4 and 2 respectively, and attached in
     * executeBindings.
     */
    private final android.view.View.OnClickListener rightListener;
    private final android.view.View.OnClickListener buttonListener;
    private final android.view.View.OnClickListener removeListener;
    private final android.view.View.OnClickListener leftListener;
}
