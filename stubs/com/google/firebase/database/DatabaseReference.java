// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served here): a path in
// the tree kept on this machine; writes complete at once and the listeners hear of them on the main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.local.LocalBackend;
import com.google.firebase.local.LocalTree;
import java.util.List;

public class DatabaseReference {

    private final List<String> path;

    DatabaseReference(String path) {
        this.path = LocalTree.split(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(join() + "/" + pathString);
    }

    /** Maps and objects are stored as children (an object's fields, as Gson names them); null removes. */
    public Task<Void> setValue(Object value) {
        LocalBackend.get().tree.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalBackend.get().tree.addValueListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalBackend.get().tree.addValueListener(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        LocalBackend.get().tree.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalBackend.get().tree.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        LocalBackend.get().tree.removeListener(path, listener);
    }

    private String join() {
        StringBuilder builder = new StringBuilder();
        for (String segment : path) builder.append('/').append(segment);
        return builder.toString();
    }
}
