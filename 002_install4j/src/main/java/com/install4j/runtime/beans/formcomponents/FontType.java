package com.install4j.runtime.beans.formcomponents;

/**
 * Whether a font is derived from the default font or given in full. The text is shown in the IDE.
 */
public enum FontType {
    DERIVED("Derived font"),
    CUSTOM("Custom font");

    private final String verbose;

    FontType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
