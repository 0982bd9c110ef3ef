/*
 * Keeps a campaign card in step with a SharingWithOthersViewHolder and turns taps on the card into
 * calls on that holder. setViewModel, or a property change reported by the holder, ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, calls only the getters whose masks match, and writes the matching views. Six
 * ViewClickListener objects share this binding as their handler and differ only in the source id
 * that onViewClicked switches on. dirtyFlags is the one piece of state these paths share, and
 * every access to it synchronizes on this.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import site.com.br.rpg.adapters.viewholders.SharingWithOthersViewHolder;
import site.com.br.rpg.demo.R;
import site.com.br.rpg.listeners.ViewClickListener;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButtonAccent;
import site.com.br.rpg.utils.customs.BaseCardView;
import site.com.br.rpg.utils.customs.BaseImageButtom;
import site.com.br.rpg.utils.customs.BaseTextView;

/**
 * Binds one SharingWithOthersViewHolder to a card. Each bit in dirtyFlags marks one source of
 * change, and executeBindings() redraws only the views whose mask shares a bit with it.
 */
public class CampaignBinding extends AddEditEquipmentBinding2 implements ViewClickListener.ViewHandler {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only view table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    
        // views
        private final BaseCardView cardView;
        private final LinearLayout topLayout;
        private final BaseButtonAccent editButton;
        private final BaseButtonAccent deleteButton;
        private final BaseTextView nameView;
        private final BaseTextView summaryView;
        private final BaseTextView levelView;
        private final BaseTextView rankView;
        private final BaseImageButtom imageButton;
        private final LinearLayout bottomLayout;
        private final BaseButtonAccent playButton;
        private final BaseButtonAccent shareButton;
/**
 * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() runs. invalidateAll() then replaces it
 * with 0x80.
 */
private long dirtyFlags = -1;
    
