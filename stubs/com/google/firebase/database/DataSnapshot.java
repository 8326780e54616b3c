/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node of the in-memory tree.
 */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The leaf value, a HashMap of the children by key, or null where there is nothing.
     */
    public Object getValue() {
        return value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(find(value, path));
    }

    /** The node at path below node, or null where there is none. */
    static Object find(Object node, String path) {
        for (String key : DatabaseReference.keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }
}
