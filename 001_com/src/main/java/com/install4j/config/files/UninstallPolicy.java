package com.install4j.config.files;

/**
 * Which files of an entry the uninstaller removes.
 */
public enum UninstallPolicy {
    IF_CREATED("If created"), ALWAYS("Always"), NEVER("Never");

    private final String label;

    UninstallPolicy(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
