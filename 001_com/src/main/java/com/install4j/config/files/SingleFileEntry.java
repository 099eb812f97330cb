package com.install4j.config.files;

import com.common.config.ConfigContext;

/**
 * One file copied into its folder.
 */
public class SingleFileEntry extends FileEntry {
    public static final String ELEMENT_NAME = "file";

    public SingleFileEntry(ConfigContext owner, String id) {
        super(owner, id);
    }
}
