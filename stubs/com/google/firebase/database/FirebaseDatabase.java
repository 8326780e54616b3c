/*
 * Stand-in for Firebase Realtime Database, which no registry serves and whose server can't be had
 * here: one in-memory tree for the whole process, so every screen of one run shares it. Only the
 * members that the app calls exist.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Children by key, in key order; a child is a leaf value or another such map. */
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized DataSnapshot read(String path) {
        return new DataSnapshot(copy(DataSnapshot.find(root, path)));
    }

    /** Sets the value at path, or removes it (and parents left empty) for null. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        // A root path leaves keys empty, so subList throws here, unlike Firebase, which writes at
        // the root.
        List<String> keys = DatabaseReference.keys(path);
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof TreeMap)) {
                if (value == null) {
                    return;
                }
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (TreeMap<String, Object>) child;
        }
        String last = keys.get(keys.size() - 1);
        // Leaves come back exactly as stored, so an Integer stays an Integer. Firebase gives whole
        // numbers back as Long.
        Object stored = store(value);
        if (stored == null) {
            node.remove(last);
            for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                parents.get(i).remove(keys.get(i));
                node = parents.get(i);
            }
        } else {
            node.put(last, stored);
        }
        for (Registration registration : registrations) {
            if (registration.path.startsWith(path + "/") || path.startsWith(registration.path + "/")
                    || path.equals(registration.path)) {
                deliver(registration.path, registration.listener, registration);
            }
        }
    }

    synchronized void register(String path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(path, listener, registration);
    }

    synchronized void unregister(String path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.path.equals(path) && registration.listener == listener) {
                it.remove();
            }
        }
    }

    /**
     * Posts the value at path as it is now to the main looper; a registered listener hears it only
     * while it is still registered.
     */
    void deliver(String path, final ValueEventListener listener, final Registration registration) {
        final DataSnapshot snapshot = read(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (registration != null && !registrations.contains(registration)) {
                        return;
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }

    /** A map is stored as a tree of its own, so later changes to the caller's map don't show. */
    private static Object store(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = store(entry.getValue());
            if (child != null) {
                node.put(String.valueOf(entry.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** Snapshots hold HashMap copies, so readers can't change the tree. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    static class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
