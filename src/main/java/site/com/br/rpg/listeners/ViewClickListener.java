/*
 * Turns a View click into a call on a ViewHandler carrying the position captured at construction,
 * letting one handler tell apart clicks from many list items.
 */
package site.com.br.rpg.listeners;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public interface ViewHandler {
        void onViewClicked(int position, View v);
    }

    final ViewHandler listener;
    final int position;

    public ViewClickListener(ViewHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onViewClicked(position, v);
    }
}
