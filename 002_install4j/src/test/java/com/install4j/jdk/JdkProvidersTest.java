/*
 * Tests the JDK providers against a local JdkReleaseServer. With the base-URL system property
 * pointing at the server, the five providers each list the served release, and Semeru downloads
 * and installs it. Without the property, listing releases fails. Zulu's root-directory lookup is
 * checked on macOS tar and zip archives. After each test the property is cleared and JdkManager is
 * reset, so no test sees provider state built with another test's URL.
 */
package com.install4j.jdk;

import com.install4j.jdk.spi.impl.AbstractJdkProvider;
import com.install4j.jdk.spi.impl.JdkRelease;
import com.install4j.jdk.spi.impl.ZuluProvider;
import com.install4j.stubs.JdkReleaseServer;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class JdkProvidersTest {
    /**
     * Top-level directory name shared by both hand-built Zulu archives.
     */
    private static final String TOP = "zulu17.44.15-ca-jdk17.0.8-macosx_aarch64/";

    @TempDir
    File dir;

    @AfterEach
    void clearBaseUrl() {
        System.clearProperty(AbstractJdkProvider.BASE_URL_PROPERTY);
        JdkManager.reset();
    }

    @Test
    void providersListAndInstallServedReleases() throws Exception {
        // A fake JDK home: a release file with version 17.0.99 and this machine's OS name and
        // architecture, plus an executable bin/java script.
        File home = new File(dir, "home");
        new File(home, "bin").mkdirs();
        Files.writeString(new File(home, "release").toPath(), "JAVA_VERSION=\"17.0.99\"\nOS_NAME=\"" + System.getProperty("os.name")
                + "\"\nOS_ARCH=\"" + System.getProperty("os.arch") + "\"\n");
        File java = new File(home, "bin/java");
        Files.writeString(java.toPath(), "#!/bin/sh\n");
        java.setExecutable(true);
        // The server is given just this one home to serve.
        JdkReleaseServer server = new JdkReleaseServer(0, List.of(home));
        try {
            System.setProperty(AbstractJdkProvider.BASE_URL_PROPERTY, server.getBaseUrl());
            // The reset comes after the property is set, so the providers are built with the
            // server's base URL.
            JdkManager.reset();
            assertEquals(List.of("Adoptium", "AdoptOpenJDK", "AdoptOpenJDK-OpenJ9", "Semeru", "Zulu"),
                    JdkManager.getProviders().stream().map(AbstractJdkProvider::getId).toList());
            for (AbstractJdkProvider provider : JdkManager.getProviders()) {
                // Each provider's first listed release must be the single served home.
                assertEquals("jdk-17.0.99", provider.getReleases().getFirst().getDisplayName());
            }
            AbstractJdkProvider semeru = JdkManager.getProvider("Semeru");
            JdkRelease release = semeru.getRelease("semeru/jdk-17.0.99");
            // The release's only platform must be the current one, matching the OS values written
            // into the release file.
            assertEquals(List.of(JreUtils.getPlatformName()), release.getPlatforms());

            // Installs into dir and returns the JDK home. The test then reads the version back and
            // checks that the executable bit on bin/java survived.
            File jdkHome = JdkManager.installRelease(semeru, release, JreUtils.getPlatformName(), dir, null);
            assertEquals("17.0.99", JreUtils.getJavaVersion(jdkHome));
            assertTrue(new File(jdkHome, "bin/java").canExecute());
        } finally {
            // The server is stopped even when an assertion above fails.
            server.stop();
        }
    }

    @Test
    void releasesNeedTheIndexUrl() {
        // The property is unset here, so getReleases must fail with an IOException whose message
        // names the property.
        Exception e = assertThrows(IOException.class, () -> JdkManager.getProvider("Zulu").getReleases());
        assertTrue(e.getMessage().contains(AbstractJdkProvider.BASE_URL_PROPERTY));
    }

    @Test
    void zuluFindsMacRootInTarAndZip() throws Exception {
        File tar = new File(dir, "zulu.tar.gz");
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new GzipCompressorOutputStream(new FileOutputStream(tar)))) {
            // The tar holds only directory entries, down to Contents but without Home.
            for (String name : new String[] {TOP, TOP + "zulu-17.jdk/", TOP + "zulu-17.jdk/Contents/"}) {
                out.putArchiveEntry(new TarArchiveEntry(name));
                out.closeArchiveEntry();
            }
        }
        File zip = new File(dir, "zulu.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The zip has a file and the .jdk directory but no Contents entry, and still yields
            // the same root.
            out.putNextEntry(new ZipEntry(TOP + "readme.txt"));
            out.putNextEntry(new ZipEntry(TOP + "zulu-17.jdk/"));
        }
        ZuluProvider zulu = new ZuluProvider();
        // For macOS the root is the .jdk bundle's Contents/Home below TOP. For the Linux platform,
        // the same tar yields an empty string.
        assertEquals("zulu-17.jdk/Contents/Home/", zulu.findRootDirectory("macos-aarch64", "aarch64", tar));
        assertEquals("zulu-17.jdk/Contents/Home/", zulu.findRootDirectory("macos-aarch64", "aarch64", zip));
        assertEquals("", zulu.findRootDirectory("linux-amd64", "amd64", tar));
    }
}
