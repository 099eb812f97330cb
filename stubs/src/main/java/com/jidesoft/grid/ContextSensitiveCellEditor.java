package com.jidesoft.grid;

import com.jidesoft.converter.ConverterContext;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;

/**
 * STAND-IN for JIDE's commercial grid ContextSensitiveCellEditor: a table cell editor that knows
 * the type, converter context and editor context of the value it edits.
 */
public abstract class ContextSensitiveCellEditor extends AbstractCellEditor implements TableCellEditor {
    public static final Border DEFAULT_CELL_EDITOR_BORDER = BorderFactory.createEmptyBorder(0, 2, 0, 0);

    private Class<?> type;
    private ConverterContext converterContext;
    private EditorContext editorContext;

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public ConverterContext getConverterContext() {
        return converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        this.converterContext = converterContext;
    }

    public EditorContext getEditorContext() {
        return editorContext;
    }

    public void setEditorContext(EditorContext editorContext) {
        this.editorContext = editorContext;
    }
}
