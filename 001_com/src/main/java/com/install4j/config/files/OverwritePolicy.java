package com.install4j.config.files;

/**
 * What the installer does when a file of an entry already exists.
 */
public enum OverwritePolicy {
    ALWAYS("Always"), IF_NEWER("If newer"), IF_NEWER_OTHERWISE_ASK("If newer, otherwise ask"), ASK("Always ask"), NEVER("Never");

    private final String label;

    OverwritePolicy(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
