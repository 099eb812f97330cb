package com.install4j.api.context;

/**
 * Describes a file that is installed; passed to file filter and directory resolver scripts.
 */
public interface FileInfo {
}
