package com.install4j.archive.writer;

import com.base.common.util.ProgressRange;
import com.common.ArchiveSettings;
import com.exe4j.runtime.util.FileUtil;
import com.install4j.archive.ArchiveBuilder;
import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.ArchiveSupport;
import com.install4j.archive.DataEntry;
import com.install4j.archive.FileEntry;
import org.apache.tools.tar.TarConstants;
import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Streams entries into a tar archive as they arrive, with paths of the form "./usr/bin/x" and all
 * entries owned by root. It sums the sizes of the files written and, when asked, keeps the md5 sum
 * of each file in the form of a Debian md5sums file.
 */
public class ArchiveStreamWriter extends ArchiveBuilder {
    private final TarOutputStream tarOut;
    private final boolean md5;
    private final StringBuilder md5Sums = new StringBuilder();
    private long totalSize;

    public ArchiveStreamWriter(OutputStream out, ProgressRange progress, ArchiveSupport.ArchiveContext context, ArchiveSettings settings, boolean md5) {
        super(progress, context, settings);
        this.md5 = md5;
        tarOut = new TarOutputStream(out);
        tarOut.setLongFileMode(TarOutputStream.LONGFILE_GNU);
    }

    /**
     * Writes the entry. Returns false, and writes nothing, once the build is cancelled.
     */
    public boolean writeEntry(ArchiveEntry entry) throws IOException, InterruptedException {
        if (!addEntry(entry)) {
            return false;
        }
        String path = entry.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (entry instanceof DataEntry) {
            TarEntry tarEntry = new TarEntry("./" + path, TarConstants.LF_SYMLINK);
            tarEntry.setLinkName(((DataEntry)entry).getContent());
            writeHeader(tarEntry, entry.getMode());
            tarOut.closeEntry();
            return true;
        }
        FileEntry fileEntry = (FileEntry)entry;
        if (fileEntry.isDirectory()) {
            TarEntry tarEntry = new TarEntry("./" + (path.endsWith("/") || path.isEmpty() ? path : path + "/"));
            tarEntry.setModTime(fileEntry.getFile().lastModified());
            writeHeader(tarEntry, entry.getMode());
            tarOut.closeEntry();
            return true;
        }
        TarEntry tarEntry = new TarEntry("./" + path);
        tarEntry.setSize(fileEntry.getSize());
        if (fileEntry.getFile() != null) {
            tarEntry.setModTime(fileEntry.getFile().lastModified());
        }
        writeHeader(tarEntry, entry.getMode());
        MessageDigest digest = newDigest();
        if (fileEntry.getFile() != null) {
            try (InputStream in = new FileInputStream(fileEntry.getFile())) {
                FileUtil.pumpStream(in, new DigestOutputStream(tarOut, digest), bytes -> {
                    addProcessedBytes(bytes);
                    return !isCancelled();
                });
            }
        }
        tarOut.closeEntry();
        totalSize += fileEntry.getSize();
        if (md5) {
            md5Sums.append(HexFormat.of().formatHex(digest.digest())).append("  ").append(path).append('\n');
        }
        return true;
    }

    private void writeHeader(TarEntry tarEntry, int mode) throws IOException {
        tarEntry.setMode(mode);
        tarEntry.setUserName("root");
        tarEntry.setGroupName("root");
        tarOut.putNextEntry(tarEntry);
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the tar archive and closes the stream it was written to.
     */
    public void finishArchive() throws IOException {
        tarOut.close();
    }

    /**
     * One line "md5  path" for each file written; complete once finishArchive has run.
     */
    public String getMd5Sums() {
        return md5Sums.toString();
    }

    /**
     * The sum of the sizes of the files written, in bytes.
     */
    public long getTotalSize() {
        return totalSize;
    }
}
