/*
 * Wraps a JIDE boolean check-box cell editor so the table gets a panel holding the check box at
 * its left edge, not the bare check box. configureCheckBox builds the panel once, and
 * getTableCellEditorComponent colors it and returns it for each edit. Because the panel, not the
 * check box, is the editor component, the panel passes key strokes to the check box's own bindings
 * through the reflected JComponent.processKeyBinding, which is protected.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.grid.BooleanCheckBoxCellEditor;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class BooleanCheckBoxPanelEditor extends BooleanCheckBoxCellEditor {
    private final static Method PROCESS_KEY_BINDING = lookupProcessKeyBinding();

    /**
     * Looks up the protected method once for the static field; any failure, such as a security
     * exception, yields null.
     */
    private static Method lookupProcessKeyBinding() {
        Method m;
        try {
            m = JComponent.class.getDeclaredMethod("processKeyBinding", KeyStroke.class, KeyEvent.class, Integer.TYPE, Boolean.TYPE);
            // Needed because processKeyBinding is protected on JComponent and is called here on a
            // different object.
            m.setAccessible(true);
        } catch (Exception e) {
            return null;
        }

        return m;
    }

    private JPanel panel;

    @Override
    protected void configureCheckBox() {
        super.configureCheckBox();

        this.panel = new JPanel() {
            // forwards key bindings to the check box
            @Override
            protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
                try {
                    // If the lookup returned null, invoke throws, the catch returns false, and no
                    // binding runs.
                    return ((Boolean) PROCESS_KEY_BINDING.invoke(_checkBox, ks, e, new Integer(condition), new Boolean(pressed))).booleanValue();
                } catch (Exception e1) {
                    return false;
                }
            }
        };
        panel.setOpaque(true);
        panel.setLayout(new BorderLayout());
        // The panel cannot take focus.
        panel.setFocusable(false);
        // WEST keeps the check box at its preferred size on the left.
        panel.add(_checkBox, BorderLayout.WEST);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The super call updates the check box's state; its returned component is dropped in
        // favour of the panel.
        super.getTableCellEditorComponent(table, value, isSelected, row, column);

        if (isSelected) {
            JideSwingUtilities.installColorsAndFont(panel, table.getSelectionBackground(), table.getSelectionForeground(), table.getFont());
        }
        else {
            JideSwingUtilities.installColorsAndFont(panel, table.getBackground(), table.getForeground(), table.getFont());
        }
        return panel;
    }
}
