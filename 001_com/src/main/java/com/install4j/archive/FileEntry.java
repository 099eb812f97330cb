package com.install4j.archive;

import java.io.File;

/**
 * An entry whose data is a file. A directory gives a directory entry without data, and a null file
 * an empty regular entry.
 */
public class FileEntry extends ArchiveEntry {
    private final File file;

    public FileEntry(String path, int mode, File file) {
        super(path, mode);
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean isDirectory() {
        return file != null && file.isDirectory();
    }

    @Override
    public long getSize() {
        return file == null || file.isDirectory() ? 0 : file.length();
    }
}