        /**
         * Sets only 0x80, the full-refresh bit. Every mask in executeBindings() contains 0x80, so the next pass
         * reads every getter and also attaches the click listeners.
         */
        @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        
        // requestRebind() schedules executeBindings() rather than running it now, so several
        // changes before the next frame merge into one pass.
        requestRebind();
    }

    /**
     * True while any bit is pending, including bits set during a running executeBindings().
     */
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
        // 162 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell that the variable does not belong here.
        if (162 == variableId) {
            setViewModel((SharingWithOthersViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // ROOT
    public CampaignBinding(android.databinding.DataBindingComponent component,
            View root) {
        // mapBindings collects the card's views into a 12-slot array, and the private constructor
        // reads indexes 0 to 11 from it, so the size must stay one above the highest index used.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private CampaignBinding(android.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        // One observed slot, slot 0, which holds the campaign. onFieldChange(int, Object, int) routes only
        // slot 0.
        super(component, view, 1);

        // views
        this.cardView = (BaseCardView) bindings[0];
        // The tag is only needed so that mapBindings can find the view, so each mapped view has
        // its tag cleared.
        this.cardView.setTag(null);

        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);

        // Indexes follow the layout, not the field order: edit and delete sit at 10 and 11, after
        // play and share at 8 and 9.
        this.editButton = (BaseButtonAccent) bindings[10];
        this.editButton.setTag(null);

        this.deleteButton = (BaseButtonAccent) bindings[11];
        this.deleteButton.setTag(null);

        this.nameView = (BaseTextView) bindings[2];
        this.nameView.setTag(null);

        this.summaryView = (BaseTextView) bindings[3];
        this.summaryView.setTag(null);

        this.levelView = (BaseTextView) bindings[4];
        this.levelView.setTag(null);

        this.rankView = (BaseTextView) bindings[5];
        this.rankView.setTag(null);

        this.imageButton = (BaseImageButtom) bindings[6];
        this.imageButton.setTag(null);

        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);

        this.playButton = (BaseButtonAccent) bindings[8];
        this.playButton.setTag(null);

        this.shareButton = (BaseButtonAccent) bindings[9];
        this.shareButton.setTag(null);


        setRootTag(view);
        // Each listener carries a fixed source id that onViewClicked maps to one holder call: 1
        // topLayout, 2 image button, 3 play, 4 share, 5 edit, 6 delete.
        this.onCardClickListener = new ViewClickListener(this, 1);
        this.onImageClickListener = new ViewClickListener(this, 2);
        this.onEditClickListener = new ViewClickListener(this, 5);
        this.onDeleteClickListener = new ViewClickListener(this, 6);
        this.onPlayClickListener = new ViewClickListener(this, 3);
        this.onShareClickListener = new ViewClickListener(this, 4);
        // Runs after the listeners exist, because the first pass (bit 0x80) attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void setViewModel(SharingWithOthersViewHolder campaign) {
        // Moves the slot-0 change listener from the previous holder to this one, so later property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, campaign);
        this.viewModel = campaign;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so replacing the holder refreshes every view but
            // leaves the click listeners alone, because those need 0x80.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 162 changed.
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                    return onCampaignChanged((SharingWithOthersViewHolder) object, fieldId);
            }
        return false;
    }
    
        private boolean onCampaignChanged(SharingWithOthersViewHolder campaign, int fieldId) {

            // Maps each holder field id to one dirty bit; unlisted ids return false and are
            // ignored. Id 0, which notifyChange() sends for the whole object, sets 0x1, and every
            // mask contains that bit. The others each refresh one view: 242 summaryView (0x2), 220
            // levelView (0x4), 160 rankView (0x8), 132 the image (0x10), 31 bottomLayout (0x20),
            // 74 editButton (0x40).
            switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    case 242: {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    case 220: {
                        synchronized (this) {
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    case 160: {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    case 132: {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    case 31: {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    case 74: {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                }
            return false;
        }
    
        @Override
    protected void executeBindings() {

        // Copying and zeroing the flags under the lock means bits set by another thread during
        // this pass stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharingWithOthersViewHolder campaign = this.viewModel;
        // These defaults apply when campaign is null: the texts are set to null, both visibility
        // calls get false, the tint gets color 0 and the image loader gets a null URL.
        String characterDisplayName = null;
        String requestStatusText = null;
        boolean selected = false;
        String sharedLabel = null;
        boolean exists = false;
        String characterSubtitle = null;
        String characterPhotoUrl = null;
        int iconColorRes = 0;

        // 0xff covers all eight bits. Each getter read below uses the same mask as the view it
        // feeds, so a value is read only when its view will be written.
        if ((dirtyFlags & 0xffL) != 0) {

                    // Example: dirtyFlags = 0x20, from field 31, matches 0xa1 and no other mask,
                    // so only isExpanded() is called and only bottomLayout's visibility is set.
                    if (((dirtyFlags & 0xa1L) != 0) && campaign != null) {
                        // read campaign.isShared()
                        selected = campaign.isExpanded();
                    }

                    if (((dirtyFlags & 0x91L) != 0) && campaign != null) {
                        // read campaign.getCharacterPhotoUrl()
                        characterPhotoUrl = campaign.getCharacterPhotoUrl();
                    }

                    if (((dirtyFlags & 0x85L) != 0) && campaign != null) {
                        // read campaign.getSharedLabel()
                        sharedLabel = campaign.getSharedLabel();
                    }

                    if (((dirtyFlags & 0x89L) != 0) && campaign != null) {
                        // read campaign.getRequestStatusText()
                        requestStatusText = campaign.getRequestStatusText();
                    }

                    // The name and the accent color share mask 0x81, so no field id except 0
                    // refreshes them on its own; they change only with a holder change or a full
                    // refresh.
                    if (((dirtyFlags & 0x81L) != 0) && campaign != null) {
                        // read campaign.getCharacterDisplayName()
                        characterDisplayName = campaign.getCharacterDisplayName();
                        // read campaign.getAccentColor()
                        iconColorRes = campaign.getAccentColor();
                    }

                    if (((dirtyFlags & 0x83L) != 0) && campaign != null) {
                        // read campaign.getCharacterSubtitle()
                        characterSubtitle = campaign.getCharacterSubtitle();
                    }

                    if (((dirtyFlags & 0xc1L) != 0) && campaign != null) {
                        // read campaign.getExists()
                        exists = campaign.getExists();
                    }
                }

        // Only the full refresh attaches the listeners. They are final and read viewModel at click
        // time, so a new holder does not need them attached again.
        if ((dirtyFlags & 0x80L) != 0) {

                    this.topLayout.setOnClickListener(this.onCardClickListener);
                    this.editButton.setOnClickListener(this.onEditClickListener);
                    this.deleteButton.setOnClickListener(this.onDeleteClickListener);
                    this.imageButton.setOnClickListener(this.onImageClickListener);
                    this.playButton.setOnClickListener(this.onPlayClickListener);
                    this.shareButton.setOnClickListener(this.onShareClickListener);
                }

        // editButton's visibility follows getExists(); with a null holder it gets false.
        if ((dirtyFlags & 0xc1L) != 0) {

                    BindingAdaptersKt.setVisible(this.editButton, exists);
                }

        if ((dirtyFlags & 0x81L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, characterDisplayName);
                    // setImageTintList exists only from API 21, so on older devices this branch
                    // updates only the name text.
                    if (getBuildSdkInt() >= 21) {
                        this.imageButton.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(iconColorRes));
                    }
                }

        if ((dirtyFlags & 0x83L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, characterSubtitle);
                }

        if ((dirtyFlags & 0x85L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, sharedLabel);
                }

        if ((dirtyFlags & 0x89L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, requestStatusText);
                }

        if ((dirtyFlags & 0x91L) != 0) {

                    // Passes ic_dragon_accent, resolved from the image button's resources,
                    // together with the URL; how the two are used is up to loadImageTransformed.
                    BindingAdaptersKt.loadImageTransformed(this.imageButton, characterPhotoUrl, getDrawableFromResource(this.imageButton, R.drawable.ic_dragon_accent), true);
                }

        if ((dirtyFlags & 0xa1L) != 0) {

                    BindingAdaptersKt.setVisible(this.bottomLayout, selected);
                }
    }

    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
// The holder is read when the tap happens, so a tap acts on whatever setViewModel last stored;
// with no holder the tap does nothing.
boolean campaignNotNull0 = false ;
SharingWithOthersViewHolder campaign0 = this.viewModel ;


    // Source ids come from the constructor: 5 (edit) calls upload(), 6 (delete) calls
    // sendToUser(), 3 (play) calls blockRequest(), 2 (image) calls returnSelectedCharacter(), 4
    // (share) calls sendRequest(), and 1 (topLayout) calls toggleExpandButton with the tapped
    // view.
    switch(sourceId) {
        case 5: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.uploadCharacter()
            if (campaignNotNull0) {
                campaign0.upload();
            }
        break;
        }
        case 6: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.sendToUser()
            if (campaignNotNull0) {
                campaign0.sendToUser();
            }
        break;
        }
        case 3: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.blockRequest()
            if (campaignNotNull0) {
                campaign0.blockRequest();
            }
        break;
        }
        case 2: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.returnSelectedCharacter()
            if (campaignNotNull0) {
                campaign0.returnSelectedCharacter();
            }
        break;
        }
        case 4: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.sendRequest()
            if (campaignNotNull0) {
                campaign0.sendRequest();
            }
        break;
        }
        case 1: {
            // campaign != null
            campaignNotNull0 = campaign0 != null;
            // campaign.handleClick(view)
            if (campaignNotNull0) {
                campaign0.toggleExpandButton(callbackArg_0);
            }
        break;
        }
    }
    }

    // Listeners
    private final android.view.View.OnClickListener onCardClickListener;
    /**
     * These are assigned once in the constructor, and executeBindings attaches them only on the
     * 0x80 pass.
     */
    private final android.view.View.OnClickListener onImageClickListener;
    private final android.view.View.OnClickListener onEditClickListener;
    private final android.view.View.OnClickListener onDeleteClickListener;
    private final android.view.View.OnClickListener onPlayClickListener;
    private final android.view.View.OnClickListener onShareClickListener;
}
