/*
 * Enum cell editor whose drop-down list shows each value's converter text, with an icon taken from
 * an optional map. The combo box built by createListComboBox is read-only and uses the inner
 * renderer, which reads the outer editor's converter, context and map.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.IconLoader;
import com.jidesoft.combobox.ListExComboBox;
import com.jidesoft.converter.EnumConverter;
import com.jidesoft.grid.EnumCellEditor;

import java.awt.Component;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class IconEnumCellEditor extends EnumCellEditor {
    /**
     * Keyed by enum value; null or empty means the list shows no icons.
     */
    private Map<Object, Icon> iconMap;

    public IconEnumCellEditor(EnumConverter c, Map<Object, Icon> iconMap) {
        super(c);
        this.iconMap = iconMap;
    }

    public IconEnumCellEditor(EnumConverter c) {
        this(c, null);
    }

    @Override
    protected ListExComboBox createListComboBox(ComboBoxModel model, Class valueClass) {
        ListExComboBox combobox = super.createListComboBox(model, valueClass);
        // Not editable, so only listed values can be picked.
        combobox.setEditable(false);
        combobox.setRenderer(new IconListCellRenderer());
        return combobox;
    }

    private class IconListCellRenderer extends DefaultListCellRenderer {

        private IconListCellRenderer() {
            // Opaque so the selection background fills the row.
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Passes the converter's text, not the raw value, so the list shows the same strings
            // as the cell.
            super.getListCellRendererComponent(list, getConverter().toString(value, getConverterContext()), index, isSelected, cellHasFocus);
            // With a non-empty map every entry gets an icon. Values missing from the map get
            // MENU_ICON.
            if (iconMap != null && iconMap.size() > 0) {
                Icon icon = iconMap.get(value);
                if (icon == null) {
                    icon = IconLoader.MENU_ICON;
                }
                setIcon(icon);
            }
            return this;
        }
    }
}
