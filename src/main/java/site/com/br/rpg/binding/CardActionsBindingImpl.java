/*
 * Binds an ExportCharacterRpgViewHolder to a card with four layouts, eight clickable buttons and a
 * text label on actionButton. setItem registers the holder for change callbacks and marks it
 * dirty, and onChangeItem turns each reported property id into its own dirty bit. executeBindings
 * copies and clears those bits under the object lock, then calls only the getters whose mask
 * matches and pushes the results into the views. Clicks arrive in onViewClicked as a case number,
 * and each case forwards to one holder method when an item is set. Listeners and the arrow
 * drawable are set only on a full rebind, which the constructor starts through invalidateAll.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseImageButtom;

public class CardActionsBindingImpl extends CardActionsBinding implements site.com.br.rpg.listeners.ViewClickListener.ViewHandler {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout actionLayout;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final LinearLayout bottomLayout;
    private final BaseButton actionButton;
    private final BaseButton primaryButton;
    private final BaseButton secondaryButton;
    private final BaseButton tertiaryButton;
    private final BaseButton extraButton;
    private final BaseImageButtom iconButton1;
    private final BaseImageButtom iconButton2;
    private final BaseImageButtom iconButton3;
    // listeners
    private final View.OnClickListener secondClickListener;
    /**
     * There is one listener per clickable view; each is created once in the constructor and
     * attached in executeBindings on a full rebind.
     */
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener fifthClickListener;
    private final View.OnClickListener eighthClickListener;
    private final View.OnClickListener sixthClickListener;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener seventhClickListener;
    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    // constructor
    public CardActionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 13 slots, 0 to 12, which the private constructor casts into the view
        // fields; a smaller count would put bindings[12] out of range.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private CardActionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count: the only observable is the item, registered at id 0 in
        // setItem.
        super(bindingComponent, view, 1
                , (site.com.br.rpg.utils.customs.BaseCardView) bindings[0]
                );
        // Each view's tag is cleared once the view is taken from its slot, and setRootTag below
        // then tags the root view with this binding.
        this.cardView.setTag(null);
        this.actionButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[1];
        this.actionButton.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[2];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[3];
        this.rightLayout.setTag(null);
        this.iconButton1 = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[4];
        this.iconButton1.setTag(null);
        this.iconButton2 = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[5];
        this.iconButton2.setTag(null);
        this.iconButton3 = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[6];
        this.iconButton3.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.primaryButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[8];
        this.primaryButton.setTag(null);
        this.extraButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[9];
        this.extraButton.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[10];
        this.actionLayout.setTag(null);
        this.secondaryButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[11];
        this.secondaryButton.setTag(null);
        this.tertiaryButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[12];
        this.tertiaryButton.setTag(null);
        setRootTag(view);
        // listeners
        this.actionClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        this.thirdClickListener = new ViewClickListener(this, 8);
        this.fourthClickListener = new ViewClickListener(this, 5);
        this.fifthClickListener = new ViewClickListener(this, 7);
        this.sixthClickListener = new ViewClickListener(this, 6);
        this.seventhClickListener = new ViewClickListener(this, 3);
        this.eighthClickListener = new ViewClickListener(this, 4);
        // Sets the full-rebind bit 0x40 and schedules the first binding pass, replacing the -1
        // that mDirtyFlags starts with.
        invalidateAll();
    }
    @Override
    public final void onViewClicked(int case_, View view) {
        // Every case reads item into a local once and does nothing when it is null, so a click
        // before setItem or after setItem(null) is ignored.
        switch (case_) {
            case 1: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder = item;
                Boolean itemClickBoolean = itemClickExportCharacterRpgViewHolder != null;
                if (itemClickBoolean) {
                    itemClickExportCharacterRpgViewHolder.toggleExpandButton(view);
                }
                break;
            }
            case 2: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder1 = item;
                Boolean itemClickBoolean1 = itemClickExportCharacterRpgViewHolder1 != null;
                if (itemClickBoolean1) {
                    // Cases 2 and 6 call updateSelected with true and false. Cases 3 and 8 do the
                    // same with updateLocked.
                    itemClickExportCharacterRpgViewHolder1.updateSelected(true
                                    );
                }
                break;
            }
            case 3: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder2 = item;
                Boolean itemClickBoolean2 = itemClickExportCharacterRpgViewHolder2 != null;
                if (itemClickBoolean2) {
                    itemClickExportCharacterRpgViewHolder2.updateLocked(true);
                }
                break;
            }
            case 4: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder3 = item;
                Boolean itemClickBoolean3 = itemClickExportCharacterRpgViewHolder3 != null;
                if (itemClickBoolean3) {
                    itemClickExportCharacterRpgViewHolder3.shareFile();
                }
                break;
            }
            case 5: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder4 = item;
                Boolean itemClickBoolean4 = itemClickExportCharacterRpgViewHolder4 != null;
                if (itemClickBoolean4) {
                    itemClickExportCharacterRpgViewHolder4.delete();
                }
                break;
            }
            case 6: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder5 = item;
                Boolean itemClickBoolean5 = itemClickExportCharacterRpgViewHolder5 != null;
                if (itemClickBoolean5) {
                    itemClickExportCharacterRpgViewHolder5.updateSelected(false);
                }
                break;
            }
            case 7: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder6 = item;
                Boolean itemClickBoolean6 = itemClickExportCharacterRpgViewHolder6 != null;
                if (itemClickBoolean6) {
                    itemClickExportCharacterRpgViewHolder6.openFile();
                }
                break;
            }
            case 8: {
                site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder itemClickExportCharacterRpgViewHolder7 = item;
                Boolean itemClickBoolean7 = itemClickExportCharacterRpgViewHolder7 != null;
                if (itemClickBoolean7) {
                    itemClickExportCharacterRpgViewHolder7.updateLocked(false);
                }
                break;
            }
        }
    }
    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so pending property bits are dropped; the full-rebind bit
        // alone still makes every mask in executeBindings match, because each of them contains
        // 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    // binding lifecycle methods
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the full-rebind bit left by invalidateAll.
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
        // Only variable id 162 is accepted and routed to setItem; any other id returns false so
        // the caller knows the variable was not taken, and a value of the wrong type fails at the
        // cast.
        if (162 == variableId) {
            setItem((site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem; any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder Item, int fieldId) {
        // Each id gets its own bit: 0 to 0x1, 4 to 0x2, 31 to 0x4, 104 to 0x8, 11 to 0x10, 90 to
        // 0x20. Returning true requests a rebind, while an unlisted id returns false and changes
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // These defaults reach the views when item is null: every layout gets false, the button
        // text gets null and the tint gets color 0.
        long dirtyFlags = 0;
        boolean level = false;
        boolean visible3 = false;
        boolean visible = false;
        java.lang.String value1 = null;
        boolean visible7 = false;
        int value28 = 0;
        site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder Item = item;
        // Copying and clearing the flags under the lock means a change arriving while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers every bit, so an empty flag word calls no getter. Each inner mask joins one
        // property bit with 0x1 and 0x40, so a new item or a full rebind re-reads every getter.
        // Example: a change to id 31 sets 0x4; only 0x45 & 0x4 is non-zero, so only isExpanded is
        // read and only leftLayout is updated.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                    if (Item != null) {
                        // read item.isSelected()
                        level = Item.isSelected();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (Item != null) {
                        // read item.isContentVisible()
                        visible3 = Item.isExpanded();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Item != null) {
                        // read item.canEdit()
                        visible = Item.getCanEdit();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Item != null) {
                        // read item.isLocked()
                        visible7 = Item.isLocked();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (Item != null) {
                        // read item.getFileName()
                        value1 = Item.getFileName();
                    }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    if (Item != null) {
                        // read item.getTintColor()
                        value28 = Item.getAccentColor();
                    }
            }
        }
        // Listeners and the arrow drawable take nothing from the item, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_keyboard_arrow_down_accent");
            // Views to cases: actionButton 1, secondaryButton 7, tertiaryButton 8, iconButton1 2,
            // iconButton2 3, iconButton3 4, primaryButton 5, extraButton 6.
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.secondaryButton.setOnClickListener(this.fifthClickListener);
            this.tertiaryButton.setOnClickListener(this.thirdClickListener);
            this.iconButton1.setOnClickListener(this.secondClickListener);
            this.iconButton2.setOnClickListener(this.seventhClickListener);
            this.iconButton3.setOnClickListener(this.eighthClickListener);
            this.primaryButton.setOnClickListener(this.fourthClickListener);
            this.extraButton.setOnClickListener(this.sixthClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The file name replaces the button text when mask 0x43 matches, that is for id 4, a
            // new item or a full rebind; it is null when item is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, (java.lang.CharSequence) value1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.actionLayout, visible7);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.leftLayout, visible3);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.rightLayout, visible);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the three icon buttons
            // are not tinted.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.iconButton1.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(value28));
                this.iconButton2.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(value28));
                this.iconButton3.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(value28));
            }
        }
        // Mask 0x51 ties bottomLayout to isSelected through property bit 0x10, which id 11 sets.
        if ((dirtyFlags & 0x51L) != 0) {
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.bottomLayout, level);
        }
    }
    // setters
    @Override
    public void setItem(site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder Item) {
        // Registering at local field 0 swaps the observed object, so callbacks from a previous
        // item stop reaching onChangeItem. Bit 0x1 is in every mask, so the next pass re-reads
        // every getter, and notifyPropertyChanged(162) is sent before the rebind is requested.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
}
