package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (not served by any registry): the whole tree lives
 * in memory for the process. Writes apply at once; listeners hear on the main thread, after the
 * code that registered them or wrote returns, and only when their value changed.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root node: a map of child name to a String, Long, Double, Boolean or another map. */
    Map<String, Object> root = new TreeMap<>(Query.KEY_ORDER);
    final List<Query.Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    Object get(List<String> path) {
        Object node = root;
        for (String name : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(name);
        }
        return node;
    }

    /** Replaces the node at path (null removes it, and parents left empty go with it). */
    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof Map ? (Map<String, Object>) value : new TreeMap<String, Object>(Query.KEY_ORDER);
        } else {
            Map<String, Object> parent = root;
            for (String name : path.subList(0, path.size() - 1)) {
                Object next = parent.get(name);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return;
                    }
                    next = new TreeMap<String, Object>(Query.KEY_ORDER);
                    parent.put(name, next);
                }
                parent = (Map<String, Object>) next;
            }
            if (value == null) {
                parent.remove(path.get(path.size() - 1));
                prune(root, path, 0);
            } else {
                parent.put(path.get(path.size() - 1), value);
            }
        }
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            registration.post();
        }
    }

    @SuppressWarnings("unchecked")
    private static void prune(Map<String, Object> node, List<String> path, int depth) {
        if (depth >= path.size() - 1) {
            return;
        }
        Object child = node.get(path.get(depth));
        if (child instanceof Map) {
            prune((Map<String, Object>) child, path, depth + 1);
            if (((Map<String, Object>) child).isEmpty()) {
                node.remove(path.get(depth));
            }
        }
    }

    static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
