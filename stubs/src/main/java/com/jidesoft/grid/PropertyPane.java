package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.text.JTextComponent;

/**
 * STAND-IN for JIDE's commercial grid PropertyPane: a property table with an optional tool bar
 * above it and a description area below it that shows the selected row's display name and
 * description.
 */
public class PropertyPane extends JPanel {
    private final PropertyTable propertyTable;
    private final JComponent toolBar;
    private final JComponent descriptionArea;

    public PropertyPane(PropertyTable propertyTable) {
        super(new BorderLayout());
        this.propertyTable = propertyTable;
        toolBar = createToolBar();
        descriptionArea = createDescriptionArea();
        JScrollPane descriptionScrollPane = new JScrollPane(descriptionArea);
        descriptionScrollPane.setBorder(BorderFactory.createEmptyBorder());
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, createPropertyTablePanel(propertyTable), descriptionScrollPane);
        splitPane.setResizeWeight(0.85);
        splitPane.setBorder(BorderFactory.createEmptyBorder());
        if (toolBar != null) {
            add(toolBar, BorderLayout.NORTH);
        }
        add(splitPane, BorderLayout.CENTER);
        propertyTable.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                Property property = propertyTable.getSelectedProperty();
                if (property == null) {
                    resetDescription();
                } else {
                    updateDescription(property.getDisplayName(), property.getDescription() == null ? "" : property.getDescription());
                }
            }
        });
    }

    public PropertyTable getPropertyTable() {
        return propertyTable;
    }

    /**
     * An empty panel in this stub, unlike JIDE's PropertyPane, whose tool bar has buttons to
     * switch between the categorized and alphabetical views and to expand or collapse all rows.
     */
    protected JComponent createToolBar() {
        return new JPanel();
    }

    protected Component createPropertyTablePanel(PropertyTable propertyTable) {
        return new JScrollPane(propertyTable);
    }

    protected JComponent createDescriptionArea() {
        JEditorPane pane = new JEditorPane("text/html", "");
        pane.setEditable(false);
        return pane;
    }

    public JComponent getDescriptionArea() {
        return descriptionArea;
    }

    /**
     * Shows the header in bold above the message.
     */
    protected void updateDescription(String header, String message) {
        if (descriptionArea instanceof JTextComponent text) {
            String body = message.startsWith("<html>") ? message.substring("<html>".length()) : message;
            text.setText("<html><b>" + (header == null ? "" : header) + "</b><br>" + body);
            text.setCaretPosition(0);
        }
    }

    public void resetDescription() {
        if (descriptionArea instanceof JTextComponent text) {
            text.setText("");
        }
    }

    public void setShowToolBar(boolean show) {
        if (toolBar != null) {
            toolBar.setVisible(show);
        }
    }
}
