/*
 * Collects the entries of one media file in a path-keyed map that keeps the order of first
 * insertion, by walking file sets recursively, unpacking a JRE bundle and taking generated files.
 * Files and links replace an earlier entry at the same path, while directories keep the first
 * entry added, so a directory reached from several sources appears once. Callers add sources in
 * the order they should appear and then read a copy with getEntries; Compiler adds file sets, then
 * the JRE, then the start scripts.
 */
package com.install4j.compiler;

import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileFolder;
import com.install4j.config.files.FileSet;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.config.files.TargetMode;
import com.install4j.framework.errors.CompilerException;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The files of a media file, by their paths relative to the installation directory (directories end
 * with "/"): the project's file sets, a bundled JRE below "jre/" and the launchers' start scripts.
 */
class Distribution {
    private final ProjectConfig project;
    /**
     * Keys equal the entry paths; a directory key ends with / so it never collides with a file of
     * the same name.
     */
    private final Map<String, ArchiveEntry> entries = new LinkedHashMap<>();

    Distribution(ProjectConfig project) {
        this.project = project;
    }

    List<ArchiveEntry> getEntries() {
        // A copy, so later additions do not change a list already handed out.
        return new ArrayList<>(entries.values());
    }

    /**
     * Adds the entries of every file set, walking the directories in name order.
     */
    void addFileSets() throws CompilerException {
        for (FileSet fileSet : project.getFileSets()) {
            addChildren(fileSet, "");
        }
    }

    /**
     * Folders become directory entries and recurse with their path as prefix; a directory entry
     * copies a source tree straight into the prefix or into a named subdirectory; a single file
     * lands under the prefix by its source file name. Missing sources stop the build with a
     * CompilerException.
     */
    private void addChildren(FileFolder folder, String prefix) throws CompilerException {
        for (NamedConfig child : folder.getChildren()) {
            if (child instanceof FileFolder) {
                String path = prefix + child.getName(true) + "/";
                addDirectory(path, null, 0755);
                addChildren((FileFolder)child, path);
            } else if (child instanceof DirectoryEntry) {
                DirectoryEntry entry = (DirectoryEntry)child;
                File source = sourceOf(entry.getSourcePath(true));
                if (!source.isDirectory()) {
                    throw new CompilerException("The directory " + source + " does not exist.");
                }
                String target = prefix;
                if (entry.getTargetMode() == TargetMode.SUBDIR) {
                    target += entry.getSubdirectory(true) + "/";
                    addDirectory(target, source, dirMode(entry));
                }
                List<String> suffixes = new ArrayList<>();
                // The comma list is trimmed and empty items dropped: " .bak, .tmp ,," gives .bak
                // and .tmp.
                for (String suffix : entry.getExcludeSuffixes(true).split(",")) {
                    if (!suffix.trim().isEmpty()) {
                        suffixes.add(suffix.trim());
                    }
                }
                walk(entry, source, "", target, suffixes);
            } else if (child instanceof SingleFileEntry) {
                SingleFileEntry entry = (SingleFileEntry)child;
                File source = sourceOf(entry.getSourcePath(true));
                if (!source.isFile()) {
                    throw new CompilerException("The file " + source + " does not exist.");
                }
                // A later file with the same name under the same prefix replaces this one.
                entries.put(prefix + source.getName(), new FileEntry(prefix + source.getName(), fileMode(entry, source), source));
            }
        }
    }

    private void walk(DirectoryEntry entry, File dir, String relative, String target, List<String> suffixes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorted so entries come in a fixed name order whatever order the file system lists them
        // in.
        Arrays.sort(files);
        for (File file : files) {
            String path = relative + file.getName();
            // Excludes match the path relative to the source directory, e.g. docs/old.txt, while
            // suffixes match the bare name; an excluded directory skips its whole subtree.
            if (entry.getExcludes().contains(path) || suffixes.stream().anyMatch(s -> file.getName().endsWith(s))) {
                continue;
            }
            if (file.isDirectory()) {
                addDirectory(target + path + "/", file, dirMode(entry));
                walk(entry, file, path + "/", target, suffixes);
            } else {
                entries.put(target + path, new FileEntry(target + path, fileMode(entry, file), file));
            }
        }
    }

