/*
 * Checks on the event dispatch thread that after the user swaps the table's two columns, clicking
 * the add button starts editing in the "Name" key column, which now sits in the second view
 * position.
 */
package com.install4j.runtime.beans.propertycustomizers.map;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

class MapSelectorTest {
    @Test
    void addedRowEditsTheKeyAfterTheColumnsWereSwapped() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MapSelector selector = new MapSelector(() -> {}, null, null, null, "Name", "Value", false);
            selector.setKeyValuePairs(new ArrayList<>());
            // The table sits in the scroll pane that is the selector's first child, and the add
            // button is the first child of its second child.
            JTable table = (JTable)((JScrollPane)selector.getComponent(0)).getViewport().getView();
            table.moveColumn(0, 1);
            ((JButton)((JPanel)selector.getComponent(1)).getComponent(0)).doClick();
            assertEquals("Name", table.getColumnName(table.getEditingColumn()));
        });
    }
}
