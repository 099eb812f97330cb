/*
 * Describes a downloadable JDK release: per-OS download URL and file name, a config key, supported
 * platforms and Java version, with a jmods URL that defaults to null.
 */
package com.install4j.jdk.spi;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JdkReleaseNode extends JdkNode {
    @Nullable
    String getDownloadUrl(String os);

    /**
     * Implementations without separate jmods archives can rely on this default and report no URL
     * for every OS.
     */
    @Nullable
    default String getJmodsUrl(String os) {
        return null;
    }

    @Nullable
    String getFileName(@NotNull String os);

    @NotNull
    String getConfigKey();

    @NotNull
    List<String> getPlatforms();

    @NotNull
    String getJavaVersion();
}
