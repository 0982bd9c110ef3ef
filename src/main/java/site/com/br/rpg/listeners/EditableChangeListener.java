/*
 * Adapts a data-binding after-text-changed callback into a call on an EditableHandler, tagging
 * each edit with the position fixed at construction so one handler can serve many rows.
 */
package site.com.br.rpg.listeners;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

public final class EditableChangeListener implements TextViewBindingAdapter.AfterTextChanged {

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
    public void afterTextChanged(Editable editable) {
        handler.onEditableChanged(position, editable);
    }
}
