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

    // The tree: a node is a Long, String, Boolean or a Map<String, Object> of child nodes.
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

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
        for (String listened : listeners.values()) {
            before.add(read(listened));
        }
        Map<String, Object> parent = root;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(parent.get(keys[i]) instanceof Map)) {
                parent.put(keys[i], new LinkedHashMap<String, Object>());
            }
            parent = asMap(parent.get(keys[i]));
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            // whole numbers are kept as Long, like the real database
            parent.put(keys[keys.length - 1], value instanceof Integer ? Long.valueOf((Integer) value) : value);
        }
        int i = 0;
        for (Map.Entry<ValueEventListener, String> e : listeners.entrySet()) {
            Object after = read(e.getValue());
            if (!Objects.equals(before.get(i++), after)) {
                post(e.getKey(), after);
            }
        }
    }

    // Registers listener and sends it the current value, as the real database does.
    synchronized void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        post(listener, read(path));
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    // Events arrive later on the main thread, as with the real database (under Robolectric: when the
    // main looper runs).
    private void post(ValueEventListener listener, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    // A copy of the value at path; an empty branch reads as null.
    private Object read(String path) {
        Object node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? asMap(node).get(key) : null;
        }
        return node instanceof Map ? (asMap(node).isEmpty() ? null : new LinkedHashMap<>(asMap(node))) : node;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }
}
