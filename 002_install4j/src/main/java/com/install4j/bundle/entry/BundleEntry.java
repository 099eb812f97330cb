package com.install4j.bundle.entry;

import com.common.config.ConfigContext;
import com.install4j.config.bundle.BundleModules;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One entry of the module selection of a JRE bundle.
 */
public abstract class BundleEntry {
    private final ConfigContext context;

    protected BundleEntry(@Nullable ConfigContext context) {
        this.context = context;
    }

    /**
     * Adds this entry's modules, exclusions and module path elements to the selection.
     */
    public abstract void addTo(@NotNull BundleModules modules);
}
