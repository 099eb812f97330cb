/*
 * One row of the icon image table. It holds an image path and the image's size text, and it reads
 * the file again each time the path is set. FILE shows and edits the path, and SIZE shows text
 * such as 32x32. Editing the path re-reads the image and then asks the owning table to re-sort by
 * width. Only when the order stays the same does the row refresh its size cell on its own.
 */
package com.install4j.gui.views.icon;

import com.common.config.ConfigObject;
import com.core.io.PathResolver;
import com.install4j.gui.views.editors.filelist.FileListRow;
import com.jidesoft.validation.ValidationResult;
import com.ui.framework.swing.table.EditableTable;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class IconFileRow extends FileListRow<IconColumn> implements Comparable<IconFileRow> {
    /**
     * Config used to resolve relative paths; when null, the owning table's frame config is used
     * instead.
     */
    private ConfigObject pathContext;
    private String dimensions = "";
    /**
     * Pixel width of the last image that was read; used only for ordering rows.
     */
    private int width = 0;

    public IconFileRow(String path, IconFileTable table) {
        this(path, table, null);
    }

    public IconFileRow(String path, IconFileTable table, ConfigObject pathContext) {
        super(path, table);
        this.pathContext = pathContext;
        updateDimensions();
    }

    // Rows are ordered by image width.
    @Override
    public int compareTo(IconFileRow o) {
        return width - o.width;
    }

    @Override
    protected Object getValue(IconColumn column) {
        switch (column) {
            case FILE:
                return getPath();
            case SIZE:
                return dimensions;
            default:
                // Only FILE and SIZE exist, so any other column is rejected.
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected ValidationResult validateValue(Object value, Object previousValue, IconColumn column, EditableTable model) {
        switch (column) {
            case FILE:
                return validatePath(value, previousValue);
            default:
                return ValidationResult.OK;
        }
    }

    @Override
    protected void setValue(Object value, IconColumn column) {
        switch (column) {
            case FILE:
                setPath((String) value);
                updateDimensions();
                IconFileTable table = getTable();
                // When sortFiles resets the rows, the whole table is redrawn; otherwise only this
                // row's size cell needs an update event.
                if (!table.sortFiles()) {
                    table.getModel().fireTableCellUpdated(table.getModel().getRowIndex(this), IconColumn.SIZE.ordinal());
                }
                break;
            default:
                throw new RuntimeException(column.toString());
        }
    }

    // Reads the image to show its size; files that cannot be read show as "unknown".
    private void updateDimensions() {
        String path = getPath();
        if (path.trim().isEmpty()) {
            dimensions = "";
        } else {
            // ImageIO.read returns null when no reader handles the file, so the getWidth call then
            // throws and the catch shows "unknown", just as it does for a missing file.
            File f = PathResolver.resolve(path, pathContext == null ? getTable().getContext().getConfig() : pathContext);
            try {
                BufferedImage image = ImageIO.read(f);

                StringBuilder dimBuilder = new StringBuilder();
                width = image.getWidth();
                dimBuilder.append(image.getWidth());
                dimBuilder.append("x");
                dimBuilder.append(image.getHeight());
                dimensions = dimBuilder.toString();
            } catch (Exception e) {
                dimensions = "unknown";
            }
        }
    }

    private IconFileTable getTable() {
        return (IconFileTable) getParentTable();
    }

    @Override
    protected Class<IconColumn> getColumnType() {
        return IconColumn.class;
    }
}
