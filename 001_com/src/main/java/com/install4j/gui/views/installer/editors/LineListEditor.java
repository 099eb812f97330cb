/*
 * Property editor dialog that edits a String array as plain text, one entry per line. The field
 * label names the kind of entry, taken from the property's editor context name or "string" by
 * default. parseValue and formatValue convert between the text and the array.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Property;
import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;

import java.awt.Window;

public class LineListEditor extends PropertyEditorDialog {
    private static final String DEFAULT_TYPE_NAME = "string";

    private String lineTypeName = DEFAULT_TYPE_NAME;

    /**
     * Picks the constructor by the type of the context's window. A window that is not a
     * ConfigEditorDelegate is cast to ConfigEditorContext.
     */
    public static LineListEditor create(PropertyEditorContext configEditorContext) {
        Window window = configEditorContext.getWindow();
        if (window instanceof ConfigEditorDelegate) {
            return new LineListEditor((ConfigEditorDelegate) window, configEditorContext);
        }
        return new LineListEditor((ConfigEditorContext) window, configEditorContext);
    }

    protected LineListEditor(ConfigEditorDelegate owner, PropertyEditorContext context) {
        super(owner, context);
    }

    protected LineListEditor(ConfigEditorContext owner, PropertyEditorContext context) {
        super(owner, context);
    }

    public void setProperty(Property property) {
        // If the property has no editor context, or its name is blank, lineTypeName keeps whatever
        // it held before, which is the name from the previously edited property or the default.
        EditorContext editorContext = property.getEditorContext();
        if (editorContext != null && editorContext.getName().trim().length() > 0) {
            lineTypeName = editorContext.getName();
        }
        // Makes sure a blank name never reaches the label.
        if (lineTypeName.trim().length() == 0) {
            lineTypeName = DEFAULT_TYPE_NAME;
        }
        super.setProperty(property);
    }

    protected String getLabel(Property property) {
        // For example, display name "Arguments" with type "file" gives "Arguments (one file per
        // line):".
        return property.getDisplayName() + " (one " + lineTypeName + " per line):";
    }

    protected Object parseValue(String s) {
        // Empty text becomes an empty array rather than an array holding one empty string.
        if (s.length() == 0) {
            return new String[0];
        }
        // String.split drops trailing empty lines but keeps inner ones. "a\nb\n" gives {"a","b"},
        // and "a\n\nb" gives {"a","","b"}.
        return s.split("\n");
    }

    /**
     * Every line is followed by a newline, so {"a","b"} becomes "a\nb\n", which parseValue turns
     * back into the same array. An empty array gives "", and null gives null.
     */
    protected String formatValue(Object value) {
        String[] lines = (String[]) value;
        if (lines == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
            builder.append('\n');
        }
        return builder.toString();
    }
}
