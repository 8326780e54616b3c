/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path into the in-memory tree of
 * FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private static long lastPushTime;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = String.join("/", keys(path));
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * A child under a new key; keys are unique and sort in the order they were made.
     */
    public DatabaseReference push() {
        // Keys here are a dash and the millisecond time, bumped by one on a clash, as sixteen
        // digits. Firebase's push IDs are twenty characters, with random characters after the time
        // part.
        long key;
        synchronized (DatabaseReference.class) {
            key = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            lastPushTime = key;
        }
        return child(String.format("-%016d", key));
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(path, listener, null);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }
}
