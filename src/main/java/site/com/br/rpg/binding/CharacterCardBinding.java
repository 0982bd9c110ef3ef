/*
 * Binds a shared-character list item to the views of one card, turning property changes on the
 * item into dirty bits and then into view updates. A new item or a property change only sets bits
 * in mDirtyFlags and requests a rebind. The data binding framework later runs executeBindings,
 * which reads the flags, clears them and updates only the views whose bits are set. Clicks on six
 * views are sent through ViewClickListener back to onViewClicked, which calls the matching action
 * on whichever item is bound at click time.
 */
package site.com.br.rpg.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SharedWithMeViewHolder;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButtonAccent;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

public class CharacterCardBinding extends ItemBindingBase
        implements ViewClickListener.ViewHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x80 mark item properties as changed and 0x100 requests a full refresh. It
     * starts as -1L, but the constructor replaces it with 0x100 through invalidateAll before any
     * bind.
     */
    private long mDirtyFlags = -1L;

    /**
     * The thirteen views below are taken from the array built by mapBindings, at indices 0 to 12.
     */
    private final BaseCardView cardRoot;
    private final LinearLayout containerTop;
    private final BaseImageButtom iconButton;
    private final BaseTextView titleText;
    private final BaseTextView subtitleText;
    private final BaseTextView levelText;
    private final BaseTextView statusText;
    private final LinearLayout infoLayout;
    private final BaseButtonAccent actionButton;
    private final LinearLayout containerBottom;
    private final BaseButtonAccent primaryButton;
    private final BaseButtonAccent secondaryButton;
    private final BaseButtonAccent footerButton;

    /**
     * Each listener is created once and carries a fixed id from 1 to 6 that onViewClicked switches
     * on.
     */
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener footerClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener iconClickListener;
    private final View.OnClickListener actionClickListener;

    public CharacterCardBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 13 must match the number of views read from the bindings array in the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private CharacterCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The last argument reserves one observable slot, and setItem registers the item in slot
        // 0.
        super(bindingComponent, view, 1);

        cardRoot = (BaseCardView) bindings[0];
        // Each view's tag is reset to null once the view has been mapped.
        cardRoot.setTag(null);
        containerTop = (LinearLayout) bindings[1];
        containerTop.setTag(null);
        containerBottom = (LinearLayout) bindings[10];
        containerBottom.setTag(null);
        primaryButton = (BaseButtonAccent) bindings[11];
        primaryButton.setTag(null);
        secondaryButton = (BaseButtonAccent) bindings[12];
        secondaryButton.setTag(null);
        titleText = (BaseTextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (BaseTextView) bindings[3];
        subtitleText.setTag(null);
        levelText = (BaseTextView) bindings[4];
        levelText.setTag(null);
        statusText = (BaseTextView) bindings[5];
        statusText.setTag(null);
        iconButton = (BaseImageButtom) bindings[6];
        iconButton.setTag(null);
        infoLayout = (LinearLayout) bindings[7];
        infoLayout.setTag(null);
        actionButton = (BaseButtonAccent) bindings[8];
        actionButton.setTag(null);
        footerButton = (BaseButtonAccent) bindings[9];
        footerButton.setTag(null);

        setRootTag(view);
        // These ids must stay in step with the cases in onViewClicked: 1 container, 2 icon, 3
        // action, 4 footer, 5 primary, 6 secondary.
        containerClickListener = new ViewClickListener(this, 1);
        iconClickListener = new ViewClickListener(this, 2);
        actionClickListener = new ViewClickListener(this, 3);
        footerClickListener = new ViewClickListener(this, 4);
        primaryClickListener = new ViewClickListener(this, 5);
        secondaryClickListener = new ViewClickListener(this, 6);

        // This runs the first full bind, which also attaches the click listeners, because only the
        // 0x100 bit triggers that step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x100 forces every binding to be refreshed on the next pass
        synchronized (this) {
            // The assignment replaces any pending bits, but 0x100 is included in every mask in
            // executeBindings, so all views are still refreshed.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true until executeBindings has taken and cleared the flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 162 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (162 == variableId) {
            setItem((SharedWithMeViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(SharedWithMeViewHolder item) {
        // Registering in slot 0 makes property changes on the new item reach onFieldChange with
        // localFieldId 0. Passing null removes the observation.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Setting bit 0x1 refreshes every value that depends on the item, but it leaves out the
        // listener step, which needs 0x100. The listeners still work with a new item because they
        // read this.item only when a click happens.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCharacter((SharedWithMeViewHolder) object, fieldId);
        }
        return false;
    }

    // Maps property change ids of the item to dirty bits
    private boolean onChangeCharacter(SharedWithMeViewHolder item, int fieldId) {
        // Each matched id sets exactly one bit and returns true. For example, fieldId 242 sets
        // 0x2, and executeBindings then refreshes only the subtitle text. An id with no match
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 242) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 160) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags and clearing them under the lock means that a change arriving
            // during the bind sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The item is read once, so every value in this pass comes from the same object. When it
        // is null, every value keeps its default: null texts, tint 0 and false flags.
        SharedWithMeViewHolder item = this.item;

        boolean actionsEnabled = false;
        String ownerName = null;
        String footerText = null;
        String avatarUrl = null;
        int tintColor = 0;
        String name = null;
        String levelText = null;
        boolean requestPending = false;
        boolean showRequestAction = false;
        boolean footerVisible = false;

        // 0x1ff covers all nine bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask combines 0x100, 0x1 and one property bit, so a full refresh or a new item
            // recomputes every value, while a single property change recomputes only its own
            // value.
            if ((dirtyFlags & 0x111L) != 0) {
                if (item != null) {
                    avatarUrl = item.getCharacterPhoto();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (item != null) {
                    actionsEnabled = item.isActionsEnabled();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (item != null) {
                    ownerName = item.getUserLabel();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (item != null) {
                    footerText = item.getRequestStatusText();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (item != null) {
                    name = item.getCharacterName();
                    tintColor = item.getAccentColor();
                }
            }
            // Worked example: with dirtyFlags equal to 0x2, the test 0x2 & 0x103 is nonzero, so
            // only the subtitle is fetched here. Masks such as 0x111 give zero, and those values
            // are neither read nor applied.
            if ((dirtyFlags & 0x103L) != 0) {
                if (item != null) {
                    levelText = item.getCharacterSubtitle();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (item != null) {
                    requestPending = item.isExists();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    showRequestAction = item.isRequestable();
                }
            }
            // The footer container and the footer button are always shown in opposite states. With
            // isRequestable true, footerButton is visible and containerBottom is hidden.
            if ((dirtyFlags & 0x141L) != 0) {
                footerVisible = !showRequestAction;
            }
        }

        // Listeners are attached only on a full refresh. They are never detached when the item
        // becomes null, because onViewClicked handles a null item itself.
        if ((dirtyFlags & 0x100L) != 0) {
            containerTop.setOnClickListener(containerClickListener);
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
            iconButton.setOnClickListener(iconClickListener);
            actionButton.setOnClickListener(actionClickListener);
            footerButton.setOnClickListener(footerClickListener);
        }

        // Both views use the same 0x141 mask as the values that feed them, which keeps the two
        // visibilities consistent.
        if ((dirtyFlags & 0x141L) != 0) {
            BindingAdaptersKt.setVisible(containerBottom, footerVisible);
            BindingAdaptersKt.setVisible(footerButton, showRequestAction);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdaptersKt.setVisible(primaryButton, requestPending);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(titleText, name);
            // The tint is applied only on API 21 and above. On older builds the icon keeps its
            // existing tint.
            if (getBuildSdkInt() >= 21) {
                iconButton.setImageTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, levelText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The local variable levelText hides the field of the same name, so this.levelText is
            // needed to reach the view. That view shows the user label, while the subtitle view
            // shows the local levelText.
            TextViewBindingAdapter.setText(this.levelText, ownerName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(statusText, footerText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The URL is passed together with the ic_dragon_accent drawable, which is resolved
            // from the icon button's resources on each call, and the flag true.
            BindingAdaptersKt.loadImageTransformed(iconButton, avatarUrl, getDrawableFromResource(iconButton, R.drawable.ic_dragon_accent), true);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            BindingAdaptersKt.setVisible(infoLayout, actionsEnabled);
        }
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // Every case reads this.item again and does nothing when it is null. An id outside 1 to 6
        // is ignored.
        switch (id) {
            case 1:
                SharedWithMeViewHolder item = this.item;
                boolean notNull = item != null;
                if (notNull) {
                    item.toggleActionsEnabled();
                }
                break;
            case 2:
                SharedWithMeViewHolder item2 = this.item;
                boolean notNull2 = item2 != null;
                if (notNull2) {
                    item2.openSharedCharacter();
                }
                break;
            case 3:
                SharedWithMeViewHolder item3 = this.item;
                boolean notNull3 = item3 != null;
                if (notNull3) {
                    item3.denyShare();
                }
                break;
            case 4:
                SharedWithMeViewHolder item4 = this.item;
                boolean notNull4 = item4 != null;
                if (notNull4) {
                    item4.acceptShare();
                }
                break;
            case 5:
                SharedWithMeViewHolder item5 = this.item;
                boolean notNull5 = item5 != null;
                if (notNull5) {
                    item5.uploadCharacter();
                }
                break;
            case 6:
                SharedWithMeViewHolder item6 = this.item;
                boolean notNull6 = item6 != null;
                if (notNull6) {
                    item6.openUserProfile();
                }
                break;
        }
    }

    static {
        // Leaving both null tells mapBindings that there are no included layouts and no extra
        // views reached only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
