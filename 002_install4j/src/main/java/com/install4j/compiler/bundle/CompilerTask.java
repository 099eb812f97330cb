/*
 * Runs one JRE bundle build and reports the outcome to the callback. run names the file and calls
 * createBundle, which checks whether the JRE is Java 9 or later and, if so, whether its home has
 * jlink. Without jlink, a provider and release are resolved, and the JDK is downloaded into a
 * temporary directory. For Java 9 and later, link runs jlink into an image under that directory,
 * and writeBundle archives that image, or the JRE home itself for older versions, as a gzip tar.
 * Errors that stop the build travel as FatalException and bundle write failures as IOException,
 * and the temporary directory is removed in both cases.
 */
package com.install4j.compiler.bundle;

import com.ejt.internal.process.ProcessStreamReader;
import com.install4j.config.bundle.BundleModules;
import com.install4j.jdk.BundleSettings;
import com.install4j.jdk.JdkManager;
import com.install4j.jdk.JreUtils;
import com.install4j.jdk.ProgressSink;
import com.install4j.jdk.spi.impl.AbstractJdkProvider;
import com.install4j.jdk.spi.impl.JdkRelease;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.jetbrains.annotations.NotNull;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Makes a JRE bundle: a .tar.gz archive of a runtime image named
 * "&lt;platform&gt;-&lt;version&gt;[_&lt;id&gt;].tar.gz". From Java 9 on, the image is linked by
 * jlink from the selected modules; jlink and the JDK's modules come from the JRE home, or, if it
 * has no jlink, from a JDK release of a provider. Older JREs are bundled as they are.
 */
public class CompilerTask implements Runnable {
    private final CompilerCallback callback;
    private final BundleSettings settings;

    /**
     * The bound makes the caller pass one object implementing both interfaces; it is kept in two
     * fields as its two views.
     */
    public <T extends CompilerCallback & BundleSettings> CompilerTask(@NotNull T task) {
        callback = task;
        settings = task;
    }

    @Override
    public void run() {
        File bundleFile = new File(settings.getOutputDirectory(), getBundleFileName());
        try {
            createBundle(bundleFile);
        } catch (FatalException e) {
            // A fatal error is reported by message only and does not touch the bundle file.
            callback.onFatalError(e.getMessage());
            return;
        } catch (IOException e) {
            // A failed write removes the partial bundle before reporting; the result of delete is
            // not checked.
            bundleFile.delete();
            callback.onWriteError(e, bundleFile);
            return;
        }
        // Reached only when createBundle returned normally.
        callback.onBundleCreated(bundleFile);
    }

    @NotNull
    private String getBundleFileName() {
        // An explicit version wins over the JRE's version.
        String version = settings.getVersion() != null ? settings.getVersion() : settings.getJreVersion();
        String id = settings.getId();
        // Platform "linux-x64", version "17.0.2" and ID "a" give "linux-x64-17.0.2_a.tar.gz"; a
        // null or empty ID drops the "_a" part.
        return settings.getPlatformName() + "-" + version + (id != null && !id.isEmpty() ? "_" + id : "") + ".tar.gz";
    }

    /**
     * Only write errors of the bundle file come out as IOException. The provider and release are
     * looked up before the temporary directory exists.
     */
    private void createBundle(File bundleFile) throws FatalException, IOException {
        File jreHome = settings.getJreHome();
        boolean modular = JreUtils.getMajorVersion(settings.getJreVersion()) >= 9;
        // jlink is looked for only in modular JREs; without it, the JDK comes from a provider
        // release.
        boolean fromRelease = modular && !JreUtils.getExecutable(jreHome, "jlink").isFile();
        AbstractJdkProvider provider = null;
        JdkRelease release = null;
        if (fromRelease) {
            provider = JdkManager.getProvider(settings.getJdkProviderId());
            if (provider == null) {
                throw new FatalException("There is no JDK provider with the ID \"" + settings.getJdkProviderId() + "\".");
            }
            // A missing provider or release stops the build here, before anything is downloaded.
            release = findRelease(provider, settings.getJdkRelease());
        }

        File tempDir;
        try {
            tempDir = Files.createTempDirectory("jrebundle").toFile();
        } catch (IOException e) {
            // Turned into a fatal error, so it is not reported as a write error, which would also
            // delete the bundle file.
            throw new FatalException("No temporary directory could be created: " + e.getMessage());
        }
        try {
            // JREs before 9 are archived straight from their home.
            File image = jreHome;
            if (modular) {
                // The downloaded JDK lives inside the temporary directory, so the finally block
                // removes it along with the image.
                File jdkHome = fromRelease ? installRelease(provider, release, tempDir) : jreHome;
                image = new File(tempDir, "image");
                link(jdkHome, image);
            }
            writeBundle(image, bundleFile);
        } finally {
            // Errors while deleting go to onError and do not change the outcome.
            delete(tempDir);
        }
    }

    private JdkRelease findRelease(AbstractJdkProvider provider, String name) throws FatalException {
        JdkRelease release;
        try {
            // Any failure while loading the releases, checked or not, becomes a fatal error.
            release = provider.getRelease(name);
        } catch (Exception e) {
            throw new FatalException("The releases of the JDK provider " + provider.getId() + " could not be loaded: " + e.getMessage());
        }
        if (release == null) {
            throw new FatalException("The JDK provider " + provider.getId() + " has no release \"" + name + "\".");
        }
        return release;
    }

