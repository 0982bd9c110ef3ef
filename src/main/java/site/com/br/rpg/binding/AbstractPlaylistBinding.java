/*
 * Base binding for a Playlist card that exposes the add button handed to its constructor and keeps
 * the playlist that subclasses store through setPlaylist.
 */
package site.com.br.rpg.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import site.com.br.rpg.adapters.viewholders.Playlist;
import site.com.br.rpg.utils.customs.BaseButton;

public abstract class AbstractPlaylistBinding extends ViewDataBinding {
        public final BaseButton addButton;

    protected AbstractPlaylistBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BaseButton addButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; subclasses pass in the view they mapped for it.
        this.addButton = addButton;
    }

        public abstract void setPlaylist(Playlist playlist);

        public Playlist getPlaylist() {
            return playlist;
        }

    protected Playlist playlist;
}