    private void addDirectory(String path, File file, int mode) {
        // Folders with no source file point at the directory of the project file; a directory
        // already present keeps its first entry and mode.
        entries.putIfAbsent(path, new FileEntry(path, mode, file == null ? project.getFile().getParentFile() : file));
    }

    private File sourceOf(String path) {
        return project.resolveFile(path);
    }

    private static int fileMode(com.install4j.config.files.FileEntry entry, File file) {
        if (entry.isOverrideFileMode()) {
            // The mode text is read as octal: "755" gives 0755, decimal 493; non-octal text throws
            // NumberFormatException.
            return Integer.parseInt(entry.getFileMode(), 8);
        }
        // Without an override the mode follows the source file's executable flag on the building
        // machine.
        return file.canExecute() ? 0755 : 0644;
    }

    private static int dirMode(DirectoryEntry entry) {
        return entry.isOverrideDirMode() ? Integer.parseInt(entry.getDirMode(), 8) : 0755;
    }

    /**
     * Unpacks a JRE bundle (a .tar.gz of the JRE's home) into tempDir and adds its files below
     * "jre/", keeping their modes and symbolic links.
     */
    void addJre(File bundle, File tempDir) throws IOException {
        addDirectory("jre/", tempDir, 0755);
        try (InputStream in = new GZIPInputStream(Files.newInputStream(bundle.toPath())); TarArchiveInputStream tar = new TarArchiveInputStream(in)) {
            TarArchiveEntry tarEntry;
            while ((tarEntry = tar.getNextEntry()) != null) {
                String name = tarEntry.getName();
                // Leading ./ and / are stripped repeatedly: ./bin/java gives bin/java, and the
                // root entry ./ becomes empty and is skipped below.
                while (name.startsWith("./") || name.startsWith("/")) {
                    name = name.substring(name.indexOf('/') + 1);
                }
                if (name.isEmpty()) {
                    continue;
                }
                String path = "jre/" + name;
                // Only permission bits are kept; the writers add the type bits.
                int mode = tarEntry.getMode() & 0777;
                if (tarEntry.isDirectory()) {
                    // Directory paths always get a trailing slash, matching the keys of other
                    // directories.
                    addDirectory(path.endsWith("/") ? path : path + "/", tempDir, mode);
                } else if (tarEntry.isSymbolicLink()) {
                    // Symbolic links are kept as a DataEntry with the link target as content;
                    // nothing is unpacked for them.
                    entries.put(path, new DataEntry(path, mode, tarEntry.getLinkName()));
                } else {
                    // After normalizing, a name such as ../x would point outside tempDir; such
                    // entries are rejected instead of written there.
                    Path target = tempDir.toPath().resolve(name).normalize();
                    if (!target.startsWith(tempDir.toPath())) {
                        throw new IOException("Bad entry " + tarEntry.getName() + " in " + bundle);
                    }
                    Files.createDirectories(target.getParent());
                    // The tar stream is positioned at this entry's data and ends at its last byte,
                    // so the copy reads exactly this file; REPLACE_EXISTING lets a repeated name
                    // overwrite the earlier copy.
                    Files.copy(tar, target, StandardCopyOption.REPLACE_EXISTING);
                    entries.put(path, new FileEntry(path, mode, target.toFile()));
                }
            }
        }
    }

    /**
     * Adds a generated file, such as a launcher's start script.
     */
    void addFile(String path, int mode, File file) {
        int slash = path.lastIndexOf('/');
        // A path with a folder, such as bin/app, also adds bin/ pointing at the file's parent; a
        // path with no slash adds no directory.
        if (slash > 0) {
            addDirectory(path.substring(0, slash + 1), file.getParentFile(), 0755);
        }
        entries.put(path, new FileEntry(path, mode, file));
    }
}
