/*
 * Binds a folder item to a row made of a container, a radio button and a text button, and routes
 * taps on both buttons back to the item. setModel and the item's property notifications set bits
 * in mDirtyFlags. executeBindings takes and clears those bits, reads folderName and activeFolder
 * only when their masks are hit, and updates the button text and the radio button's checked state.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.FolderNoteItemBinder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public class ToggleBindingImpl extends ToggleBinding implements ViewClickListener.ViewHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final BaseButton actionButton;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits traced from the masks: 0x1 whole item, 0x2 activeFolder, 0x4 folderName, and 0x8
     * listener setup. invalidateAll in the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot for the item, and index 1 of the mapped array is passed up
        // as the public radioButton.
        super(bindingComponent, root, 1
            , (BaseRadioButton) bindings[1]
            );
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.actionButton = (BaseButton)bindings[2];
        this.actionButton.setTag((Object)null);
        this.radioButton.setTag((Object)null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ViewClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is part of both read masks, 0xd and 0xb, so a full invalidation refreshes
                // the text, the checked state and the listeners.
                mDirtyFlags = 0x8L;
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
        if (162 == variableId) {
            setModel((FolderNoteItemBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(FolderNoteItemBinder Model) {
        // Slot 0 now observes the new item. 0x1 is in both read masks, so both views refresh.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((FolderNoteItemBinder) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(FolderNoteItemBinder Model, int fieldId) {
        // Each field id maps to one bit: 0 to 0x1, 198 to 0x2 (read under mask 0xb) and 98 to 0x4
        // (read under mask 0xd). Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FolderNoteItemBinder Model = this.model;
        java.lang.String viewModelFolderName = null;
        boolean viewModelActiveFolder = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // For example, a folderName change sets 0x4. 0x4 & 0xd is nonzero and 0x4 & 0xb is
                // zero, so only the button text is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (Model != null) {
                            // read model.folderName
                            viewModelFolderName = Model.getFolderName();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (Model != null) {
                            // read model.activeFolder
                            viewModelActiveFolder = Model.getActiveFolder();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(this.mCallback2);
            this.radioButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelFolderName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null model, false is passed and the radio button is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelActiveFolder);
        }
    }
// Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        FolderNoteItemBinder model = this.model;


        // Case 1 serves the radio button and case 2 the action button. Each acts only when a model
        // is set.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.deleteFolder();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.deleteFolder();
                }
                break;
            }
        }
    }
}
