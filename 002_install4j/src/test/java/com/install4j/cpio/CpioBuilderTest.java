/*
 * Checks that CpioBuilder writes cpio archives that Commons Compress reads back. The command-line
 * entry point archives a directory and a file, and the builder API turns DataEntry objects into
 * symbolic links whose data is the link target.
 */
package com.install4j.cpio;

import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;
import org.apache.commons.compress.archivers.cpio.CpioArchiveEntry;
import org.apache.commons.compress.archivers.cpio.CpioArchiveInputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

class CpioBuilderTest {
    @TempDir
    File dir;

    @Test
    void mainWritesReadableArchiveWithDirectory() throws Exception {
        File sub = new File(dir, "sub");
        sub.mkdir();
        File file = new File(sub, "a.txt");
        Files.writeString(file.toPath(), "hello");
        File archive = new File(dir, "out.cpio");
        // Arguments are the output path and then the paths to add. Entries are named by each path
        // exactly as passed, in argument order.
        CpioBuilder.main(new String[] {archive.getPath(), sub.getPath(), file.getPath()});

        // The archive length must be padded to a whole multiple of 512 bytes.
        assertEquals(0, archive.length() % 512);
        try (CpioArchiveInputStream in = new CpioArchiveInputStream(new ByteArrayInputStream(Files.readAllBytes(archive.toPath())))) {
            CpioArchiveEntry dirEntry = in.getNextEntry();
            assertEquals(sub.getPath(), dirEntry.getName());
            assertTrue(dirEntry.isDirectory());
            assertEquals(0, dirEntry.getSize());
            CpioArchiveEntry fileEntry = in.getNextEntry();
            assertEquals(file.getPath(), fileEntry.getName());
            // Octal 0100664 is the regular-file type bits 0100000 plus permissions rw-rw-r--.
            assertEquals(0100664, fileEntry.getMode());
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertNull(in.getNextEntry());
        }
    }

    @Test
    void dataEntryBecomesSymlink() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes to memory only; the three null arguments are never inspected by this test.
        CpioBuilder builder = new CpioBuilder(out, null, null, null);
        builder.addEntry(new DataEntry("usr/bin/app", 0777, "../lib/app/run"));
        // A target with a non-ASCII character, so that the byte encoding of the link data is
        // exercised.
        builder.addEntry(new DataEntry("usr/bin/cafe", 0777, "../lib/café/run"));
        builder.finish();
        try (CpioArchiveInputStream in = new CpioArchiveInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            CpioArchiveEntry link = in.getNextEntry();
            assertTrue(link.isSymbolicLink());
            // The header checksum must equal CpioBuilder.checksum of the target text.
            assertEquals(CpioBuilder.checksum("../lib/app/run"), link.getChksum());
            assertEquals("../lib/app/run", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Each character is written as one byte; reading the entry checks its checksum.
            assertTrue(in.getNextEntry().isSymbolicLink());
            assertEquals("../lib/café/run", new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
        }
    }
}
