package site.com.br.rpg.listeners;

import android.databinding.a.d;
import android.text.Editable;

/**
 * Tags each editable change with the position fixed at construction before passing it to the
 * handler.
 */
public final class EditableChangeListener implements d.a_2 {

    public interface EditableHandler {
        void onEditableChanged(int position, Editable newValue);
    }

    final EditableHandler handler;
    final int position;

    public EditableChangeListener(EditableHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void a(Editable editable) {
        handler.onEditableChanged(position, editable);
    }
}
