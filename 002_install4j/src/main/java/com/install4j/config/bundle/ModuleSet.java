package com.install4j.config.bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Predefined sets of JDK modules for a JRE bundle.
 */
public enum ModuleSet {
    /** java.base only */
    MIN,
    /** the java.* modules and the jdk.* modules of a classic JRE, without development tools */
    JRE,
    /** every module of the JDK */
    ALL;

    private static final Set<String> JRE_JDK_MODULES = Set.of(
            "jdk.accessibility", "jdk.charsets", "jdk.crypto.cryptoki", "jdk.crypto.ec", "jdk.dynalink",
            "jdk.httpserver", "jdk.jfr", "jdk.jsobject", "jdk.localedata", "jdk.management", "jdk.management.agent",
            "jdk.management.jfr", "jdk.naming.dns", "jdk.naming.rmi", "jdk.net", "jdk.nio.mapmode", "jdk.sctp",
            "jdk.security.auth", "jdk.security.jgss", "jdk.unsupported", "jdk.unsupported.desktop", "jdk.xml.dom",
            "jdk.zipfs");

    /**
     * The set for its command-line name ("min", "jre", "all"), or null.
     */
    @Nullable
    public static ModuleSet forName(@NotNull String name) {
        for (ModuleSet moduleSet : values()) {
            if (moduleSet.name().toLowerCase(Locale.ENGLISH).equals(name)) {
                return moduleSet;
            }
        }
        return null;
    }

    /**
     * The modules of this set among the modules of a JDK.
     */
    @NotNull
    public List<String> select(@NotNull Collection<String> jdkModules) {
        List<String> result = new ArrayList<>();
        for (String module : jdkModules) {
            boolean selected = switch (this) {
                case MIN -> module.equals("java.base");
                case JRE -> module.startsWith("java.") || JRE_JDK_MODULES.contains(module);
                case ALL -> true;
            };
            if (selected) {
                result.add(module);
            }
        }
        return result;
    }
}
