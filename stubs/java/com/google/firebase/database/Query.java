package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for a Realtime Database query: children ordered by a child's value or by key, then
 * kept between the bounds and cut to the last ones, by Firebase's documented ordering rules.
 */
public class Query {

    /** Keys that are 32-bit integers come first, in numeric order, then the others as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private static final Object NONE = new Object();

    final FirebaseDatabase database;
    final List<String> path;
    private boolean ordered;
    private String orderChild;
    private Object start, end;
    private int limitLast;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(database, path);
        // Bounds or a limit set without any orderBy call order by key here, while Firebase orders
        // such a query by priority.
        query.ordered = true;
        query.orderChild = orderChild;
        query.start = start;
        query.end = end;
        query.limitLast = limitLast;
        return query;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        // A second orderBy call replaces the first here, while Firebase throws
        // IllegalArgumentException when a query is ordered twice.
        query.orderChild = child;
        return query;
    }

    public Query orderByKey() {
        Query query = copy();
        query.orderChild = null;
        return query;
    }

    public Query startAt(String value) {
        return bounded(value, false);
    }

    public Query startAt(double value) {
        return bounded(value, false);
    }

    public Query endAt(String value) {
        return bounded(value, true);
    }

    public Query endAt(double value) {
        return bounded(value, true);
    }

    public Query equalTo(String value) {
        // A bound set before is silently replaced here, while Firebase throws
        // IllegalArgumentException when startAt, endAt or equalTo sets a bound that is already
        // set.
        return bounded(value, false).bounded(value, true);
    }

    public Query equalTo(double value) {
        return bounded(value, false).bounded(value, true);
    }

    private Query bounded(Object value, boolean isEnd) {
        Query query = copy();
        if (isEnd) {
            query.end = value;
        } else {
            query.start = value;
        }
        return query;
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.limitLast = limit;
        return query;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        new Registration(listener, false).post();
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Registration(listener, true).post();
    }

    public void removeEventListener(ValueEventListener listener) {
        for (Registration registration : new ArrayList<>(database.registrations)) {
            if (registration.listener == listener) {
                registration.remove();
            }
        }
    }

    DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** The current value this query sees, copied so later writes do not change it. */
    @SuppressWarnings("unchecked")
    private Object evaluate() {
        Object node = DataSnapshot.copy(database.get(path));
        if (!ordered || !(node instanceof Map)) {
            return node;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int byValue = orderChild == null ? 0 : compareValues(sortValue(a), sortValue(b));
                return byValue != 0 ? byValue : KEY_ORDER.compare(a.getKey(), b.getKey());
            }
        });
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> child : children) {
            Object value = orderChild == null ? child.getKey() : sortValue(child);
            if ((start == null || compareValues(value, start) >= 0) && (end == null || compareValues(value, end) <= 0)) {
                kept.add(child);
            }
        }
        // A limit of zero or less means no limit here, while Firebase's limitToLast throws
        // IllegalArgumentException for a limit that is not positive.
        if (limitLast > 0 && kept.size() > limitLast) {
            kept = kept.subList(kept.size() - limitLast, kept.size());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : kept) {
            result.put(child.getKey(), child.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    @SuppressWarnings("unchecked")
    private Object sortValue(Map.Entry<String, Object> child) {
        return child.getValue() instanceof Map ? ((Map<String, Object>) child.getValue()).get(orderChild) : null;
    }

    /** Firebase order: null, false, true, numbers, strings, then objects. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        } else if (value instanceof Number) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One listener on this query; it hears the current value, then each change of it. */
    class Registration {
        final ValueEventListener listener;
        private final boolean single;
        private Object last = NONE;

        Registration(ValueEventListener listener, boolean single) {
            this.listener = listener;
            this.single = single;
            database.registrations.add(this);
        }

        void post() {
            FirebaseDatabase.onMainThread(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }

        private void deliver() {
            if (!database.registrations.contains(this)) {
                return;
            }
            Object value = evaluate();
            if (last != NONE && Objects.equals(last, value)) {
                return;
            }
            last = value;
            if (single) {
                remove();
            }
            listener.onDataChange(new DataSnapshot(getRef(), value));
        }

        void remove() {
            database.registrations.remove(this);
        }
    }
}
