package com.install4j.config.files;

/**
 * Where the contents of a directory entry go: into the folder itself, or into a subdirectory of it.
 */
public enum TargetMode {
    DIRECT, SUBDIR
}
