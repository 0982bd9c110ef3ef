/*
 * Binds one tool-proficiency list item (card, checkbox, expand button, collapsible container, edit
 * button) to an AddToolProficiencyViewHolder and its ToolProficiency. Property changes reported
 * through onFieldChange, plus setViewModel and invalidateAll, set bits in mDirtyFlags and lead to
 * a rebind. executeBindings then reads and clears those bits and refreshes only the views whose
 * masks match. Bit 16 comes only from invalidateAll, and it is the bit that attaches the click
 * listeners; clicks come back through onViewClicked, which forwards them to the view model.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.AddToolProficiencyViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.models.ToolProficiency;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseCheckBox;

public class ProficiencyItemBinding extends ProficiencyBaseBinding implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseCardView cardView;
    private final BaseCheckBox checkBox;
    private final BaseButton actionButton;
    private final LinearLayout containerLayout;
    private final BaseButton editButton;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener checkBoxClickListener;
    /**
     * Bits: 1 proficiency data, 2 view model replaced or fully changed, 4 and 8 one view-model
     * property each, 16 full refresh. The -1 start value is overwritten by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProficiencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five tagged views of the layout into an array, in the index
        // order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProficiencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the ToolProficiency and slot 1 the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.cardView = (BaseCardView) bindings[0];
        // Each view's tag is cleared once mapBindings has found it; setRootTag then marks the root
        // view with this binding.
        this.cardView.setTag(null);
        this.checkBox = (BaseCheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.actionButton = (BaseButton) bindings[2];
        this.actionButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.editButton = (BaseButton) bindings[4];
        this.editButton.setTag(null);
        setRootTag(root);
        // The number given to each ViewClickListener is the sourceId that onViewClicked switches
        // on: 1 checkbox, 2 action button, 3 edit button.
        this.actionClickListener = new ViewClickListener(this, 2);
        this.editClickListener = new ViewClickListener(this, 3);
        this.checkBoxClickListener = new ViewClickListener(this, 1);
        // Schedules the first full bind, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are dropped, but 16 is inside every mask used
            // by executeBindings, so every view is refreshed anyway.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 162 is the only variable id this layout accepts; any other id returns false, so the
        // caller knows the value was not taken.
        if (162 == variableId) {
            setViewModel((AddToolProficiencyViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddToolProficiencyViewHolder viewModel) {
        // Moves observation in slot 1 to the new view model, dropping the old one, so its property
        // changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in masks 19, 22 and 26, so a new view model refreshes the name, the
            // checkbox and the expanded state, but not the listeners, which need bit 16.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProficiency((ToolProficiency) object, fieldId);
            case 1:
                return onChangeViewModel((AddToolProficiencyViewHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProficiency(ToolProficiency ToolProficiency, int fieldId) {
        // Only a whole-object change of the ToolProficiency (id 0) is handled, and it marks just
        // the name for refresh.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // fieldId values are the generated binding property ids
    private boolean onChangeViewModel(AddToolProficiencyViewHolder object, int fieldId) {
        // Routing: id 0 sets bit 2 (all view-model values), 198 sets bit 4 (checkbox), 67 sets bit
        // 1 (name), 31 sets bit 8 (container visibility); other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being set adds bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddToolProficiencyViewHolder viewModel = this.viewModel;
        boolean isExpanded = false;

        String proficiencyName = null;
        boolean hasToolProficiency = false;

        // 31 covers every bit; the masks are 26 = 16|8|2 for the expanded state, 19 = 16|2|1 for
        // the name and 22 = 16|4|2 for the checkbox.
        if ((dirtyFlags & 31L) != 0L) {
            // && binds tighter than ?:, so isExpanded() is read only when a relevant bit is set
            // and a view model exists; otherwise the value is false.
            isExpanded = ((dirtyFlags & 26L) != 0L) && viewModel != null ? viewModel.isExpanded() : false;

            if ((dirtyFlags & 19L) != 0L) {
                ToolProficiency proficiency = viewModel != null ? viewModel.getToolProficiency() : null;
                // Slot 0 is re-pointed at the current proficiency each time the name is
                // recomputed, so a new view model's proficiency, or null, replaces the old
                // observation.
                updateRegistration(0, proficiency);

                // set proficiency name
                if (proficiency != null) {
                    proficiencyName = proficiency.getName();
                }

            }
            if ((dirtyFlags & 22L) != 0L) {
                hasToolProficiency = viewModel != null ? viewModel.hasCharacterToolProficiency() : false;
            }
        }
        // Example: after setViewModel alone the flags are 2; 2&22, 2&19 and 2&26 are non-zero but
        // 2&16 is zero, so the checkbox, name and container update while the listeners stay as
        // they were.
        if ((dirtyFlags & 22L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, hasToolProficiency);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // Listeners are attached only on a full refresh; they are final fields, so one
            // attachment per invalidateAll is enough.
            this.checkBox.setOnClickListener(checkBoxClickListener);

            // sets a drawable right by name
            BindingAdaptersKt.setDrawableRightByName(this.actionButton, "ic_keyboard_arrow_down_accent");
            this.actionButton.setOnClickListener(actionClickListener);

            this.editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 19L) != 0L) {

            // sets text on view
            TextViewBindingAdapter.setText(this.actionButton, proficiencyName);
        }
        if ((dirtyFlags & 26L) != 0L) {

            // set the container visible when is expanded
            BindingAdaptersKt.setVisible(this.containerLayout, isExpanded);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // viewModelDelete only records whether a view model is bound; with none bound, a click
        // does nothing.
        boolean viewModelDelete = false;
        AddToolProficiencyViewHolder viewModel = null;
        switch (sourceId) {
            // 1: checkbox calls addToolProficiency; 2: action button calls toggleExpandButton with
            // the clicked view; 3: edit button calls openEditActivity.
            case 1: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.addToolProficiency();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.toggleExpandButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelDelete = viewModel != null;
                if (viewModelDelete) {
                    viewModel.openEditActivity();
                }
                break;
            }
        }
    }
}
