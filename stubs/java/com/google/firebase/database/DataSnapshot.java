// Stand-in for Firebase Realtime Database (not served here): a copy of the value at a path of the local
// in-memory tree. Only the members this app calls. getValue(Class) maps a branch onto the public fields
// of the class by name, as the real database does for plain classes.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    // null when there is no data at the path.
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(convert(value, valueType));
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        // Unlike Firebase, a number converts only to Long or to its own class. A number of another
        // type, such as int, throws IllegalArgumentException here.
        if (value instanceof Number && type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type.isInstance(value)) {
            return value;
        }
        if (value instanceof Map) {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object bean = constructor.newInstance();
                for (Field field : type.getFields()) {
                    Object child = FirebaseDatabase.asMap(value).get(field.getName());
                    if (child != null && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(bean, convert(child, field.getType()));
                    }
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot map data onto " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("Cannot convert " + value.getClass().getSimpleName()
                + " to " + type.getName());
    }
}
