/*
 * Table of cross-platform icon images in the icon settings panel, sized to show three rows and
 * kept sorted by image width. Rows are built by createEntry and tied to this table, and images are
 * picked through the PNG chooser. setFiles re-sorts after loading, and row edits call sortFiles,
 * which keeps the selected row across the reorder. Changes reach the owning panel through its
 * modified callback.
 */
package com.install4j.gui.views.icon;

import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.editors.filelist.FileListTable;
import com.jidesoft.grid.EditorContext;
import com.jidesoft.grid.Row;
import com.ui.framework.event.ModificationListener;
import com.ui.framework.swing.table.ColumnType;
import com.ui.framework.swing.table.DataTable;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollPane;

public class IconFileTable extends FileListTable<IconFileRow> {
    /**
     * Shared by the FILE column config and getEditorContext, so the path cells use this one
     * editor.
     */
    public static EditorContext editorContext = new EditorContext("iconMultipleFiles");
    private static final int VISIBLE_ROWS = 3;

    private ConfigFrame context;
    private ModificationListener parentPanel;

    public IconFileTable(ConfigFrame context, IconSettingsPanel iconSettingsPanel) {
        super(context, new PngFileChooser(iconSettingsPanel, context));
        this.context = context;
        this.parentPanel = iconSettingsPanel;
    }

    @Override
    protected IconFileRow createEntry(String path) {
        return new IconFileRow(path, this);
    }

    @Override
    protected boolean isAddAllowed() {
        return false;
    }

    @Override
    public ColumnType[] getColumns() {
        return IconColumn.values();
    }

    public ConfigFrame getContext() {
        return context;
    }

    @Override
    public void refreshParent() {
        parentPanel.modified();
    }

    @Override
    protected boolean isReorderable() {
        return false;
    }

    @Override
    public Dimension getPreferredSize() {
        DataTable table = getTable();
        Dimension result = table.getTableHeader().getPreferredSize();
        // Header height plus three row heights; a 20-pixel header with 18-pixel rows gives 74, and
        // the scroll pane's border insets are added after that.
        result.height = result.height + table.getRowHeight() * VISIBLE_ROWS;
        JScrollPane scrollPane = getScrollPane();
        Insets i = scrollPane.getBorder().getBorderInsets(scrollPane);
        result.height += (i.top + i.bottom);
        return result;
    }

    @Override
    protected String getItemLabel(boolean plural) {
        return plural ? "image files" : "image file";
    }

    @Override
    public void setFiles(File[] fileList) {
        super.setFiles(fileList);
        sortFiles();
    }

    // Sorts the rows by image width and keeps the selection; returns false if the order did not change.
    public boolean sortFiles() {
        List<IconFileRow> rows = getEntries();
        Collections.sort(rows);
        // The sorted list is compared with a fresh getEntries call to find out whether the order
        // changed.
        if (rows.equals(getEntries())) {
            return false;
        }
        DataTable table = getTable();
        // The selected row object is captured before setEntries replaces the rows, so that the
        // same row can be selected again at its new index.
        Row rowAt = getModel().getRowAt(table.getSelectedRow());
        setEntries(rows);
        if (rowAt != null) {
            table.setSelectedRow(rowAt);
            table.scrollRowToVisible(table.getSelectedRow());
        }
        return true;
    }

    @Override
    protected EditorContext getEditorContext() {
        return editorContext;
    }
}
