/*
 * Collects the modules for jlink from a list of bundle entries; the constructor lets each entry
 * add itself through addTo, in list order. The nested spec classes write into this object's shared
 * sets and list: chosen module names, excluded names, and jmod files for the module path, where
 * each jmod also adds its module name. getModules subtracts the exclusions only when asked, so an
 * exclusion removes a module whatever its position in the list.
 */
package com.install4j.config.bundle;

import com.common.config.ConfigContext;
import com.install4j.bundle.entry.BundleEntry;
import com.install4j.jdk.JreUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The modules of a JRE bundle, collected from its entries: the modules jlink adds, and the jmod
 * files and directories it needs on the module path beside the JDK's own modules.
 */
public class BundleModules {
    /**
     * Module names of the JDK, which ModuleSetSpec filters through its set.
     */
    private final Collection<String> jdkModules;
    /**
     * Insertion-ordered without duplicates, so a module chosen twice appears once, at its first
     * position.
     */
    private final Set<String> modules = new LinkedHashSet<>();
    private final Set<String> excluded = new HashSet<>();
    private final List<File> modulePath = new ArrayList<>();

    public BundleModules(@NotNull Collection<String> jdkModules, @NotNull List<BundleEntry> entries) {
        this.jdkModules = jdkModules;
        for (BundleEntry entry : entries) {
            entry.addTo(this);
        }
    }

    /**
     * The selected modules without the excluded ones.
     */
    @NotNull
    public Set<String> getModules() {
        // A new set on each call; "java.desktop" both added and excluded is left out.
        Set<String> result = new LinkedHashSet<>(modules);
        result.removeAll(excluded);
        return result;
    }

    @NotNull
    public List<File> getModulePath() {
        // The live list, not a copy.
        return modulePath;
    }

    private void addJmod(File jmod) {
        modulePath.add(jmod);
        modules.add(JreUtils.getModuleName(jmod));
    }

    public static class ModuleSetSpec extends BundleEntry {
        /**
         * Defaults to the JRE set.
         */
        private ModuleSet moduleSet = ModuleSet.JRE;

        public ModuleSetSpec(@Nullable ConfigContext context) {
            super(context);
        }

        public void setModuleSet(@NotNull ModuleSet moduleSet) {
            this.moduleSet = moduleSet;
        }

        @Override
        public void addTo(@NotNull BundleModules modules) {
            modules.modules.addAll(moduleSet.select(modules.jdkModules));
        }
    }

    public static class ModuleSpec extends BundleEntry {
        private String moduleName = "";
        private boolean excluded;

        public ModuleSpec(@Nullable ConfigContext context) {
            super(context);
        }

        public void setModuleName(@NotNull String moduleName) {
            this.moduleName = moduleName;
        }

        public void setExcluded(boolean excluded) {
            this.excluded = excluded;
        }

        /**
         * Adds the name to either the excluded names or the chosen names, never both.
         */
        @Override
        public void addTo(@NotNull BundleModules modules) {
            (excluded ? modules.excluded : modules.modules).add(moduleName);
        }
    }

    public static class JmodFileSpec extends BundleEntry {
        private String path = "";

        public JmodFileSpec(@Nullable ConfigContext context) {
            super(context);
        }

        public void setPath(@NotNull String path) {
            this.path = path;
        }

        @Override
        public void addTo(@NotNull BundleModules modules) {
            modules.addJmod(new File(path));
        }
    }

    /**
     * All jmod files of a directory.
     */
    public static class JmodDirSpec extends BundleEntry {
        private String path = "";

        public JmodDirSpec(@Nullable ConfigContext context) {
            super(context);
        }

        public void setPath(@NotNull String path) {
            this.path = path;
        }

        @Override
        public void addTo(@NotNull BundleModules modules) {
            // Only names ending in ".jmod"; a path that is not a readable directory gives null and
            // adds nothing.
            File[] jmods = new File(path).listFiles((dir, name) -> name.endsWith(".jmod"));
            if (jmods != null) {
                // Sorted by path, so the module path and module order do not depend on listing
                // order.
                Arrays.sort(jmods);
                for (File jmod : jmods) {
                    modules.addJmod(jmod);
                }
            }
        }
    }
}
