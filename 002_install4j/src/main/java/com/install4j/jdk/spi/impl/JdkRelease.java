/*
 * Holds one release's names and version plus a map from platform name to its download URL and file
 * name. addDownload fills the map while a provider's release list is read. The getters return null
 * for a platform without a download, which installRelease turns into an IOException.
 */
package com.install4j.jdk.spi.impl;

import com.install4j.jdk.spi.JdkReleaseNode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JDK release of a provider with its download per platform ("os-arch").
 */
public class JdkRelease implements JdkReleaseNode {
    private final String displayName;
    private final String configKey;
    private final String javaVersion;
    /**
     * Insertion ordered; each value is {url, fileName}, read back by index 0 and 1.
     */
    private final Map<String, String[]> downloads = new LinkedHashMap<>();

    public JdkRelease(@NotNull String displayName, @NotNull String configKey, @NotNull String javaVersion) {
        this.displayName = displayName;
        this.configKey = configKey;
        this.javaVersion = javaVersion;
    }

    public void addDownload(@NotNull String os, @NotNull String downloadUrl, @NotNull String fileName) {
        // Adding the same os again replaces its pair but keeps its original place in the order.
        downloads.put(os, new String[] {downloadUrl, fileName});
    }

    @NotNull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public String getDownloadUrl(String os) {
        String[] download = downloads.get(os);
        return download == null ? null : download[0];
    }

    @Nullable
    @Override
    public String getFileName(@NotNull String os) {
        String[] download = downloads.get(os);
        return download == null ? null : download[1];
    }

    @NotNull
    @Override
    public String getConfigKey() {
        return configKey;
    }

    @NotNull
    @Override
    public List<String> getPlatforms() {
        // A copy, so callers can't change the map's keys through it.
        return new ArrayList<>(downloads.keySet());
    }

    @NotNull
    @Override
    public String getJavaVersion() {
        return javaVersion;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
