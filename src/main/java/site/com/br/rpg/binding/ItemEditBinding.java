/*
 * Binds a NoteItem to a card that switches between a collapsed layout showing the note text and an
 * expanded layout with an editable input field and save and delete buttons. Replacing the item or
 * an observed property change sets dirty bits, and executeBindings takes and clears them and
 * updates only the affected views. Typing in the input field flows back into the item through an
 * inverse binding listener, and the two buttons reach onViewClicked by id.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.NoteItem;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextInputEditText;
import site.com.br.rpg.utils.customs.BaseTextView;

public class ItemEditBinding extends ItemBindingBase2 implements ViewClickListener.ViewHandler {
    
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Pending update bits: 0x1 means the item was replaced or all its properties changed, 0x2 and
     * 0x4 mark single properties, and 0x8 is the full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1;
    
    private final LinearLayout leftLayout;
    private final BaseTextView titleView;
    private final LinearLayout rightLayout;
    private final BaseImageButtom plusButton;
    private final BaseImageButtom minusButton;
    private final BaseTextInputEditText inputField;
    
    private final View.OnClickListener minusClickListener;
    private final View.OnClickListener plusClickListener;
    
    public ItemEditBinding(DataBindingComponent component, View root) {
        this(component, root,  mapBindings(component, root, 7, includes, viewsWithIds));
    }
    
    private ItemEditBinding(DataBindingComponent component, View root,
                            Object[] bindings) {
        // The card view at index 0 is handed to the base class, which stores it in its public
        // cardView field; the remaining six views follow at fixed indices.
        super(component, root, 1, (BaseCardView) bindings[0]);
        cardView.setTag(null);
        leftLayout = (LinearLayout) bindings[1];
        leftLayout.setTag(null);
        titleView = (BaseTextView) bindings[2];
        titleView.setTag(null);
        rightLayout = (LinearLayout) bindings[3];
        rightLayout.setTag(null);
        inputField = (BaseTextInputEditText) bindings[4];
        inputField.setTag(null);
        plusButton = (BaseImageButtom) bindings[5];
        plusButton.setTag(null);
        minusButton = (BaseImageButtom) bindings[6];
        minusButton.setTag(null);
        setRootTag(root);
        // The ids run opposite to declaration order: id 1 is the plus button's listener and id 2
        // the minus button's, matching the cases in onViewClicked.
        minusClickListener = new ViewClickListener(this, 2);
        plusClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the declared variable id is handled; any other id returns false.
        if (162 == variableId) {
            setItem((NoteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(NoteItem item) {
        // Registering under local field 0 routes the note's property notifications to
        // onFieldChange, and bit 0x1 refreshes every item-dependent view.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((NoteItem) object, fieldId);
        }
        return false;
    }
    
    // Maps a changed property id of the item to its dirty flag bit
    private boolean onChangeItem(NoteItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set during binding are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean collapsed = false;
        int dividerColorFromRes = 0;
        String textContent = null;
        NoteItem item = this.item;
        boolean expanded = false;
        int iconColorFromRes = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                textContent = item.getTextContent();
            }
            // Mask 0xb is 0x8|0x2|0x1, so a change to property 31 recomputes both visibility
            // flags. With no item, expanded stays false, so the collapsed layout shows and the
            // expanded one hides.
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    expanded = item.isExpanded();
                }
                collapsed = !expanded;
            }
            if ((dirtyFlags & 0x9L) != 0 && item != null) {
                dividerColorFromRes = item.getTextColorSecondary();
                iconColorFromRes = item.getAccentColor();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(cardView, android.databinding.adapters.Converters.convertColorToDrawable(dividerColorFromRes));
            // setImageTintList exists only from API 21, so older devices keep the buttons' default
            // tint.
            if (getBuildSdkInt() >= 21) {
                plusButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconColorFromRes));
                minusButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconColorFromRes));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setVisible(leftLayout, collapsed);
            BindingAdaptersKt.setVisible(rightLayout, expanded);
        }
        // The title and the input field show the same text, so a change to property 144 (bit 0x4)
        // updates both.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, textContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(inputField, textContent);
        }
        // The watcher and the click listeners do not depend on the item, so they are attached only
        // on a full refresh; the constructor's invalidateAll makes the first pass do it.
        if ((dirtyFlags & 0x8L) != 0) {
            // Two-way binding: edits in the input field are written back to the item
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            plusButton.setOnClickListener(plusClickListener);
            minusButton.setOnClickListener(minusClickListener);
        }
    }
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Id 1 saves and id 2 deletes through the current note; with no note bound, the click is
        // ignored.
        switch (sourceId) {
            case 1 :
                NoteItem item0 = item;
                if ((item0) != null) {
                    item0.saveNote();
                }
                break;
            case 2 :
                NoteItem item1 = item;
                if ((item1) != null) {
                    item1.deleteNote();
                }
                break;
        }
    }
    /**
     * Instance field initializers run before the constructor body, so this listener exists before
     * invalidateAll schedules the pass that installs it as the watcher.
     */
    private android.databinding.InverseBindingListener inverseBindingListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of item.textContent
            String textContent = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            NoteItem item = ItemEditBinding.this.item;
            // An edit made while no note is bound is dropped rather than stored.
            boolean hasItem = (item) != null;
            if (hasItem) {
                item.setTextContent(textContent);
            }
        }
    };
}
