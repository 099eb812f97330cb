/*
 * Runs the bundle compiler task against a Java home through an inner class that is both its
 * callback and its settings. The first test links modules from the running JVM and reads the
 * resulting gzip tar for its file modes, its release file and excluded files. The second test
 * checks that a failing jlink and an unknown JDK provider both end in a fatal error, and that no
 * bundle is then created.
 */
package com.install4j.compiler.bundle;

import com.install4j.bundle.entry.BundleEntry;
import com.install4j.config.bundle.BundleModules;
import com.install4j.config.bundle.ModuleSet;
import com.install4j.jdk.BundleSettings;
import com.install4j.jdk.JreUtils;
import com.install4j.jdk.ProgressSink;
import com.install4j.jdk.SettingsProvider;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class CompilerTaskTest {
    @TempDir
    File dir;

    /**
     * Calls back the way the createbundle command does, recording the results.
     */
    private class Task implements CompilerCallback, BundleSettings {
        /**
         * Defaults to the running JVM's home. The second test replaces it with a bare directory
         * that has no jlink.
         */
        File jreHome = new File(System.getProperty("java.home"));
        /**
         * Read by the task through getModuleSpecs; the tests add a module set and single modules
         * in order.
         */
        List<BundleEntry> specs = new ArrayList<>();
        /**
         * Set by onBundleCreated, while fatalError is set by onFatalError. A write error or any
         * other error fails the test at once.
         */
        File created;
        String fatalError;

        @Override public ProgressSink getProgressListener() {
            return new ProgressSink() {
                @Override public void setStatus(String message) {}
                @Override public void setPercent(int percent) {}
            };
        }
        /**
         * Rejects every path containing "legal". The first test checks that no file, as opposed to
         * directory, under legal/ lands in the archive.
         */
        @Override public boolean acceptFile(File file) { return !file.getPath().contains("legal"); }
        @Override public void onBundleCreated(File bundleFile) { created = bundleFile; }
        @Override public void onWriteError(Throwable e, File bundleFile) { fail(e); }
        @Override public void onFatalError(String message) { fatalError = message; }
        @Override public void onError(Throwable e) { fail(e); }
        @Override public File getJreHome() { return jreHome; }
        @Override public File getOutputDirectory() { return dir; }
        /**
         * With no version and the id "test", the bundle name ends in _test.tar.gz.
         */
        @Override public String getVersion() { return null; }
        @Override public String getId() { return "test"; }
        @Override public boolean isPacked() { return false; }
        @Override public boolean isSilent() { return false; }
        /**
         * No provider has this id, which produces the fatal message in the second test.
         */
        @Override public String getJdkProviderId() { return "Nobody"; }
        @Override public String getJdkRelease() { return "jdk-17"; }
        @Override public List<BundleEntry> getModuleSpecs() { return specs; }
        @Override public String getPlatformName() { return JreUtils.getPlatformName(); }
        @Override public String getJreVersion() { return JreUtils.getJavaVersion(jreHome); }
        @Override public SettingsProvider getSettings() { return this; }

        void addModule(String name, boolean excluded) {
            BundleModules.ModuleSpec spec = new BundleModules.ModuleSpec(null);
            spec.setModuleName(name);
            spec.setExcluded(excluded);
            specs.add(spec);
        }
    }

    @Test
    void linksSelectedModulesIntoBundle() throws Exception {
        // Adds the MIN set and java.logging, then java.xml, which is excluded right after. The
        // release file lists only java.base and java.logging, so the later exclusion cancels
        // java.xml.
        Task task = new Task();
        BundleModules.ModuleSetSpec set = new BundleModules.ModuleSetSpec(null);
        set.setModuleSet(ModuleSet.MIN);
        task.specs.add(set);
        task.addModule("java.logging", false);
        task.addModule("java.xml", false);
        task.addModule("java.xml", true);
        new CompilerTask(task).run();

        assertNull(task.fatalError);
        // Platform name, "-", the running java.version, "_", the id, ".tar.gz".
        assertEquals(new File(dir, JreUtils.getPlatformName() + "-" + System.getProperty("java.version") + "_test.tar.gz"), task.created);
        Map<String, TarArchiveEntry> entries = new HashMap<>();
        String release = null;
        try (TarArchiveInputStream in = new TarArchiveInputStream(new GzipCompressorInputStream(new FileInputStream(task.created)))) {
            for (TarArchiveEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), entry);
                if (entry.getName().equals("release")) {
                    // The stream is positioned on this entry, so readAllBytes reads just its
                    // content.
                    release = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        // Octal 0100755 is a regular file with rwxr-xr-x, so the java launcher keeps its
        // executable bits.
        assertEquals(0100755, entries.get("bin/java").getMode());
        assertTrue(release.contains("MODULES=\"java.base java.logging\""), release);
        assertTrue(entries.keySet().stream().noneMatch(name -> name.startsWith("legal/") && !name.endsWith("/")));
    }

    @Test
    void jlinkAndProviderErrorsAreFatal() throws Exception {
        Task task = new Task();
        // jlink cannot resolve an unknown module, and the fatal message is expected to start with
        // "jlink failed".
        task.addModule("no.such.module", false);
        new CompilerTask(task).run();
        assertTrue(task.fatalError.startsWith("jlink failed"), task.fatalError);

        // a JRE without jlink needs a JDK release of a provider
        task.jreHome = new File(dir, "jre");
        // The fake JRE has a bin directory without jlink and a release file with a Java version.
        // The task then looks up the provider "Nobody", finds none, reports it as fatal and
        // creates no bundle.
        new File(task.jreHome, "bin").mkdirs();
        Files.writeString(new File(task.jreHome, "release").toPath(), "JAVA_VERSION=\"17.0.1\"\n");
        new CompilerTask(task).run();
        assertEquals("There is no JDK provider with the ID \"Nobody\".", task.fatalError);
        assertNull(task.created);
    }
}
