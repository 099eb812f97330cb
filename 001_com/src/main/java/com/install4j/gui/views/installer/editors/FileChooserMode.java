/*
 * Modes read by FileChooserProvider; INTERNAL_OR_EXTERNAL makes it ask the user.
 */
package com.install4j.gui.views.installer.editors;

public enum FileChooserMode {
    INTERNAL, EXTERNAL, INTERNAL_OR_EXTERNAL;
}
