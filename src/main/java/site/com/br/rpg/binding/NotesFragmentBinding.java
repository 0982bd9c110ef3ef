/*
 * Binds a notes screen to a NotesViewModel in both directions. The view model's getFolderName and
 * getNoteText fill two edit texts, and isExpanded shows or hides expandableLayout. Typing in those
 * edit texts is written back through InverseBindingListener objects to setFolderName and
 * setNoteText. Notifications from the view model set bits in dirtyFlags, and executeBindings later
 * consumes the bits and refreshes only the matching views. Four buttons send clicks, by id,
 * through onViewClicked to view model methods; the choose-folder button and the RecyclerView are
 * located here and handed to the superclass.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseEditText;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.viewmodels.NotesViewModel;

public class NotesFragmentBinding extends NotesBinding2 implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with these ids fill slots 8 and 9 of the ten-slot array; slots 0 to 7 come from the
     * layout's binding tags.
     */
    private static final SparseIntArray viewIdsByIndex = new SparseIntArray();
    static {
        viewIdsByIndex.put(R.id.btn_choose_folder, 8);
        viewIdsByIndex.put(R.id.recyclerView, 9);
    }
    // views
    private final BaseEditText titleEdit;
    private final BaseButton folderButton;
    private final BaseImageButtom moveUpButton;
    private final BaseImageButtom moveDownButton;
    private final BaseEditText bodyEdit;
    private final BaseImageButtom deleteButton;
    private final LinearLayout rootLayout;
    private final LinearLayout expandableLayout;
    /**
     * Runs whenever titleEdit's text changes. It reads the current text and stores it with
     * setFolderName, and does nothing while no view model is set.
     */
    private InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelTitle = TextViewBindingAdapter.getTextString(titleEdit);
            NotesViewModel viewModel = NotesFragmentBinding.this.viewModel;
            // if NotesViewModel variable is not null
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.setFolderName(viewModelTitle);
            }
        }
    };
    /**
     * Same write-back for bodyEdit: the text goes to setNoteText, and nothing happens while no
     * view model is set.
     */
    private InverseBindingListener bodyChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelBody = TextViewBindingAdapter.getTextString(bodyEdit);
            NotesViewModel viewModel = NotesFragmentBinding.this.viewModel;
            // if NotesViewModel variable is not null
            if ((viewModel != null ? 1 : 0) != 0) {
                viewModel.setNoteText(viewModelBody);
            }
        }
    };
    // on click handlers
    private final View.OnClickListener moveUpListener;
    private final View.OnClickListener moveDownListener;
    private final View.OnClickListener folderListener;
    private final View.OnClickListener deleteListener;
    /**
     * Bits: 0x1 view model, 0x2 field 98 (title), 0x4 field 159 (visibility), 0x8 field 76 (body),
     * and 0x10 full rebind with listener setup. The constructor's invalidateAll replaces the -1.
     */
    private long dirtyFlags = -1;

    public NotesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdsByIndex));
    }

    private NotesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed. The views in slots 8 and 9 go to
        // the superclass constructor.
        super(bindingComponent, root, 1, (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[8], (android.support.v7.widget.RecyclerView) bindings[9]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleEdit = (site.com.br.rpg.utils.customs.BaseEditText) bindings[1];
        this.titleEdit.setTag(null);
        this.folderButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[2];
        this.folderButton.setTag(null);
        this.expandableLayout = (android.widget.LinearLayout) bindings[3];
        this.expandableLayout.setTag(null);
        this.moveUpButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[4];
        this.moveUpButton.setTag(null);
        this.moveDownButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[5];
        this.moveDownButton.setTag(null);
        this.bodyEdit = (site.com.br.rpg.utils.customs.BaseEditText) bindings[6];
        this.bodyEdit.setTag(null);
        this.deleteButton = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[7];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        moveUpListener = new ViewClickListener(this, 2);
        moveDownListener = new ViewClickListener(this, 3);
        folderListener = new ViewClickListener(this, 1);
        deleteListener = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR is enough here, since 0x10 is in every mask of
                // executeBindings.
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
        // Variable id 95 goes to setViewModel; any other id returns false, and nothing is changed.
        if (95 == variableId) {
            setViewModel((site.com.br.rpg.viewmodels.NotesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.viewmodels.NotesViewModel ViewModel) {
        // Registering slot 0 before storing the field routes the new view model's notifications to
        // onChangeViewModel and stops watching the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in all three read masks, so a new view model re-reads title, body and
            // visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((site.com.br.rpg.viewmodels.NotesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field gets its own bit. For example, field 159 sets 0x4; only the 0x15 mask contains
     * it, so only expandableLayout's visibility is rebound and the edit texts keep their text.
     */
    private boolean onChangeViewModel(site.com.br.rpg.viewmodels.NotesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // title
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 159) {
            // visible
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // body
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock, so a notification raised while binding runs sets
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelVisible = false;
        java.lang.String viewModelBody = null;
        site.com.br.rpg.viewmodels.NotesViewModel viewModel = this.viewModel;

        // Each inner mask is one property bit plus 0x1 (new view model) and 0x10 (full rebind):
        // 0x13 for title, 0x15 for visibility and 0x19 for body.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read NotesViewModel.title
                            viewModelTitle = viewModel.getFolderName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read NotesViewModel.visible
                            viewModelVisible = viewModel.isExpanded();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read NotesViewModel.body
                            viewModelBody = viewModel.getNoteText();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the write-back from titleChangedListener from feeding back into the
            // view.
            TextViewBindingAdapter.setText(this.titleEdit, viewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watchers and click listeners are attached only on the full rebind, so each
            // is added once and not again on later passes.
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, titleChangedListener);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableRightByName(this.folderButton, "ic_keyboard_arrow_down_accent");
            this.folderButton.setOnClickListener(folderListener);
            this.moveUpButton.setOnClickListener(moveUpListener);
            this.moveDownButton.setOnClickListener(moveDownListener);
            TextViewBindingAdapter.setTextWatcher(this.bodyEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, bodyChangedListener);
            this.deleteButton.setOnClickListener(deleteListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.expandableLayout, viewModelVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // If the view model is null, the body text is set to null.
            TextViewBindingAdapter.setText(this.bodyEdit, viewModelBody);
        }
    }

    // dispatches clicks by the id given to each ViewClickListener
    @Override
    public final void onViewClicked(int sourceId, android.view.View arg0) {

        // Each case copies the view model to a local and skips the call when it is null. The
        // folder button calls onExpandClick, the move buttons call saveNote and saveFolder, and
        // delete calls deleteFolder.
        switch(sourceId) {
            case 1: {
                site.com.br.rpg.viewmodels.NotesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onExpandClick(arg0);
                }
                break;
            }
            case 2: {
                site.com.br.rpg.viewmodels.NotesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveNote();
                }
                break;
            }
            case 3: {
                site.com.br.rpg.viewmodels.NotesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveFolder();
                }
                break;
            }
            case 4: {
                site.com.br.rpg.viewmodels.NotesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.deleteFolder();
                }
                break;
            }
        }
    }
}
