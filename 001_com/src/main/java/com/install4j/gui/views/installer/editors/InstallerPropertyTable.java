/*
 * Property table for installer beans. It applies window styling, an optional margin colour, and 5
 * extra pixels of row height on macOS or with large fonts. Category rows use
 * PropertyGroupRenderer. A tooltip is forced for multi-line string values, whose cells show only
 * their first line. It also holds the BeanPropertyPanel that InstallerPropertyPane asks for the
 * current bean config.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.BeanPropertyPanel;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.CellRendererManager;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.PropertyTableModel;
import com.commons.gui.swing.WindowIcons;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

public class InstallerPropertyTable extends PropertyTable {
    private boolean marginEnabled;
    private BeanPropertyPanel propertyPanel;

    public InstallerPropertyTable(BeanPropertyPanel propertyPanel, boolean marginEnabled) {
        this.propertyPanel = propertyPanel;
        this.marginEnabled = marginEnabled;
        WindowIcons.styleTable(this);
        // The margin colour is used only with a custom background and margin enabled; black keeps
        // the default margin.
        if (WindowIcons.hasCustomBackground() && marginEnabled) {
            Color marginColor = WindowIcons.getMarginColor();
            if (!marginColor.equals(Color.BLACK)) {
                setMarginBackground(marginColor);
            }
        }
        if (InstallerUtil.isMacOS() || WindowIcons.isLargeFont()) {
            // For example, a default row height of 16 becomes 21 on macOS or with a large font.
            setRowHeight(getRowHeight() + 5);
        }
    }

    public boolean isMarginEnabled() {
        return marginEnabled;
    }

    protected TableCellRenderer createPropertyCellRenderer() {
        return new PropertyGroupRenderer();
    }

    public BeanPropertyPanel getPropertyPanel() {
        return propertyPanel;
    }

    /**
     * Returns true when the row is drawn by MultilineStringRenderer and the converted value
     * contains a newline, because that renderer shows only the first line. A null property gives
     * no tooltip; all other cases use the superclass rule.
     */
    protected boolean needToolTip(int row, int column, MouseEvent e) {
        PropertyTableModel model = (PropertyTableModel) getModel();
        Property property = model.getPropertyAt(row);
        if (property == null) {
            return false;
        }
        TableCellRenderer renderer = CellRendererManager.getRenderer(property.getType(), property.getEditorContext());
        if (renderer instanceof MultilineStringRenderer) {
            ObjectConverter converter = ObjectConverterManager.getConverter(property.getType(), property.getConverterContext());
            if (converter != null && converter.toString(property.getValue(), property.getConverterContext()).contains("\n")) {
                return true;
            }
        }
        return super.needToolTip(row, column, e);
    }
}
