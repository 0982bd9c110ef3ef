/*
 * Binds the share-character layout to a ShareCharacterViewModel. Values read from the model set
 * two image-button tints, an input's text, a title, a description, and the visibility of two
 * containers; edits to the input go back through setShareId and the share button calls
 * shareCharacter. Changes are tracked in a dirtyFlags bitmask with one bit per watched property,
 * plus bits for model replacement and full rebind. executeBindings reads and clears these bits and
 * updates only the views tied to them.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.customs.BaseTextView;
import site.com.br.rpg.viewmodels.ShareCharacterViewModel;

public class ShareCharacterBindingImpl extends ShareCharacterBinding implements ViewClickListener.ViewHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views are looked up by resource id into slots 9 to 12; slots 0 to 8 are filled by
        // mapBindings from the layout.
        sViewsWithIds.put(R.id.btn_backup, 9);
        sViewsWithIds.put(R.id.btn_upload, 10);
        sViewsWithIds.put(R.id.btn_download, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * Taken from slot 1, while the superclass's imageButton comes from slot 3; both receive the
     * same tint.
     */
    private final site.com.br.rpg.utils.customs.BaseImageButtom imageButton2;
    private final BaseTextView titleText;
    private final LinearLayout layoutSecond;
    private final site.com.br.rpg.utils.customs.BaseTextInputEditText inputText;
    private final site.com.br.rpg.utils.customs.BaseButton shareButton;
    private final LinearLayout layoutFirst;
    private final BaseTextView descriptionText;
    /**
     * Created in the constructor with source id 1 and attached only to shareButton during a full
     * rebind; onViewClicked ignores the id.
     */
    private final View.OnClickListener clickListener;
    // listeners
    private InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        // Attached to inputText as its inverse listener during a full rebind, so it fires when the
        // input's text changes.
        @Override
        public void onChange() {
            // Writes the edited text back to the view model
            String viewModelShareId = TextViewBindingAdapter.getTextString(inputText);
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            ShareCharacterViewModel ViewModel = viewModel;
            // With no bound model the edit is dropped and the view keeps what the user typed.
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModel.setShareId(viewModelShareId);
            }
        }
    };
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * One registration slot, slot 0, for the view model. The superclass receives the four id-found
     * views plus imageButton from slot 3.
     */
    private ShareCharacterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (site.com.br.rpg.utils.customs.BaseButton) bindings[9]
                , (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[3]
                , (site.com.br.rpg.utils.customs.BaseButtonAccent) bindings[11]
                , (site.com.br.rpg.utils.customs.BaseButtonAccent) bindings[10]
                , (android.support.v7.widget.RecyclerView) bindings[12]
        );
        // Only the views from slots 0 to 8 have their tags reset; the id-found views in slots 9 to
        // 12 are not touched.
        this.imageButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton2 = (site.com.br.rpg.utils.customs.BaseImageButtom) bindings[1];
        this.imageButton2.setTag(null);
        this.titleText = (BaseTextView) bindings[2];
        this.titleText.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[4];
        this.layoutSecond.setTag(null);
        this.inputText = (site.com.br.rpg.utils.customs.BaseTextInputEditText) bindings[5];
        this.inputText.setTag(null);
        this.shareButton = (site.com.br.rpg.utils.customs.BaseButton) bindings[6];
        this.shareButton.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[7];
        this.layoutFirst.setTag(null);
        this.descriptionText = (BaseTextView) bindings[8];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // instantiate bound values
        invalidateAll();
    }

    public ShareCharacterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 model replaced or all properties changed, 0x2 property 17, 0x4 property
            // 116, 0x8 property 71, 0x10 full rebind. Setting 0x10 meets every mask in
            // executeBindings, so the next pass rebinds everything and does the one-time setup.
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
        // Only id 95 is handled, the id setViewModel announces; others return false.
        if (95 == variableId) {
            setViewModel((ShareCharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShareCharacterViewModel ViewModel) {
        // Moves registration slot 0 to the new model so a replaced model's events stop arriving.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 lies in every read mask, so the pass rereads every value from the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration; anything else returns false.
                return onChangeViewModel((ShareCharacterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShareCharacterViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 17) {
            // Each listed property owns one bit (17 to 0x2, 116 to 0x4, 71 to 0x8), so a change to
            // one of them rereads only the getter tied to that bit.
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted properties set no bit and report false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorStandBg = 0;
        ShareCharacterViewModel viewModel = this.viewModel;
        String viewModelSearchText = null;
        boolean isOwnCharacter = false;
        String viewModelCharacterName = null;
        boolean viewModelIsNotLoggedIn = false;
        String viewModelRemainingText = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // These three values have no property bit of their own, so they refresh only when the
            // model is replaced, all properties change, or a full rebind runs.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    colorStandBg = viewModel.getTextColorSecondary();
                    viewModelIsNotLoggedIn = viewModel.isNotLoggedIn();
                    viewModelSearchText = viewModel.getSearchText();
                }
            }
            // Example: property 116 sets 0x4; 0x4 meets 0x15 but not 0x11, 0x13 or 0x19, so only
            // isOwnCharacter is reread and only layoutSecond's visibility changes.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    isOwnCharacter = viewModel.isOwnCharacter();
                }
            }
            // Property 71 sets 0x8, which only this mask and the one for descriptionText cover.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelRemainingText = viewModel.getRemainingText();
                }
            }
            // Property 17 sets 0x2, which reaches the title only.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    viewModelCharacterName = viewModel.getCharacterName();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Image tint lists need API 21; older builds keep their existing tint.
            if (getBuildSdkInt() >= 21) {
                this.imageButton.setImageTintList(Converters.convertColorToColorStateList(colorStandBg));
                this.imageButton2.setImageTintList(Converters.convertColorToColorStateList(colorStandBg));
            }
            // With no view model, null is passed as the text and false as the visibility.
            TextViewBindingAdapter.setText(this.inputText, viewModelSearchText);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.layoutFirst, viewModelIsNotLoggedIn);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelCharacterName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setVisible(this.layoutSecond, isOwnCharacter);
        }
        // One-time setup on a full rebind: end selection, text watcher, share icon looked up by
        // drawable name, and the click listener.
        if ((dirtyFlags & 0x10L) != 0) {

            site.com.br.rpg.utils.binding.BindingAdaptersKt.setEndSelection(this.inputText, true);
            // Only the inverse listener is attached; the before, on and after text callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextandroidTextAttrChanged);
            site.com.br.rpg.utils.binding.BindingAdaptersKt.setDrawableTopByName(this.shareButton, "ic_share_accent");
            this.shareButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Bound from remainingText, which only bits 0x1, 0x8 and 0x10 refresh.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelRemainingText);
        }
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View viewSource) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        ShareCharacterViewModel ViewModel = this.viewModel;
        // Read once into a local so the check and the shareCharacter call use the same reference;
        // a click with no model does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.shareCharacter();
        }
    }

}
