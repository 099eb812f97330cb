/*
 * Base renderer that shows a value as a styled label: the converter's text for the value, a space,
 * then whatever a subclass appends in appendDetails. The converter is found by the value's class
 * and the context passed to the constructor. getTableCellRendererComponent then applies the
 * table's context-sensitive colors, font and border.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.ContextSensitiveCellRenderer;
import com.jidesoft.grid.StyledTableCellRenderer;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Component;

import javax.swing.JTable;

public abstract class ConverterStyledCellRenderer extends StyledTableCellRenderer {
    private ConverterContext context;

    public ConverterStyledCellRenderer(ConverterContext context) {
        this.context = context;
        setFocusable(false);
        setBorder(ContextSensitiveCellRenderer.getNoFocusBorder());
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Runs after the super call so these colors, font and border replace whatever it set.
        ContextSensitiveCellRenderer.installColorFontAndBorder(table, this, isSelected, hasFocus, row, column);
        // Opaque so the installed background is painted.
        setOpaque(true);
        return this;
    }

    @Override
    protected void customizeStyledLabel(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The renderer is reused from cell to cell, so style ranges from the previous cell are
        // cleared first.
        clearStyleRanges();
        // A null value, such as that of an unset property, leaves the cell empty.
        if (value == null) {
            setText("");
            return;
        }
        // The converter is looked up by the value's runtime class with this renderer's context.
        final ObjectConverter converter = ObjectConverterManager.getConverter(value.getClass(), context);
        StyledLabelBuilder builder = new StyledLabelBuilder();
        builder.add(converter.toString(value, context));

        // The space is added even when appendDetails adds nothing.
        builder.add(" ");
        appendDetails(value, builder);
        // Applies the built text and styles to this label.
        builder.configure(this);
    }

    protected ConverterContext getContext() {
        return context;
    }

    /**
     * Called only with a non-null value; subclasses add styled text after the converted value.
     */
    protected abstract void appendDetails(Object value, StyledLabelBuilder builder);
}
