// Stand-in internals, with no counterpart in the Firebase libraries (not served here): the Realtime Database
// of this machine. A tree of values (maps of children, String, Long, Double, Boolean) addressed by path, and
// the value and child listeners registered on its paths, told on the main thread as the real client does.
package com.google.firebase.local;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps one in-memory tree whose inner nodes are TreeMaps sorted by KEY_ORDER, with a write
 * pruning any map left empty, so a missing path and null are the same. A set normalizes the value,
 * records the current data of every registration whose path is an ancestor or descendant of the
 * written path, rebuilds the branch with setAt, then compares before and after for each one. Value
 * listeners fire only when their data differs. Child listeners get removals first, then additions
 * and changes in key order, each with the preceding key. Registering posts the current data at
 * once, and every callback goes through LocalBackend.post and is skipped if the registration was
 * removed before it ran. Reads hand out copies of the maps, so callers cannot alter the tree.
 */
public final class LocalTree {

    /** Firebase's child order: keys that are 32-bit integers first, by value, then the others by text. */
    public static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    public static final Gson GSON = new Gson();

    private static final class Registration {
        final List<String> path;
        final Object listener;

        Registration(List<String> path, Object listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    LocalTree() {
    }

    public static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /**
     * Turns what the app writes into tree values the way the client would serialise it: maps and objects
     * (their fields, through Gson) become maps of children, lists become children "0", "1"…, whole numbers
     * become Long, null and empty maps become nothing.
     */
    public static Object normalize(Object value) {
        // Gson writes every non-transient field, private ones included, whereas the real client
        // maps an object through its public getters and public fields, so objects can be stored
        // with other children here.
        return value == null ? null : fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            int index = 0;
            for (JsonElement item : element.getAsJsonArray()) {
                Object child = fromJson(item);
                if (child != null) map.put(String.valueOf(index), child);
                index++;
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        Number number = primitive.getAsNumber();
        double asDouble = number.doubleValue();
        long asLong = number.longValue();
        return asDouble == (double) asLong ? (Object) asLong : (Object) asDouble;
    }

    /** A copy of the value at the path, or null. */
    public synchronized Object get(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    public Object get(String path) {
        return get(split(path));
    }

    /** Sets (null: removes) the value at the path, then tells the listeners whose data changed. */
    public synchronized void set(List<String> path, Object value) {
        Object normalized = normalize(value);
        List<Registration> affected = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                affected.add(registration);
                before.add(get(registration.path));
            }
        }
        root = setAt(root, path, 0, normalized);
        for (int i = 0; i < affected.size(); i++) {
            Registration registration = affected.get(i);
            Object after = get(registration.path);
            if (registration.listener instanceof ValueEventListener) {
                if (!Objects.equals(before.get(i), after)) postValue(registration, after);
            } else {
                postChildChanges(registration, before.get(i), after);
            }
        }
    }

    public void set(String path, Object value) {
        set(split(path), value);
    }

    public synchronized void addValueListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener);
        if (!once) registrations.add(registration);
        final DataSnapshot snapshot = new DataSnapshot(key(path), get(path));
        final ValueEventListener target = listener;
        if (once) {
            LocalBackend.post(new Runnable() {
                @Override
                public void run() {
                    target.onDataChange(snapshot);
                }
            });
        } else {
            postValue(registration, snapshot.getValue());
        }
    }

    public synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        postChildChanges(registration, null, get(path));
    }

    public synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) registrations.remove(i);
        }
    }

    private synchronized boolean isActive(Registration registration) {
        return registrations.contains(registration);
    }

    private void postValue(final Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(key(registration.path), value);
        LocalBackend.post(new Runnable() {
            @Override
            public void run() {
                if (isActive(registration)) ((ValueEventListener) registration.listener).onDataChange(snapshot);
            }
        });
    }

    private void postChildChanges(final Registration registration, Object before, Object after) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> now = after instanceof Map ? (Map<?, ?>) after : Collections.emptyMap();
        final ChildEventListener listener = (ChildEventListener) registration.listener;
        for (Map.Entry<?, ?> entry : old.entrySet()) {
            if (!now.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
                LocalBackend.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActive(registration)) listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<?, ?> entry : now.entrySet()) {
            final boolean added = !old.containsKey(entry.getKey());
            if (added || !Objects.equals(old.get(entry.getKey()), entry.getValue())) {
                final DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
                final String previousKey = previous;
                LocalBackend.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActive(registration)) return;
                        if (added) listener.onChildAdded(snapshot, previousKey);
                        else listener.onChildChanged(snapshot, previousKey);
                    }
                });
            }
            previous = (String) entry.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>(KEY_ORDER);
        Object child = setAt(map.get(path.get(index)), path, index + 1, value);
        if (child == null) map.remove(path.get(index));
        else map.put(path.get(index), child);
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            map.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return map;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) return null;
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException tooLarge) {
            return null;
        }
    }
}
