/*
 * Renders a file path cell and colours its text by the file's state, using the same mode rules as
 * the file editor field.
 */
package com.install4j.gui.views.editors;

import com.core.model.ProjectContext;
import com.shared.util.swing.renderer.TableCellRendererBase;

import java.awt.Component;

import javax.swing.JTable;

public class FileEditorCellRenderer extends TableCellRendererBase{
    private ProjectContext project;
    
    public FileEditorCellRenderer(ProjectContext project) {
        this.project = project;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The path is trimmed and resolved against the project's base directory by modeOf.
        FileEditorField.FileEditorMode mode = FileEditorField.modeOf(value.toString().trim(), project);
        // Selected rows keep the table's selection colours; only unselected cells get the mode
        // colour.
        if (!isSelected) {
            setForeground(mode.getColor());
        }

        return this;
    }
}
