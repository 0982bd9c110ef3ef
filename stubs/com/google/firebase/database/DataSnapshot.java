// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served here): an unchanging
// copy of the value at one path of the tree kept on this machine.
package com.google.firebase.database;

import com.google.firebase.local.LocalTree;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    /** key: the last path segment (null at the root); value: a tree value (map of children, String, Long…). */
    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The raw value: a Map of children, String, Long, Double, Boolean, or null when nothing is there. */
    public Object getValue() {
        return value;
    }

    /** The value mapped onto the class through Gson (fields named as the children), or null. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : LocalTree.GSON.fromJson(LocalTree.GSON.toJsonTree(value), valueType);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
