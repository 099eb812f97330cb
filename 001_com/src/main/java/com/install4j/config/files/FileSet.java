package com.install4j.config.files;

import com.common.config.ConfigContext;

/**
 * A named set of files; its children are installed into the installation directory.
 */
public class FileSet extends FileFolder {
    public static final String ELEMENT_NAME = "fileSet";

    public FileSet(ConfigContext owner, String id) {
        super(owner, id);
    }
}
