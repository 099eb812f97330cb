/*
 * Finds JDK providers through ServiceLoader and caches them in a static list until reset. It also
 * installs a provider's release. installRelease looks up the platform's URL and file name on the
 * JdkRelease and streams the archive into the target directory. It then unpacks the archive into
 * dir/jdk, with each entry name stripped of its top folder by EntryNameResolver, and finally asks
 * the provider where the JDK home lies inside. Extraction refuses entries and link targets that
 * would land outside the unpack root.
 */
package com.install4j.jdk;

import com.install4j.jdk.spi.impl.AbstractJdkProvider;
import com.install4j.jdk.spi.impl.EntryNameResolver;
import com.install4j.jdk.spi.impl.JdkRelease;
import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * The registered JDK providers (META-INF/services) and the download of their releases.
 */
public class JdkManager {
    /**
     * Null until first asked for; guarded by the class lock in getProviders and reset.
     */
    private static List<AbstractJdkProvider> providers;

    @NotNull
    public static synchronized List<AbstractJdkProvider> getProviders() {
        if (providers == null) {
            providers = new ArrayList<>();
            // Each load creates new provider instances, so after a reset their releases are
            // fetched anew.
            ServiceLoader.load(AbstractJdkProvider.class).forEach(providers::add);
        }
        return providers;
    }

    /**
     * Ids are compared exactly; an unknown id gives null rather than an exception.
     */
    @Nullable
    public static AbstractJdkProvider getProvider(@NotNull String id) {
        for (AbstractJdkProvider provider : getProviders()) {
            if (provider.getId().equals(id)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * Drops the providers with their fetched release lists; they are loaded again when asked for.
     */
    public static synchronized void reset() {
        providers = null;
    }

    /**
     * Downloads the release's archive for the platform ("os-arch") into dir and unpacks it
     * below dir/jdk without its top folder. Returns the JDK home in there.
     */
    @NotNull
    public static File installRelease(@NotNull AbstractJdkProvider provider, @NotNull JdkRelease release, @NotNull String platform,
                                      @NotNull File dir, @Nullable ProgressSink progress) throws IOException {
        String url = release.getDownloadUrl(platform);
        String fileName = release.getFileName(platform);
        if (url == null || fileName == null) {
            throw new IOException("The release " + release.getDisplayName() + " has no download for " + platform);
        }
        File archive = new File(dir, fileName);
        download(url, archive, progress);

        // The arch is everything after the first dash, so "linux-amd64" gives "amd64". A platform
        // without a dash is used whole.
        String arch = platform.substring(platform.indexOf('-') + 1);
        File jdkDir = new File(dir, "jdk");
        extract(provider, platform, arch, archive, jdkDir);
        // Unless a provider overrides findRootDirectory, the home is jdk/Contents/Home/ on macOS
        // and jdk itself elsewhere.
        return new File(jdkDir, provider.findRootDirectory(platform, arch, archive));
    }

    private static void download(String url, File target, ProgressSink progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)URI.create(url).toURL().openConnection();
        // Any status other than 200 fails before the target file is created.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("Download of " + url + " failed: " + connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        long length = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(target.toPath())) {
            byte[] buffer = new byte[65536];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Percent is only reported when the server sent a length; an unknown length is -1.
                // done times 100 is computed as a long before the cast, so 50 MiB of 200 MiB gives
                // 25.
                if (progress != null && length > 0) {
                    progress.setPercent((int)(done * 100 / length));
                }
            }
        }
    }

    /**
     * Unpacks a .zip or else a .tar.gz archive, keeping the Unix modes of files and the symbolic
     * links of tar archives.
     */
    private static void extract(AbstractJdkProvider provider, String platform, String arch, File archive, File targetDir) throws IOException {
        try (InputStream fileIn = new BufferedInputStream(Files.newInputStream(archive.toPath()));
             ArchiveInputStream<? extends ArchiveEntry> in = archive.getName().endsWith(".zip")
                ? new ZipArchiveInputStream(fileIn)
                : new TarArchiveInputStream(new GzipCompressorInputStream(fileIn))) {
            // The normalized absolute root that every resolved entry path is compared against.
            Path root = targetDir.toPath().toAbsolutePath().normalize();
            ArchiveEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // The top folder entry resolves to "" and so to root itself, which the directory
                // branch creates.
                Path path = root.resolve(EntryNameResolver.resolve(entry.getName(), provider, arch, platform)).normalize();
                if (!path.startsWith(root)) {
                    throw new IOException("Archive entry " + entry.getName() + " lies outside " + root);
                }
                // Any entry that is not a tar entry is a zip entry here, since only those two
                // stream types are opened.
                int mode = entry instanceof TarArchiveEntry tarEntry ? tarEntry.getMode() : ((ZipArchiveEntry)entry).getUnixMode();
                if (entry.isDirectory()) {
                    Files.createDirectories(path);
                } else if (entry instanceof TarArchiveEntry tarEntry && tarEntry.isSymbolicLink()) {
                    Files.createDirectories(path.getParent());
                    Path link = Paths.get(tarEntry.getLinkName());
                    // The link text is resolved against the link's folder only for this check. The
                    // link itself keeps the text as stored, whether relative or absolute.
                    if (!path.getParent().resolve(link).normalize().startsWith(root)) {
                        throw new IOException("Link target of " + entry.getName() + " lies outside " + root);
                    }
                    Files.createSymbolicLink(path, link);
                } else {
                    Files.createDirectories(path.getParent());
                    // Copies only the current entry's bytes from the archive stream. Files.copy
                    // without options throws if the file already exists.
                    Files.copy(in, path);
                    // 0100 is octal for the owner execute bit. When it is set, the file becomes
                    // executable for all users, not only the owner.
                    if ((mode & 0100) != 0) {
                        path.toFile().setExecutable(true, false);
                    }
                }
            }
        }
    }
}
