/*
 * A leaf tree entry holding one gallery snippet: its tag, short display name, description and
 * trimmed code text. The loader creates these and the dialog's preview reads the code from them.
 */
package com.install4j.gui.views.installer.editor.codegallery;

import com.shared.gui.swing.tree.TreeEntry;

public class CodeEntry extends TreeEntry<String> {
    private String name;
    private String description;
    private String code;
    private String tag;

    public CodeEntry(String tag, String name, String description, String code) {
        this.name = name;
        this.description = description;
        this.code = code;
        this.tag = tag;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns only the short name, the last segment of the slash path from the gallery file, not
     * the full path.
     */
    @Override
    public String toString() {
        return name;
    }
}
