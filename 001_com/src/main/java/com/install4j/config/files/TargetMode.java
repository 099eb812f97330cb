package com.install4j.config.files;

/**
 * Where the contents of a directory entry go: into the folder itself, or into a subdirectory of it.
 */
public enum TargetMode {
    DIRECT("Directly into the selected folder"), SUBDIR("Into a subdirectory named:");

    private final String label;

    TargetMode(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
