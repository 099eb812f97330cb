/*
 * A table cell renderer that shows a value as the text produced by the given EnumConverter, with
 * an optional icon per value. The one-argument constructor passes an empty map, which turns icons
 * off. After the label is set up, the table's context-sensitive colours, font and border are
 * applied, and the label is made opaque so its background paints.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.IconLoader;
import com.jidesoft.converter.EnumConverter;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Component;
import java.util.Collections;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EnumIconCellRenderer extends DefaultTableCellRenderer {

    private EnumConverter converter;
    private Map<Object, Icon> iconMap;

    public EnumIconCellRenderer(EnumConverter converter, Map<Object, Icon> iconMap) {
        this.iconMap = iconMap;
        this.converter = converter;
        setBorder(ContextSensitiveCellRenderer.getNoFocusBorder());
    }

    public EnumIconCellRenderer(EnumConverter converter) {
        this(converter, Collections.<Object,Icon>emptyMap());
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass gets the converted string, so the label text comes from the converter,
        // while the icon lookup below uses the raw value.
        super.getTableCellRendererComponent(table, converter.toString(value, converter.getContext()), isSelected, hasFocus, row, column);
        // An empty or null map sets no icon at all. In a non-empty map, missing values get
        // MENU_ICON, so a reused renderer never keeps the previous row's icon.
        if (iconMap != null && iconMap.size() > 0) {
            Icon icon = iconMap.get(value);
            if (icon == null) {
                icon = IconLoader.MENU_ICON;
            }
            setIcon(icon);
        }
        ContextSensitiveCellRenderer.installColorFontAndBorder(table, this, isSelected, hasFocus, row, column);
        setOpaque(true);
        return this;
    }
}
