package com.common.editor.code.classpath;

import java.io.File;

/**
 * A JAR file or class directory on the class path of edited code, with its sources if known.
 */
public class ClassPathEntry {
    private final File file;
    private final File sourceFile;

    public ClassPathEntry(File file, File sourceFile) {
        this.file = file;
        this.sourceFile = sourceFile;
    }

    public File getFile() {
        return file;
    }

    public File getSourceFile() {
        return sourceFile;
    }
}
