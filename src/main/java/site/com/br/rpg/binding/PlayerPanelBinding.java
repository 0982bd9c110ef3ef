/*
 * Binds a character item to a row with a radio button, a name button, an icon button and a footer
 * of two buttons, and sends the row's clicks back to the item. setViewModel stores the item in the
 * inherited viewModel field, observes it and marks it dirty. The item's property notifications
 * become further dirty bits in onModelFieldChanged. executeBindings clears those bits, reads only
 * the properties whose masks they hit and updates the matching views, while onViewClicked turns
 * the five listeners' source ids into calls on the item.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.CharacterItemBinder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseRadioButton;

public class PlayerPanelBinding extends SpellBindingBase implements ViewClickListener.ViewHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final BaseRadioButton radioButton;
    private final BaseButton actionButton;
    private final BaseImageButtom iconButton;
    private final BaseButton leftButton;
    private final BaseButton rightButton;
    private final LinearLayout container;
    private final LinearLayout infoContainer;
    private final LinearLayout footerContainer;
    private final android.view.View.OnClickListener radioClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener leftClickListener;
    private final android.view.View.OnClickListener radioCheckListener;
    private final android.view.View.OnClickListener rightClickListener;
    /**
     * Bits traced from the masks: 0x1 whole item, 0x2 activeCharacter, 0x4 expanded, 0x8
     * selectable, 0x10 selected, and 0x20 the one-time listener setup. invalidateAll in the
     * constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public PlayerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, and the private constructor reads indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, used for the item.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.radioButton = (BaseRadioButton)bindings[1];
        this.radioButton.setTag((Object)null);
        this.actionButton = (BaseButton)bindings[2];
        this.actionButton.setTag((Object)null);
        this.infoContainer = (LinearLayout)bindings[3];
        this.infoContainer.setTag((Object)null);
        this.iconButton = (BaseImageButtom)bindings[4];
        this.iconButton.setTag((Object)null);
        this.footerContainer = (LinearLayout)bindings[5];
        this.footerContainer.setTag((Object)null);
        this.leftButton = (BaseButton)bindings[6];
        this.leftButton.setTag((Object)null);
        this.rightButton = (BaseButton)bindings[7];
        this.rightButton.setTag((Object)null);
        setRootTag(root);
        // listeners
        this.radioClickListener = new ViewClickListener(this, 3);
        this.actionClickListener = new ViewClickListener(this, 2);
        this.leftClickListener = new ViewClickListener(this, 4);
        this.radioCheckListener = new ViewClickListener(this, 1);
        this.rightClickListener = new ViewClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask in executeBindings includes 0x20, so this refreshes all views and
                // reattaches the listeners.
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
        // Only variable id 162 is accepted and passed to setViewModel; other ids return false.
        if (162 == variableId) {
            setViewModel((site.com.br.rpg.adapters.viewholders.CharacterItemBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(site.com.br.rpg.adapters.viewholders.CharacterItemBinder ViewModel) {
        // Slot 0 now observes the new item. Bit 0x1 is part of every read mask, so all
        // item-derived views refresh.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onModelFieldChanged((site.com.br.rpg.adapters.viewholders.CharacterItemBinder) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(site.com.br.rpg.adapters.viewholders.CharacterItemBinder Model, int fieldId) {
        // Each field id maps to one bit: 0 to 0x1 (everything), 198 to 0x2, 31 to 0x4, 62 to 0x8
        // and 11 to 0x10. Any other id returns false, so no rebind follows.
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
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedModel = false;
        // The local names do not match their contents: Model holds the item from the viewModel
        // field, and the boolean viewModel holds activeCharacter.
        CharacterItemBinder Model = this.viewModel;
        boolean expandedModel = false;
        java.lang.String viewModelCharacterName = null;
        boolean selectableModel = false;
        boolean viewModel = false;
        int viewModelIconColorRes = 0;

        if ((dirtyFlags & 0x3fL) != 0) {



                // For example, a selected change (field 11) sets 0x10. 0x10 & 0x31 is nonzero but
                // 0x10 & 0x25, 0x21, 0x29 and 0x23 are all zero, so only the footer's visibility
                // is updated.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (Model != null) {
                            // read viewModel.selected
                            selectedModel = Model.isSelected();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (Model != null) {
                            // read viewModel.expanded
                            expandedModel = Model.isExpanded();
                        }
                }
                // Name and icon colour share mask 0x21. They change only with a new item, a
                // field-0 notification or a full invalidation, never with a single-property
                // notification.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (Model != null) {
                            // read viewModel.characterName
                            viewModelCharacterName = Model.getCharacterName();
                            // read viewModel.iconColorRes
                            viewModelIconColorRes = Model.getAccentColor();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (Model != null) {
                            // read viewModel.selectable
                            selectableModel = Model.getSelectable();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (Model != null) {
                            // read viewModel.activeCharacter
                            viewModel = Model.getActiveCharacter();
                        }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The checked state follows activeCharacter, not selected.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.radioButton.setOnClickListener(this.radioCheckListener);
            BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_keyboard_arrow_down_accent");
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.iconButton.setOnClickListener(this.radioClickListener);
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, viewModelCharacterName);
            // setImageTintList is missing below API 21, so the tint is skipped there.
            if (getBuildSdkInt() >= 21) {
                this.iconButton.setImageTintList(Converters.convertColorToColorStateList(viewModelIconColorRes));
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdaptersKt.setVisible(this.infoContainer, expandedModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The icon button, which carries the id 3 listener, is shown according to selectable.
            BindingAdaptersKt.setVisible(this.iconButton, selectableModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdaptersKt.setVisible(this.footerContainer, selectedModel);
        }
    }
// Listener Stub Implementations
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        site.com.br.rpg.adapters.viewholders.CharacterItemBinder viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // When no item is set, every click is ignored. The clicked view is used only by
        // toggleExpandButton.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A tap on the icon button passes true here, while the right button (id 5)
                    // passes false.
                    viewModel.updateSelected(true);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.deleteCharacter();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateSelected(false);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectCharacter();
                }
                break;
            }
        }
    }
}
