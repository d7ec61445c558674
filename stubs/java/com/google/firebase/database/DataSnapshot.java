package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for an immutable copy of the data at a location or of a query's result. */
public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** String, Long, Double, Boolean, or a Map of those. */
    public Object getValue() {
        return copy(value);
    }

    /** Children in the order of the query that produced this snapshot (by key otherwise). */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
            }
        }
        return children;
    }

    /** Fills a new T from this value: public fields and setters by name, unknown names ignored. */
    public <T> T getValue(Class<T> type) {
        return type.cast(convert(value, type));
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L
                    : type == double.class ? (Object) 0.0 : type == boolean.class ? (Object) false : null;
        }
        if (type == Object.class || type == Map.class) {
            return copy(value);
        }
        if (type == String.class || type == Boolean.class || type == boolean.class) {
            Class<?> expected = type == String.class ? String.class : Boolean.class;
            if (!expected.isInstance(value)) {
                throw failed(value, type);
            }
            return value;
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (!(value instanceof Number)) {
                throw failed(value, type);
            }
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                // intValue keeps only the low 32 bits, so a stored 3000000000 reads back as
                // -1294967296. Firebase instead throws a DatabaseException for a number outside
                // the int range.
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            return number.doubleValue();
        }
        if (!(value instanceof Map)) {
            throw failed(value, type);
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                String name = entry.getKey();
                Method setter = setter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    field.set(bean, convert(entry.getValue(), field.getType()));
                } catch (NoSuchFieldException unknown) {
                    // Firebase ignores a child with no matching property.
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not map to " + type.getName() + ": " + e);
        }
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                return method;
            }
        }
        return null;
    }

    private static DatabaseException failed(Object value, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
    }

    /** A deep copy; query results keep their order. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = value instanceof LinkedHashMap ? new LinkedHashMap<String, Object>() : new TreeMap<String, Object>(Query.KEY_ORDER);
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }
}
