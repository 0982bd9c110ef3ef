/*
 * Shows a Playlist as a card: the playlist's accent color fills the icon view's background, and
 * the add button gets its left drawable once. setPlaylist, or a playlist change with field id 0,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock and
 * writes the views whose masks match.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.Playlist;
import site.com.br.rpg.utils.binding.BindingAdaptersKt;
import site.com.br.rpg.utils.customs.BaseButton;
import site.com.br.rpg.utils.customs.BaseCardView;

/**
 * Binds a Playlist to a card with an add button and an icon view. Bit 0x1 is a playlist change,
 * and 0x2 is the full refresh set by invalidateAll().
 */
public class PlaylistItemBinding extends AbstractPlaylistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    
        // views
        private final BaseCardView cardView;
        private final View iconView;
/**
 * Every bit set, so hasPendingBindings() is true before invalidateAll() replaces it with 0x2.
 */
private long dirtyFlags = -1;
    
        @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is in both masks, so the first pass sets the add button's drawable and the icon
            // color together.
            dirtyFlags = 2;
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
        // Only variable id 162 is handled; other ids return false.
        if (162 == variableId) {
            setPlaylist((Playlist) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // ROOT
    public PlaylistItemBinding(android.databinding.DataBindingComponent component,
            View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private PlaylistItemBinding(android.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        // One observed slot, for the playlist. bindings[2] is passed up as addButton, and the base
        // class keeps it in its public final field, so its tag is cleared through that field
        // below.
        super(component, view, 1
            , (BaseButton) bindings[2]
            );

        // views
        this.addButton.setTag(null);

        this.cardView = (BaseCardView) bindings[0];
        this.cardView.setTag(null);

        this.iconView = (View) bindings[1];
        this.iconView.setTag(null);


        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setPlaylist(Playlist playlist) {
        // Slot 0 follows the new playlist so that its later changes reach onPlaylistChanged.
        updateRegistration(0, playlist);
        this.playlist = playlist;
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
                    return onPlaylistChanged((Playlist) object, fieldId);
            }
        return false;
    }
    
        private boolean onPlaylistChanged(Playlist playlist, int fieldId) {

            // Only field id 0 is handled; any other id returns false and leaves the views as they
            // are.
            switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                }
            return false;
        }
    
        @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Playlist playlist = this.playlist;
        int playlistIconRes = 0;

        // Example: a playlist change gives 0x1, which matches 0x3 but not 0x2, so the color is
        // read again and applied while the add button's drawable is left alone. A null playlist
        // leaves the color at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (playlist != null) {
                        // read playlist.getIconRes()
                        playlistIconRes = playlist.getAccentColor();
                    }
                }

        if ((dirtyFlags & 0x2L) != 0) {

                    BindingAdaptersKt.setDrawableLeftByName(this.addButton, "ic_playlist_add_accent");
                }

        if ((dirtyFlags & 0x3L) != 0) {

                    // The color int becomes a drawable for iconView's background.
                    android.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, android.databinding.adapters.Converters.convertColorToDrawable(playlistIconRes));
                }
    }
}
