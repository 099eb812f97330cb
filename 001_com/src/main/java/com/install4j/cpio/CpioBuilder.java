/*
 * Writes files and short text entries as a cpio archive in the ASCII format with a per-entry
 * checksum field (magic 070702). Nothing is written until finish, which takes the entries from
 * getEntries() of the base builder. Each entry becomes a hex header, then the NUL-terminated path
 * padded to 4 bytes, then its data padded to 4 bytes. A trailer entry closes the list, and the
 * whole stream is then padded to 512 bytes. A regular file is read twice, first to sum its bytes
 * for the header checksum and then to copy it, so it must not change between the two reads.
 */
package com.install4j.cpio;

import com.common.ArchiveSettings;
import com.base.common.util.Padder;
import com.base.common.util.ProgressRange;
import com.install4j.archive.ArchiveBuilder;
import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.ArchiveSupport;
import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class CpioBuilder extends ArchiveBuilder {
    private static final String CPIO_MAGIC = "070702";
    private static final String TRAILER_NAME = "TRAILER!!!";
    private static final int S_IFREG = 0100000;
    private static final int S_IFDIR = 040000;
    private static final int S_IFLNK = 0120000;
    private static final int BLOCK_SIZE = 512;
    private static final int ALIGNMENT = 4;

    /**
     * Wraps the caller's stream; its size() counts every byte written so far, and padTo measures
     * offsets and lengths from it.
     */
    private DataOutputStream out;

    public CpioBuilder(OutputStream out, ProgressRange progress, ArchiveSupport.ArchiveContext context, ArchiveSettings settings) {
        super(progress, context, settings);
        this.out = new DataOutputStream(new BufferedOutputStream(out));
    }

    private void writeEntry(ArchiveEntry entry) throws IOException, InterruptedException {
        writeHeader(entry);
        writeData(entry);
    }

    @Override
    public void finish() throws IOException, InterruptedException {
        for (ArchiveEntry entry : getEntries()) {
            writeEntry(entry);
        }
        // The trailer has no file, so its header gets mode S_IFREG, size 0, mtime 0 and checksum
        // 0, and it carries no data.
        writeEntry(new FileEntry(TRAILER_NAME, 0, null));
        // Here out.size() is the length of the whole archive, so 1300 bytes get 236 zeros and the
        // archive ends at 1536.
        padTo(out.size(), BLOCK_SIZE);
        out.flush();
    }

    private void writeHeader(ArchiveEntry entry) throws IOException {
        int start = out.size();
        out.writeBytes(CPIO_MAGIC);
        out.writeBytes(toHex(0)); //ino
        long checksum = 0;
        long fileSize = 0;
        long mtime = 0;
        // Defaults for a FileEntry without a file: a regular file with size 0 and mtime 0.
        int mode = S_IFREG;
        if (entry instanceof FileEntry) {
            FileEntry fileEntry = (FileEntry) entry;
            File file = fileEntry.getFile();
            if (file != null) {
                checksum = fileChecksum(fileEntry);
                mtime = file.lastModified();
                if (file.isDirectory()) {
                    // A directory carries no data, so its header declares size 0.
                    mode = S_IFDIR;
                } else {
                    fileSize = file.length();
                }
            }
        } else {
            // Any entry that is not a FileEntry is cast to DataEntry; its text is the data, marked
            // as a symbolic link and stamped with the current time.
            DataEntry dataEntry = (DataEntry) entry;
            checksum = checksum(dataEntry.getContent());
            fileSize = dataEntry.getContent().length();
            mtime = new Date().getTime();
            mode = S_IFLNK;
        }
        // entry.getMode() supplies the permission bits, e.g. S_IFREG | 0664 is 0100664, written as
        // 000081b4.
        out.writeBytes(toHex(mode | entry.getMode()));
        // The two zeros are the owner and group ids.
        out.writeBytes(toHex(0));
        out.writeBytes(toHex(0));
        out.writeBytes(toHex(1)); //nlinks
        // File times are in milliseconds; the header field holds seconds.
        out.writeBytes(toHex(mtime / 1000));
        out.writeBytes(toHex(fileSize));
        out.writeBytes(toHex(0)); //devmajor
        out.writeBytes(toHex(0)); //devminor
        out.writeBytes(toHex(0)); //rdevmajor
        out.writeBytes(toHex(0)); //rdevminor
        // The name size counts the NUL written after the path.
        out.writeBytes(toHex(entry.getPath().length() + 1));
        out.writeBytes(toHex(checksum));
        out.writeBytes(entry.getPath());
        out.writeByte(0);

        // Padding is measured from the start of this header. The 6 magic characters and 13 fields
        // of 8 hex digits make 110 bytes, so the path "ab" ends at 113 and 3 zero bytes follow.
        padTo(out.size() - start, ALIGNMENT);
    }

    private void writeData(ArchiveEntry entry) throws IOException, InterruptedException {
        int start = out.size();
        if (entry instanceof DataEntry) {
            DataEntry dataEntry = (DataEntry) entry;
            out.writeBytes(dataEntry.getContent());
        } else if (entry instanceof FileEntry) {
            FileEntry fileEntry = (FileEntry) entry;
            if (fileEntry.getFile() == null || fileEntry.getFile().isDirectory()) {
                return;
            }
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileEntry.getFile()));
            try {
                long todo = fileEntry.getFile().length();
                byte[] buf = new byte[16384];
                while (todo > 0) {
                    // Reads at most the bytes still expected, so the copy matches the size the
                    // header declared from file.length().
                    int read = in.read(buf, 0, (int) Math.min(todo, buf.length));
                    out.write(buf, 0, read);
                    todo -= read;
                    addProcessedBytes(read);
                }
            } finally {
                in.close();
            }
        }
        // For example, 5 data bytes get 3 zeros; directories and entries without a file have
        // already returned, having written nothing.
        padTo(out.size() - start, ALIGNMENT);
    }

    private void padTo(int len, int alignment) throws IOException {
        // The outer modulo turns a full alignment into 0: len 113 gives (4 - 1) % 4 = 3, and len
        // 112 gives 0.
        int pad = (alignment - (len % alignment)) % alignment;
        for (int i = 0; i < pad; i++) {
            out.write(0);
        }
    }

    /**
     * Formats a number as lowercase hex left-padded with zeros to the 8 characters of a header
     * field, e.g. 436 becomes 000001b4.
     */
    private static String toHex(long num) {
        String hex = Long.toString(num, 16);
        return Padder.padLeft(hex, '0', 8);
    }

    /**
     * Sum of the name's characters, each taken as the low byte (0 to 255) that writeBytes writes,
     * modulo 2^32.
     */
    public static long checksum(String name) {
        long checksum = 0;
        for (int i = 0; i < name.length(); i++) {
            checksum = (checksum + (name.charAt(i) & 0xFF)) % (1L << 32);
        }
        return checksum;
    }

    /**
     * Sums the file's bytes modulo 2^32 in the same way that checksum sums characters; a directory
     * or an entry without a file gives 0.
     */
    public static long fileChecksum(FileEntry fileEntry) throws IOException {
        if (fileEntry.getFile() == null || fileEntry.getFile().isDirectory()) {
            return 0;
        }
        long checksum = 0;
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(fileEntry.getFile()));
        try {
            long length = fileEntry.getFile().length();
            for (int i = 0; i < length; i++) {
                int b = in.read();
                checksum = (checksum + b) % (1L << 32);
            }
        } finally {
            in.close();
        }
        return checksum;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // args[0] is the archive to create; each further argument serves as both the path in the
        // archive and the file to read, with mode 0664.
        OutputStream out = new BufferedOutputStream(new FileOutputStream(args[0]));

        CpioBuilder builder = new CpioBuilder(out, null, null, null);
        for (int i = 1; i < args.length; i++) {
            builder.addEntry(new FileEntry(args[i], 0664, new File(args[i])));
        }
        builder.finish();
        out.close();
    }
}
