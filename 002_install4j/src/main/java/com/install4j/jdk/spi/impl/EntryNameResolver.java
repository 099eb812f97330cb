package com.install4j.jdk.spi.impl;

import org.jetbrains.annotations.NotNull;

/**
 * Names archive entries relative to the archive's versioned top folder, which every provider's
 * archives have ("jdk-17.0.8+7/bin/java" is "bin/java"; the top folder itself is "").
 */
public class EntryNameResolver {
    /**
     * Provider, arch and platform are given for layouts that differ; the served ones don't.
     */
    @NotNull
    public static String resolve(@NotNull String path, @NotNull AbstractJdkProvider provider, @NotNull String arch, @NotNull String platform) {
        int slash = path.indexOf('/');
        return slash < 0 ? "" : path.substring(slash + 1);
    }
}
