/*
 * compile() picks the media files to build, prepares the project's variable resolver and an
 * optional log file, then runs compileMediaFile for each one, checking for cancellation between
 * them. compileMediaFile gathers the entries in a Distribution, writes them through one of four
 * writers chosen by media type, records the target in the results map under its platform, and
 * removes its temporary directory. Every message goes through log(), which reaches the application
 * and, while compile() holds the log file open in logWriter, that file too. Launchers-only mode
 * skips the media files and writes just the start scripts.
 */
package com.install4j.compiler;

import com.core.variables.VariableException;
import com.install4j.Install4JApplication;
import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;
import com.install4j.common.CancelledException;
import com.install4j.compiler.platform.TargetPlatform;
import com.install4j.config.AppContext;
import com.install4j.config.ProjectConfig;
import com.install4j.config.VariableResolver;
import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.jre.JreConfigBase;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.MediaConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.media.PhaseScriptsConfig;
import com.install4j.deb.DebBuilder;
import com.install4j.framework.build.CompilerBase;
import com.install4j.framework.errors.CompilerException;
import com.install4j.results.CompilationResult;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Builds the media files of a project into the media directory: Debian and RPM packages, and
 * tar.gz or zip archives. Installer media are built in their archive form (zip for Windows, tar.gz
 * elsewhere), since their native executables are not part of this code. Each media file gets the
 * files of the project's file sets, the bundled JRE that its JRE settings name and the start scripts
 * of the launchers.
 */
public class Compiler extends CompilerBase {
    /**
     * Each built file is added to the list of the CompilationResult for its platform in this map,
     * which the caller passes in.
     */
    private final ProjectConfig project;
    private final Install4JApplication application;
    private final CompilerOptions options;
    private final List<MediaFile> mediaFiles;
    private final Map<TargetPlatform, CompilationResult> results;
    /**
     * Open only during compile() when the options name a log file; null otherwise, so log() writes
     * to the application alone.
     */
    private PrintWriter logWriter;

    /**
     * A null list of media files builds the project's build selection, or all its media files when
     * nothing is selected.
     */
    public Compiler(ProjectConfig project, Install4JApplication application, CompilerOptions options, List<MediaFile> mediaFiles, Map<TargetPlatform, CompilationResult> results) {
        this.project = project;
        this.application = application;
        this.options = options;
        this.mediaFiles = mediaFiles;
        this.results = results;
    }

    /**
     * An explicit list of media files wins, then the build selection, then every media file of the
     * registry; an empty explicit list is not null, so it builds nothing.
     */
    public void compile() throws CompilerException, InterruptedException, CancelledException {
        List<MediaFile> selected = mediaFiles;
        if (selected == null) {
            selected = project.getBuildSelection().getMediaFiles();
            if (selected.isEmpty()) {
                selected = project.getMediaRegistry().getMediaFiles();
            }
        }
        VariableResolver resolver = project.getVariableResolver();
        // Updated once at the start of the build, before any media file is compiled.
        resolver.updateDateTime();
        // Messages passed to this callback are logged as verbose unless verbose compilation is on;
        // then only those flagged verbose stay verbose and the rest reach the info level.
        resolver.setArchiveSettings((message, verbose) -> log(message, verbose || !options.isVerboseCompile()));
        try {
            if (options.getLogFile() != null) {
                // Opened inside the try so the finally block closes it; autoflush pushes each
                // println out at once, and an existing file is overwritten, not appended to.
                logWriter = new PrintWriter(new FileWriter(options.getLogFile(), StandardCharsets.UTF_8), true);
            }
            // A media directory set on the application overrides the project's own, which is
            // resolved against the project.
            File mediaDir = application.getMediaDir() != null ? new File(application.getMediaDir()) : project.resolveFile(project.getMediaDir(true));
            if (options.getMode() == CompilationMode.LAUNCHERS_ONLY) {
                compileLaunchers(mediaDir);
                // Returns before the media loop; the finally block still resets the resolver and
                // closes the log.
                return;
            }
            for (MediaFile mediaFile : selected) {
                // Checked before each media file, so a cancel stops the build between files; files
                // already built stay in the media directory and in the results map.
                checkCancelled();
                // Set before compiling so that variable resolution during compileMediaFile happens
                // with this media file current; the finally block resets it to null.
                resolver.setMediaFile(mediaFile);
                compileMediaFile(mediaFile, mediaDir);
            }
        } catch (VariableException | IOException e) {
            // Variable and I/O failures become a CompilerException with the same message;
            // InterruptedException and CancelledException are declared and pass through unwrapped.
            throw new CompilerException(e.getMessage(), e);
        } finally {
            resolver.setMediaFile(null);
            if (logWriter != null) {
                logWriter.close();
            }
        }
    }

