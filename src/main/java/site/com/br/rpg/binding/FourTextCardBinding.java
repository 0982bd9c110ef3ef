/*
 * Binds a NoteViewHolder to a card with four text views: title, text content, value and second
 * text content. setCard registers the note in slot 0 and sets bit 0x1. Each of four properties
 * maps to its own bit from 0x2 to 0x10, and invalidateAll sets the full-refresh bit 0x20.
 * executeBindings reads and writes only the texts whose bits are dirty; this layout has no click
 * handling.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.NoteViewHolder;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * CardBinding supplies the cardView field and the mCard field that setCard writes.
 */
public class FourTextCardBinding extends CardBinding {
    /**
     * Included layouts
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with IDs
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Views
     */
    private final BaseTextView mNameView;
    private final BaseTextView mDescriptionView;
    private final BaseTextView mPriceView;
    private final BaseTextView mFooterView;

    /**
     * Additional
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     */
    public FourTextCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 5 views: the card at index 0, then the name, description, price and
        // footer text views at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    /**
     * Private constructor
     *
     * @param bindingComponent View binding component
     * @param root Root view
     * @param objects Objects
     */
    private FourTextCardBinding(DataBindingComponent bindingComponent, View root,
                                Object[] objects) {
        // The card view goes to the base constructor, and 1 is the single observable slot, which
        // holds the note.
        super(bindingComponent, root, 1
            , (BaseCardView) objects[0]
        );
        this.cardView.setTag(null);
        this.mNameView = (BaseTextView) objects[1];
        this.mNameView.setTag(null);
        this.mDescriptionView = (BaseTextView) objects[2];
        this.mDescriptionView.setTag(null);
        this.mPriceView = (BaseTextView) objects[3];
        this.mPriceView.setTag(null);
        this.mFooterView = (BaseTextView) objects[4];
        this.mFooterView.setTag(null);
        this.setRootTag(root);
        // This replaces the starting -1 with the full-refresh bit 0x20, so the first pass sets all
        // four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setCard handles id 162, the same id it notifies with; any other id returns false.
        if (162 == variableId) {
            setCard((NoteViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(NoteViewHolder Card) {

        // Update Binding registry
        updateRegistration(0, Card);


        // updateRegistration above observes the note in slot 0 and replaces any earlier one.
        this.mCard = Card;

        synchronized (this) {
            // Bit 0x1 is in all four masks, so a new note rewrites every text view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((NoteViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(NoteViewHolder object, int fieldId) {
        // fieldId 0 means all properties changed and is handled like a new note. The others map
        // one to one: 107 sets 0x2 for the title, 144 sets 0x4 for the text content, 69 sets 0x8
        // for the value and 229 sets 0x10 for the second text content.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes reported during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local variables
        java.lang.String CardnoteTitle = null;
        java.lang.String CardnoteTextContent = null;
        java.lang.String CardnoteValue = null;
        java.lang.String CardnoteSecondTextContent = null;
        NoteViewHolder Card = mCard;

        // For example, property 69 alone gives dirtyFlags 0x8. Only mask 0x29 matches it, so
        // getNoteValue is read and only the price view is set. With a null note, every text that
        // is due is set to null.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each value is read only when its own flag is dirty
            if ((dirtyFlags & 0x25L) != 0 && Card != null) {
                CardnoteTextContent = Card.getNoteTextContent();
            }
            if ((dirtyFlags & 0x23L) != 0 && Card != null) {
                CardnoteTitle = Card.getNoteTitle();
            }
            if ((dirtyFlags & 0x29L) != 0 && Card != null) {
                CardnoteValue = Card.getNoteValue();
            }
            if ((dirtyFlags & 0x31L) != 0 && Card != null) {
                CardnoteSecondTextContent = Card.getNoteSecondTextContent();
            }
        }
        // Each view is written under the same mask its value was read under, so a value left null
        // because its flag was clear is never written.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.mNameView, CardnoteTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mDescriptionView, CardnoteTextContent);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mPriceView, CardnoteValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mFooterView, CardnoteSecondTextContent);
        }
    }
}
