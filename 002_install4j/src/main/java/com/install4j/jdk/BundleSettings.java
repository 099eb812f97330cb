package com.install4j.jdk;

import com.install4j.bundle.entry.BundleEntry;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.List;

/**
 * What a JRE bundle is made of and where it goes.
 */
public interface BundleSettings extends SettingsProvider {
    @NotNull
    File getJreHome();

    @Nullable
    File getOutputDirectory();

    /**
     * The version in the bundle file name; null for the version of the JRE.
     */
    @Nullable
    String getVersion();

    /**
     * A custom id appended to the bundle file name; null or empty for none.
     */
    @Nullable
    String getId();

    /**
     * A packed bundle holds a compressed runtime image.
     */
    boolean isPacked();

    /**
     * A silent task reports no progress.
     */
    boolean isSilent();

    /**
     * The provider of the JDK whose tools make the bundle when the JRE home has no jlink.
     */
    @NotNull
    String getJdkProviderId();

    /**
     * Asked only when the JRE home has no jlink.
     */
    @NotNull
    String getJdkRelease();

    @NotNull
    List<BundleEntry> getModuleSpecs();

    @NotNull
    String getPlatformName();

    @NotNull
    String getJreVersion();
}
