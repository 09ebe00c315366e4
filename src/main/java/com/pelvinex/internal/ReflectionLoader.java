package com.pelvinex.internal;

/**
 * Loads a class by name for reflective calls.
 */
final class ReflectionLoader {
    private ReflectionLoader() {
    }

    static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
