/*
 * Builds a Debian package in memory with DebBuilder and takes it apart with Commons Compress. It
 * checks the ar member order, the generated control file, the maintainer scripts and md5sums, and
 * the data tarball. write puts input files in the temporary directory. untar turns a gzipped tar
 * into an ordered map from name to text, and also collects the raw entries for mode checks.
 */
package com.install4j.deb;

import com.install4j.archive.FileEntry;
import org.apache.commons.compress.archivers.ar.ArArchiveEntry;
import org.apache.commons.compress.archivers.ar.ArArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import static org.junit.jupiter.api.Assertions.*;

class DebBuilderTest {
    @TempDir
    File dir;

    @Test
    void buildsPackageWithControlScriptsAndData() throws Exception {
        File a = write("a.txt", "hello\n");
        File b = write("b.txt", "x".repeat(3000));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The package name "My_App" and version "1.0-beta_2" are passed raw. The assertions below
        // expect them in the control file as "my-app" and "1.0.beta.2".
        DebBuilder deb = new DebBuilder(out, null, null, null, false, "My_App", "1.0-beta_2", "Alex", "", "java", "A short text");
        // Only postrm is set. postinst is expected as a bare "#!/bin/sh" plus an empty line, and
        // prerm is still generated.
        deb.setPostrm("#!/bin/sh\necho bye\n");
        // The trailing slash marks a directory entry; its source is the temporary directory
        // itself.
        deb.addEntry(new FileEntry("/opt/app/", 0755, dir));
        deb.addEntry(new FileEntry("/opt/app/a.txt", 0644, a));
        // 3000 bytes with mode 0600; the final mode check finds this entry at index 2.
        deb.addEntry(new FileEntry("/opt/app/b.txt", 0600, b));
        deb.finish();

        Map<String, byte[]> members = new LinkedHashMap<>();
        try (ArArchiveInputStream ar = new ArArchiveInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            ArArchiveEntry entry;
            while ((entry = ar.getNextEntry()) != null) {
                members.put(entry.getName(), ar.readAllBytes());
            }
        }
        // The ar members must appear in this order: format version, then control, then data.
        assertEquals(List.of("debian-binary", "control.tar.gz", "data.tar.gz"), new ArrayList<>(members.keySet()));
        assertEquals("2.0\n", new String(members.get("debian-binary"), StandardCharsets.UTF_8));

        Map<String, String> control = untar(members.get("control.tar.gz"), new ArrayList<>());
        assertEquals(List.of("control", "md5sums", "postinst", "prerm", "postrm"), new ArrayList<>(control.keySet()));
        String controlFile = control.get("control");
        // The control file must start with the normalized name and version, followed by the
        // installed size the builder computes for these files.
        assertTrue(controlFile.startsWith("Package: my-app\nVersion: 1.0.beta.2\nInstalled-Size: 2\n"), controlFile);
        assertTrue(controlFile.contains("Maintainer: Alex\nDepends: java\n"), controlFile);
        assertEquals("#!/bin/sh\n\n", control.get("postinst"));
        assertEquals("#!/bin/sh\necho bye\n", control.get("postrm"));
        // Each md5sums line is the MD5 of a.txt's content, two spaces, and the path without its
        // leading slash.
        assertEquals("b1946ac92492d2347c6235b4d2611184  opt/app/a.txt\n", control.get("md5sums").lines().findFirst().get() + "\n");

        List<TarArchiveEntry> dataEntries = new ArrayList<>();
        Map<String, String> data = untar(members.get("data.tar.gz"), dataEntries);
        // Data paths drop the leading slash and gain a "./" prefix, and keep the order the entries
        // were added in.
        assertEquals(List.of("./opt/app/", "./opt/app/a.txt", "./opt/app/b.txt"), new ArrayList<>(data.keySet()));
        assertTrue(dataEntries.get(0).isDirectory());
        // Masking with 0777 ignores the type bits, so only the 0600 permissions given at addEntry
        // are compared.
        assertEquals(0600, dataEntries.get(2).getMode() & 0777);
        assertEquals("hello\n", data.get("./opt/app/a.txt"));
    }

    private File write(String name, String content) throws IOException {
        File file = new File(dir, name);
        Files.writeString(file.toPath(), content);
        return file;
    }

    /**
     * Reads every entry into a LinkedHashMap so archive order is kept for the key list assertions.
     * Each raw entry is appended to entries, and all content is decoded as UTF-8.
     */
    private static Map<String, String> untar(byte[] gz, List<TarArchiveEntry> entries) throws IOException {
        Map<String, String> result = new LinkedHashMap<>();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(gz)); TarArchiveInputStream tar = new TarArchiveInputStream(in)) {
            TarArchiveEntry entry;
            while ((entry = tar.getNextEntry()) != null) {
                entries.add(entry);
                result.put(entry.getName(), new String(tar.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return result;
    }
}
