package com.install4j.api.beans;

import java.io.File;

/**
 * A file that is either taken from the distribution tree or read on the build machine.
 */
public class ExternalFile extends File {
    public ExternalFile(String path) {
        super(path);
    }
}
