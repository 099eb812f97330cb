/*
 * Renders an Insets value with its converter text. It adds a gray "[Default]" marker when the
 * insets are top 3, left 0, bottom 3, right 0.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Color;
import java.awt.Insets;

public class InsetsCellRenderer extends ConverterStyledCellRenderer {
    public InsetsCellRenderer() {
        // No converter context is passed.
        super(null);
    }

    @Override
    protected void appendDetails(Object value, StyledLabelBuilder builder) {
        Insets insets = (Insets) value;
        // For example, Insets(3, 0, 3, 0) gets the marker, while Insets(3, 1, 3, 0) does not.
        if (insets.top == 3 && insets.left == 0 && insets.bottom == 3 && insets.right == 0) {
            builder.add("[Default]", Color.GRAY);
        }
    }
}
