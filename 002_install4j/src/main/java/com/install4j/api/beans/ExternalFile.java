package com.install4j.api.beans;

import java.beans.ConstructorProperties;
import java.io.File;

/**
 * A file that is either taken from the distribution tree or read on the build machine.
 */
public class ExternalFile extends File {
    @ConstructorProperties("path")
    public ExternalFile(String path) {
        super(path);
    }

    /**
     * The name of the file as it was configured, whatever file it is read from at install time.
     */
    public String getOriginalName() {
        return getName();
    }
}
