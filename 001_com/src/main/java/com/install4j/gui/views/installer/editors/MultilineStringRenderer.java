/*
 * Cell renderer for multi-line strings. It shows only the first non-blank line, adding " [...]"
 * when there are more lines, and keeps the full text for getText. InstallerPropertyTable looks for
 * this renderer type when deciding whether to force a tooltip.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.grid.MultilineStringCellRenderer;

public class MultilineStringRenderer extends MultilineStringCellRenderer {
    private String currentText;

    public MultilineStringRenderer() {
    }

    public EditorComponent createEditorComponent() {
        return new DefaultTextFieldEditorComponent(this, String.class) {
            public void setText(String text) {
                super.setText(firstLine(text));
                // The full text is stored so that getText returns it rather than the shortened
                // line.
                currentText = text;
            }

            public String getText() {
                return currentText;
            }
        };
    }

    /**
     * Examples: "one line" stays as it is, "\nfirst\nsecond" gives "first [...]", and lines that
     * are all blank give "".
     */
    private String firstLine(String text) {
        String[] split = text.split("\n");
        if (split.length == 1) {
            return split[0];
        }
        for (String s : split) {
            if (s.trim().length() > 0) {
                return s + " [...]";
            }
        }
        return "";
    }
}