    /**
     * Interruption is tested first, and Thread.interrupted clears the flag as it reports it, so
     * the thread's interrupted status is turned into the thrown InterruptedException.
     */
    private void checkCancelled() throws CancelledException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        if (isCancelled()) {
            throw new CancelledException();
        }
    }

    /**
     * Verbose messages go to application.verbose, the rest to application.info; the log file, when
     * open, receives both kinds alike.
     */
    private void log(String message, boolean verbose) {
        if (verbose) {
            application.verbose(message);
        } else {
            application.info(message);
        }
        if (logWriter != null) {
            logWriter.println(message);
        }
    }

    /**
     * The target is named shortName_platform_version_id plus extension, with dots in the version
     * turned into underscores: short name myapp, platform linux, version 1.2.3 and id 7 of a
     * Debian package give myapp_linux_1_2_3_7.deb. An existing file of that name is overwritten.
     */
    private void compileMediaFile(MediaFile mediaFile, File mediaDir) throws CompilerException, IOException, InterruptedException, CancelledException {
        AppContext app = project.getAppContext();
        MediaConfig config = mediaFile.getMediaConfig();
        MediaType type = mediaFile.getType();
        // An empty short name falls back to "app" here and, through directory below, as the top
        // folder name.
        String shortName = app.getShortName(true).isEmpty() ? "app" : app.getShortName(true);
        String version = app.getVersion(true);
        // Debian and RPM types get their own extensions, the two Windows types a zip, every other
        // type a tar.gz.
        String extension = type == MediaType.LINUX_DEB ? ".deb" : type == MediaType.LINUX_RPM ? ".rpm" : isZip(type) ? ".zip" : ".tar.gz";
        File target = new File(mediaDir, shortName + "_" + mediaFile.getPlatformDescriptor() + "_" + version.replace('.', '_') + "_" + mediaFile.getId() + extension);
        log("Compiling media file " + mediaFile.getId() + (mediaFile.getName(true).isEmpty() ? "" : " (" + mediaFile.getName(true) + ")"), false);

        // Holds the unpacked JRE and the generated start scripts that entries point to; it must
        // outlive the writing step, so it is removed only in the finally block.
        File tempDir = Files.createTempDirectory("i4jcompile").toFile();
        try {
            Distribution distribution = new Distribution(project);
            distribution.addFileSets();
            // Throws a CompilerException when a named bundle cannot be found, before anything is
            // written.
            File jreBundle = findJreBundle(config.getJreConfig());
            if (jreBundle != null) {
                log("Bundling the JRE " + jreBundle, true);
                distribution.addJre(jreBundle, new File(tempDir, "jre"));
            }
            for (LauncherConfig launcher : project.getLaunchers()) {
                if (!launcher.isDisabled()) {
                    // Windows media get .bat scripts in batch syntax with CRLF line ends, other
                    // media extensionless sh scripts; both go under bin/ with mode 0755.
                    String name = launcher.getExecutableName(true) + (isZip(type) ? ".bat" : "");
                    distribution.addFile("bin/" + name, 0755, writeStartScript(launcher, new File(tempDir, name), isZip(type)));
                }
            }
            // A copy of the collected entries in insertion order: file sets first, then the JRE,
            // then the start scripts.
            List<ArchiveEntry> entries = distribution.getEntries();
            checkCancelled();
            // A dry run stops after the entries are collected: no media directory is created, no
            // file is written and no result is recorded, but the temporary directory is still
            // removed.
            if (options.getMode() == CompilationMode.DRY_RUN) {
                log("Dry run: " + target + " would be built with " + entries.size() + " entries.", false);
                return;
            }
            mediaDir.mkdirs();
            // The top folder inside archives and the base of the installation path of packages;
            // falls back to the short name when empty.
            String directory = config.getDirectory(true).isEmpty() ? shortName : config.getDirectory(true);
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                if (type == MediaType.LINUX_DEB || type == MediaType.LINUX_RPM) {
                    // A relative directory goes below /opt: myapp gives /opt/myapp, while
                    // /usr/share/myapp stays as it is.
                    String installDir = directory.startsWith("/") ? directory : "/opt/" + directory;
                    List<ArchiveEntry> directories = parents(installDir);
                    // A .deb lists the parents of the installation directory; an RPM owns only its
                    // own directories, not /opt and the like.
                    if (type == MediaType.LINUX_RPM) {
                        // For /opt/myapp, parents gives /opt/ and /opt/myapp/; an RPM keeps just
                        // the last, /opt/myapp/.
                        directories = directories.subList(directories.size() - 1, directories.size());
                    }
                    // The directory entries are copied into a fresh list, which prefixed then
                    // extends with every entry moved below the installation path, so the
                    // directories come before their contents.
                    List<ArchiveEntry> packageEntries = prefixed(new ArrayList<>(directories), entries, installDir + "/");
                    // Package media must carry a PhaseScriptsConfig; any other config fails this
                    // cast with a ClassCastException.
                    PhaseScriptsConfig scripts = (PhaseScriptsConfig)config;
                    if (type == MediaType.LINUX_DEB) {
                        writeDeb(out, packageEntries, scripts, shortName, version, app);
                    } else {
                        writeRpm(out, packageEntries, scripts, shortName, version, app);
                    }
                } else if (isZip(type)) {
                    // Archives put every entry below one top folder, e.g. myapp/bin/app.bat.
                    writeZip(out, prefixed(new ArrayList<>(), entries, directory + "/"));
                } else {
                    writeTarGz(out, prefixed(new ArrayList<>(), entries, directory + "/"));
                }
            }
            log("Created " + target, false);
            // Reached only after the output stream closed without error, so a failed write records
            // no result; the map entry is created with the first media file of a platform.
            results.computeIfAbsent(platformOf(mediaFile), p -> new CompilationResult()).getMediaFiles().add(target);
        } finally {
            if (!options.isKeepTempFiles()) {
                // Files.walk lists a directory before its contents; sorting the paths in reverse
                // order puts each child before its parent, so every directory is empty when it is
                // deleted. Failed deletes are ignored.
                try (Stream<java.nio.file.Path> paths = Files.walk(tempDir.toPath())) {
                    paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
                }
            }
        }
    }

    private static boolean isZip(MediaType type) {
        // These two types select zip output and .bat start scripts; all other types use tar.gz or
        // a package format.
        return type == MediaType.WINDOWS_INSTALLER || type == MediaType.WINDOWS_ARCHIVE;
    }

    private static TargetPlatform platformOf(MediaFile mediaFile) {
        // The descriptor, upper-cased in a fixed locale, must name a TargetPlatform constant, e.g.
        // linux gives LINUX; valueOf throws IllegalArgumentException for any other.
        return TargetPlatform.valueOf(mediaFile.getPlatformDescriptor().toUpperCase(java.util.Locale.ENGLISH));
    }

    /**
     * The JRE bundle (a .tar.gz) that the JRE settings name: a manually entered path, or a bundle
     * in the JREs directory or in the cached JREs directory. Null for none.
     */
    private File findJreBundle(JreConfigBase jreConfig) throws CompilerException {
        // No bundle for JRE settings of another kind or without an included JRE.
        if (!(jreConfig instanceof IncludedJreConfig) || !jreConfig.hasIncludedJre()) {
            return null;
        }
        IncludedJreConfig included = (IncludedJreConfig)jreConfig;
        String name = included.getIncludedJre(true) + ".tar.gz";
        List<File> candidates = new ArrayList<>();
        // A manual entry is resolved against the project; otherwise the JREs directory is tried
        // before the cached JREs directory, and the first existing file wins.
        if (included.isManualJreEntry()) {
            candidates.add(project.resolveFile(name));
        } else {
            candidates.add(new File(application.getJresDir(), name));
            candidates.add(new File(application.getCachedJresDir(), name));
        }
        for (File candidate : candidates) {
            if (candidate.isFile()) {
                return candidate;
            }
        }
        // The message lists every path that was tried.
        throw new CompilerException("The JRE bundle " + name + " was not found in " + candidates + ".");
    }

    /**
     * Starts the launcher's main class with the bundled JRE if there is one, with the jar files of
     * the installation directory and its lib directory on the class path.
     */
    private File writeStartScript(LauncherConfig launcher, File file, boolean windows) throws IOException {
        String mainClass = launcher.getMainClass(true);
        // Both variants set APP_HOME to the parent of the script's own directory, prefer
        // jre/bin/java below it over java from the path, use the platform's class path separator
        // and forward all script arguments; the sh variant uses exec so java replaces the shell
        // process.
        String script = windows
            ? "@echo off\r\nset APP_HOME=%~dp0..\r\nset JAVA=java\r\nif exist \"%APP_HOME%\\jre\\bin\\java.exe\" set JAVA=%APP_HOME%\\jre\\bin\\java.exe\r\n"
              + "\"%JAVA%\" -cp \"%APP_HOME%\\*;%APP_HOME%\\lib\\*\" " + mainClass + " %*\r\n"
            : "#!/bin/sh\nAPP_HOME=$(cd \"$(dirname \"$0\")/..\" && pwd)\nJAVA=java\n[ -x \"$APP_HOME/jre/bin/java\" ] && JAVA=\"$APP_HOME/jre/bin/java\"\n"
              + "exec \"$JAVA\" -cp \"$APP_HOME/*:$APP_HOME/lib/*\" " + mainClass + " \"$@\"\n";
        Files.writeString(file.toPath(), script, StandardCharsets.UTF_8);
        return file;
    }

    /**
     * In launchers-only mode: the start scripts of the launchers, written into the media directory.
     */
    private void compileLaunchers(File mediaDir) throws IOException {
        mediaDir.mkdirs();
        for (LauncherConfig launcher : project.getLaunchers()) {
            if (!launcher.isDisabled()) {
                // Launchers-only mode writes sh scripts without an extension whatever the
                // platform, and marks them executable directly since no archive mode carries that
                // here.
                File file = writeStartScript(launcher, new File(mediaDir, launcher.getExecutableName(true)), false);
                file.setExecutable(true);
                log("Created " + file, false);
            }
        }
    }

    /**
     * "/opt/app" gives the directories "/opt/" and "/opt/app/".
     */
    private static List<ArchiveEntry> parents(String installDir) {
        // Empty segments from a leading or doubled slash are skipped, so //opt//app gives the same
        // two entries as /opt/app, each with mode 0755.
        List<ArchiveEntry> result = new ArrayList<>();
        StringBuilder path = new StringBuilder("/");
        for (String segment : installDir.split("/")) {
            if (!segment.isEmpty()) {
                path.append(segment).append('/');
                result.add(new FileEntry(path.toString(), 0755, new File(System.getProperty("java.io.tmpdir"))));
            }
        }
        return result;
    }

    /**
     * Rebuilds each entry under prefix plus its path, keeping the mode and the link target or
     * source file; an entry that is not a DataEntry must be a FileEntry or the cast fails. The
     * given list is extended and returned.
     */
    private static List<ArchiveEntry> prefixed(List<ArchiveEntry> result, List<ArchiveEntry> entries, String prefix) {
        for (ArchiveEntry entry : entries) {
            String path = prefix + entry.getPath();
            result.add(entry instanceof DataEntry ? new DataEntry(path, entry.getMode(), ((DataEntry)entry).getContent()) : new FileEntry(path, entry.getMode(), ((FileEntry)entry).getFile()));
        }
        return result;
    }

    private void writeDeb(OutputStream out, List<ArchiveEntry> entries, PhaseScriptsConfig scripts, String shortName, String version, AppContext app) throws IOException, InterruptedException {
        // Every message from the builder is logged as verbose, and the builder gets isCancelled as
        // its cancellation check.
        DebBuilder deb = new DebBuilder(out, null, this::isCancelled, (message, verbose) -> log(message, true), false, shortName, version,
            app.getPublisher(true), "", "", app.getFullName(true).isEmpty() ? shortName : app.getFullName(true));
        // Phase scripts are read relative to the directory that holds the project file.
        File baseDir = project.getFile().getParentFile();
        deb.setPreinst(scripts.getPreInstallScript().readScript(baseDir));
        deb.setPostinst(scripts.getPostInstallScript().readScript(baseDir));
        deb.setPrerm(scripts.getPreUninstallScript().readScript(baseDir));
        deb.setPostrm(scripts.getPostUninstallScript().readScript(baseDir));
        for (ArchiveEntry entry : entries) {
            deb.addEntry(entry);
        }
        deb.finish();
    }

    private void writeRpm(OutputStream out, List<ArchiveEntry> entries, PhaseScriptsConfig scripts, String shortName, String version, AppContext app) throws IOException, InterruptedException {
        RpmWriter rpm = new RpmWriter(shortName, version, app.getFullName(true).isEmpty() ? shortName : app.getFullName(true));
        File baseDir = project.getFile().getParentFile();
        // The pre-install, post-install, pre-uninstall and post-uninstall scripts each go in under
        // their own number, in that order.
        rpm.setScript(1023, scripts.getPreInstallScript().readScript(baseDir));
        rpm.setScript(1024, scripts.getPostInstallScript().readScript(baseDir));
        rpm.setScript(1025, scripts.getPreUninstallScript().readScript(baseDir));
        rpm.setScript(1026, scripts.getPostUninstallScript().readScript(baseDir));
        rpm.write(out, entries);
    }

    private static void writeTarGz(OutputStream out, List<ArchiveEntry> entries) throws IOException {
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(out))) {
            // POSIX long file mode lets paths longer than the classic 100-character tar name field
            // be stored, as deep JRE paths can need.
            tar.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            for (ArchiveEntry entry : entries) {
                TarArchiveEntry tarEntry;
                if (entry instanceof DataEntry) {
                    // A DataEntry becomes a symbolic link whose target is its content; it carries
                    // no data and keeps size 0.
                    tarEntry = new TarArchiveEntry(entry.getPath(), TarArchiveEntry.LF_SYMLINK);
                    tarEntry.setLinkName(((DataEntry)entry).getContent());
                } else {
                    tarEntry = new TarArchiveEntry(entry.getPath());
                    tarEntry.setSize(entry.getSize());
                }
                // The tar entry's type bits are kept and its permission bits replaced: a regular
                // file's default 0100644 with entry mode 0755 becomes 0100755.
                tarEntry.setMode((tarEntry.getMode() & ~0777) | entry.getMode());
                tar.putArchiveEntry(tarEntry);
                // Only files with content are copied; the copied bytes must match the size set
                // above, or closing the entry fails with an IOException.
                if (entry instanceof FileEntry && entry.getSize() > 0) {
                    Files.copy(((FileEntry)entry).getFile().toPath(), tar);
                }
                tar.closeArchiveEntry();
            }
        }
    }

    private static void writeZip(OutputStream out, List<ArchiveEntry> entries) throws IOException {
        try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(out)) {
            for (ArchiveEntry entry : entries) {
                ZipArchiveEntry zipEntry = new ZipArchiveEntry(entry.getPath());
                boolean link = entry instanceof DataEntry;
                // The Unix mode combines type bits (0120000 link, 040000 directory, 0100000 file)
                // with the permission bits: a link with mode 0777 gets 0120777. A path ending in /
                // counts as a directory.
                zipEntry.setUnixMode((link ? 0120000 : zipEntry.isDirectory() ? 040000 : 0100000) | entry.getMode());
                zip.putArchiveEntry(zipEntry);
                if (link) {
                    // A link's data is its target path in UTF-8, the form Unix zip tools use for
                    // links.
                    zip.write(((DataEntry)entry).getContent().getBytes(StandardCharsets.UTF_8));
                } else if (entry.getSize() > 0) {
                    Files.copy(((FileEntry)entry).getFile().toPath(), zip);
                }
                zip.closeArchiveEntry();
            }
        }
    }
}
