package com.ejt.internal.util;

import java.security.CodeSource;

/**
 * Where a class was loaded from.
 */
public class ClassInfo {
    private final Class<?> type;

    private ClassInfo(Class<?> type) {
        this.type = type;
    }

    public static ClassInfo of(Class<?> type) {
        return new ClassInfo(type);
    }

    /**
     * True when the class comes from a class directory rather than a jar file.
     */
    public boolean isRunningFromClasses() {
        CodeSource source = type.getProtectionDomain().getCodeSource();
        return source != null && source.getLocation() != null && source.getLocation().getPath().endsWith("/");
    }
}
