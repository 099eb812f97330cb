package com.install4j.archive;

/**
 * An entry of an archive: its path inside the archive and its Unix permission bits.
 */
public abstract class ArchiveEntry {
    private final String path;
    private final int mode;

    protected ArchiveEntry(String path, int mode) {
        this.path = path;
        this.mode = mode;
    }

    public String getPath() {
        return path;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The number of data bytes the entry adds to the archive.
     */
    public abstract long getSize();
}
