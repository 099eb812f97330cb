package com.install4j.bundle.entry;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import com.install4j.config.bundle.BundleModules;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One entry of the module selection of a JRE bundle.
 */
public abstract class BundleEntry extends ConfigObject {
    protected BundleEntry(@Nullable ConfigContext context) {
        super(context);
    }

    /**
     * Adds this entry's modules, exclusions and module path elements to the selection.
     */
    public abstract void addTo(@NotNull BundleModules modules);
}
