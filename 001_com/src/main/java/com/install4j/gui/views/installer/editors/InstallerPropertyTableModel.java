/*
 * Property table model that adjusts incoming values before storing them and reports category rows
 * to the BeanPropertyPanel whenever they are read. It also makes every ValuedProperty row span all
 * columns.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.gui.views.installer.propertyeditors.BeanPropertyPanel;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.PropertyTableModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InstallerPropertyTableModel extends PropertyTableModel<Property> {
    private BeanPropertyPanel<?> propertyPanel;

    public InstallerPropertyTableModel(List<Property> propertyList, BeanPropertyPanel<?> propertyPanel) {
        super(propertyList);
        this.propertyPanel = propertyPanel;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Property propertyAt = getPropertyAt(rowIndex);
        Class type = propertyAt.getType();
        if (type != null) {
            // If an object array holds the same elements as the current value, the method returns
            // without writing. Primitive arrays are excluded because they cannot be cast to
            // Object[].
            if (type.isArray() && !type.getComponentType().isPrimitive() && Arrays.equals(((Object[]) aValue), (Object[]) propertyAt.getValue())) {
                return;
            }
            // A Calendar from a date editor is reduced to the Date the property's type requires.
            if (type == Date.class && aValue instanceof Calendar) {
                aValue = ((Calendar)aValue).getTime();
            }
            // The check uses getClass(), so only an exact Object[] is replaced; a real String[]
            // passes through unchanged.
            if (type == String[].class && aValue != null && aValue.getClass() == Object[].class) {
                // a plain Object[] is not accepted as a String[] value
                aValue = null;
            }
        }
        super.setValueAt(aValue, rowIndex, columnIndex);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Property propertyAt = getPropertyAt(rowIndex);
        if (propertyAt.isCategoryRow()) {
            // Runs on every read of a category row, including reads made for painting, so the
            // panel is told about that row each time it is read.
            propertyPanel.onPropertySelected(propertyAt);
        }
        return super.getValueAt(rowIndex, columnIndex);
    }

    public CellSpan getCellSpanAt(int row, int column) {
        Property propertyAt = getPropertyAt(row);
        if (propertyAt != null && propertyAt instanceof ValuedProperty) {
            // The span starts at column 0 and covers all columns, so with two columns this is
            // CellSpan(row, 0, 1, 2) whatever column was asked for.
            return new CellSpan(row, 0, 1, getColumnCount());
        } else {
            return super.getCellSpanAt(row, column);
        }
    }
}
