/*
 * Shows a CharacterViewModel as two images and a text. The model is registered as an observable;
 * its property changes set bits in dirtyFlags and request a rebind, and executeBindings then
 * reloads only the affected image or text. No click listeners or text watchers are installed, so
 * nothing is written back to the model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.viewmodels.CharacterViewModel;

public class CharacterBinding4 extends AbstractCharacterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-work bits: 0x1 the whole model, 0x2, 0x4 and 0x8 the model's field ids 224, 53 and
     * 46, and 0x10 full invalidation; the constructor's invalidateAll replaces the -1 start.
     */
    private long dirtyFlags = -1;
    private final FrameLayout frameLayout;
    private final TextView nameText;

    private CharacterBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the view model as local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );

        this.characterIcon.setTag(null);
        this.shieldIcon.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CharacterBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots from the tagged views: the frame, the two icons and the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask in executeBindings, so a full invalidation re-reads and
            // re-applies all three values.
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
        // Only variable id 95 is bound; any other id returns false and is ignored.
        if (95 == variableId) {
            setViewModel((CharacterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CharacterViewModel ViewModel) {
        // Listens to the new model under local id 0 so its changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CharacterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CharacterViewModel ViewModel, int fieldId) {
        // Field id 0 (all properties) sets 0x1, which every mask contains; unknown ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so changes that arrive during binding are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCharacterImagePathCallback = null;
        String viewModelAlliesImagePathCallback = null;
        CharacterViewModel viewModel = this.viewModel;
        String viewModelUuidTag = null;

        // Example: field id 53 sets 0x4; of the three read masks only 0x15 matches, so only
        // alliesImagePath is read and only the shield icon is reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.characterImagePath
                    viewModelCharacterImagePathCallback = viewModel.getCharacterImagePath();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alliesImagePath
                    viewModelAlliesImagePathCallback = viewModel.getAlliesImagePath();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uuidTag
                    viewModelUuidTag = viewModel.getUuidTag();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With no model the path passed is null; the ic_character drawable is passed on every
            // call either way.
            BindingAdaptersKt.loadImage(this.characterIcon, viewModelCharacterImagePathCallback, getDrawableFromResource(characterIcon,R.drawable.ic_character));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.loadImage(this.shieldIcon, viewModelAlliesImagePathCallback, getDrawableFromResource(shieldIcon,R.drawable.ic_shield));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The text comes from the model's uuidTag getter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUuidTag);
        }
    }
}
