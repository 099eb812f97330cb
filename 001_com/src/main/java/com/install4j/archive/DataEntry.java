package com.install4j.archive;

/**
 * An entry whose data is a string held in memory; archives write it as a symbolic link whose target
 * is the content.
 */
public class DataEntry extends ArchiveEntry {
    private final String content;

    public DataEntry(String path, int mode, String content) {
        super(path, mode);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public long getSize() {
        return content.length();
    }
}
