// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not served here.
// Only the members this app calls. It is a local, in-memory database tree of this process: nothing is
// stored on disk or sent to a server, and no FirebaseApp or google-services.json is needed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // The tree: a node is a Long, Double, String, Boolean or a Map<String, Object> of child nodes.
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    // Stores value at path (null removes it) and notifies the listeners whose value changed.
    synchronized void write(String path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Registration r : registrations) {
            before.add(read(r.path));
        }
        Object node = normalize(value);
        if (path.isEmpty()) {
            root.clear();
            if (node instanceof Map) {
                root.putAll(asMap(node));
            }
        } else {
            Map<String, Object> parent = root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = parent.get(keys[i]);
                if (!(child instanceof Map)) {
                    if (node == null) {
                        return;
                    }
                    child = new LinkedHashMap<String, Object>();
                    parent.put(keys[i], child);
                }
                parent = asMap(child);
            }
            if (node == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                parent.put(keys[keys.length - 1], node);
            }
        }
        for (int i = 0; i < registrations.size(); i++) {
            Registration r = registrations.get(i);
            Object after = read(r.path);
            if (!Objects.equals(before.get(i), after)) {
                post(r.listener, after);
            }
        }
    }

    // Registers listener and sends it the current value, as the real database does.
    synchronized void listen(String path, ValueEventListener listener) {
        registrations.add(new Registration(path, listener));
        post(listener, read(path));
    }

    // Events arrive later on the main thread, as with the real database (under Robolectric: when the
    // main looper runs).
    private void post(ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    // A copy of the value at path; empty branches read as null.
    private Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                node = node instanceof Map ? asMap(node).get(key) : null;
            }
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : asMap(node).entrySet()) {
            Object child = copy(e.getValue());
            if (child != null) {
                result.put(e.getKey(), child);
            }
        }
        return result.isEmpty() ? null : result;
    }

    // Numbers are kept as Long or Double, like the real database.
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    result.put(String.valueOf(e.getKey()), child);
                }
            }
            return result.isEmpty() ? null : result;
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
