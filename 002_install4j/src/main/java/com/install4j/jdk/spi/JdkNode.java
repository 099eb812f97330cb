package com.install4j.jdk.spi;

import org.jetbrains.annotations.NotNull;

/**
 * An entry in the lists of JDK releases.
 */
public interface JdkNode {
    @NotNull
    String getDisplayName();
}