    private File installRelease(AbstractJdkProvider provider, JdkRelease release, File dir) throws FatalException {
        status("Downloading the JDK release " + release.getDisplayName() + " from " + provider.getDisplayName());
        try {
            // The progress sink is null in silent mode.
            return JdkManager.installRelease(provider, release, settings.getPlatformName(), dir, getProgress());
        } catch (IOException e) {
            throw new FatalException("The JDK release " + release.getDisplayName() + " could not be downloaded: " + e.getMessage());
        }
    }

    private void link(File jdkHome, File image) throws FatalException {
        // The module specs are applied to the modules found in the JDK; getModules already leaves
        // out the excluded names.
        BundleModules modules = new BundleModules(JreUtils.getModules(jdkHome), settings.getModuleSpecs());
        if (modules.getModules().isEmpty()) {
            throw new FatalException("No modules were selected for the JRE bundle.");
        }
        // Header files and man pages are left out of the image.
        List<String> command = new ArrayList<>(List.of(JreUtils.getExecutable(jdkHome, "jlink").getPath(),
                "--output", image.getPath(), "--add-modules", String.join(",", modules.getModules()),
                "--no-header-files", "--no-man-pages"));
        List<String> modulePath = new ArrayList<>();
        File jmods = new File(jdkHome, "jmods");
        // The JDK's jmods directory goes first on the module path, followed by jmod files and
        // directories from the specs.
        if (jmods.isDirectory()) {
            modulePath.add(jmods.getPath());
        }
        for (File file : modules.getModulePath()) {
            modulePath.add(file.getPath());
        }
        // a JDK without jmods links from its own run-time image
        if (!modulePath.isEmpty()) {
            command.add("--module-path");
            command.add(String.join(File.pathSeparator, modulePath));
        }
        if (settings.isPacked()) {
            // The version is read from the JDK that runs jlink: 21 and later take "zip-6", older
            // ones "2".
            command.add("--compress=" + (JreUtils.getMajorVersion(JreUtils.getJavaVersion(jdkHome)) >= 21 ? "zip-6" : "2"));
        }

        status("Creating the runtime image with jlink");
        // jlink's output and error text, shown in the message when it exits with a non-zero code.
        StringBuffer out = new StringBuffer();
        StringBuffer err = new StringBuffer();
        try {
            Process process = new ProcessBuilder(command).start();
            ProcessStreamReader.read(process, out, err, true);
            if (process.waitFor() != 0) {
                throw new FatalException("jlink failed:\n" + out + err);
            }
        } catch (IOException e) {
            throw new FatalException("jlink could not be run: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag before ending the build as fatal.
            Thread.currentThread().interrupt();
            throw new FatalException("jlink was interrupted.");
        }
    }

    /**
     * Links are stored as the files they point to; broken links are left out.
     */
    private void writeBundle(File image, File bundleFile) throws IOException {
        status("Writing the bundle file " + bundleFile.getName());
        Path root = image.toPath();
        List<Path> paths = new ArrayList<>();
        long totalSize = 0;
        // First pass: collect the kept paths and their total size so that progress can be shown as
        // a percentage. FOLLOW_LINKS walks into linked directories, and Files.exists follows the
        // link, so it returns false for a broken one.
        try (Stream<Path> stream = Files.walk(root, FileVisitOption.FOLLOW_LINKS)) {
            for (Path path : (Iterable<Path>)stream::iterator) {
                if (path.equals(root) || !Files.exists(path)) {
                    continue;
                }
                // Directories are always kept; only files go through acceptFile.
                if (Files.isDirectory(path) || callback.acceptFile(path.toFile())) {
                    paths.add(path);
                    totalSize += Files.isDirectory(path) ? 0 : Files.size(path);
                }
            }
        }

        ProgressSink progress = getProgress();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new GzipCompressorOutputStream(new BufferedOutputStream(Files.newOutputStream(bundleFile.toPath()))))) {
            // POSIX extended headers allow names longer than the 100 characters of a plain tar
            // header.
            out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            long written = 0;
            for (Path path : paths) {
                boolean directory = Files.isDirectory(path);
                // Entry names are relative to the image root, with "/" separators on every
                // platform.
                TarArchiveEntry entry = new TarArchiveEntry(path.toFile(), root.relativize(path).toString().replace(File.separatorChar, '/'));
                // Executable files get mode 0755; all other entries keep TarArchiveEntry's default
                // mode.
                if (!directory && Files.isExecutable(path)) {
                    entry.setMode(0100755);
                }
                out.putArchiveEntry(entry);
                if (!directory) {
                    Files.copy(path, out);
                    written += entry.getSize();
                    if (progress != null && totalSize > 0) {
                        // Percent of bytes written: 50 MB of 200 MB gives 25; the totalSize check
                        // avoids dividing by zero when every file is empty.
                        progress.setPercent((int)(written * 100 / totalSize));
                    }
                }
                out.closeArchiveEntry();
            }
        }
    }

    private void delete(File dir) {
        try (Stream<Path> stream = Files.walk(dir.toPath())) {
            // Reverse order puts each path before its parent, so a directory is already empty when
            // it is deleted; the first failure stops the walk and is reported.
            for (Path path : (Iterable<Path>)stream.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(path);
            }
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    private ProgressSink getProgress() {
        // Silent mode gives no sink, so status and progress updates are dropped.
        return settings.isSilent() ? null : callback.getProgressListener();
    }

    private void status(String message) {
        ProgressSink progress = getProgress();
        if (progress != null) {
            progress.setStatus(message);
        }
    }

    private static class FatalException extends Exception {
        FatalException(String message) {
            super(message);
        }
    }
}
