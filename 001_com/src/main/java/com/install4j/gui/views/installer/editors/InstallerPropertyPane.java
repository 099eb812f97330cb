/*
 * Property pane for installer beans that replaces the default toolbar with an empty panel and
 * styles the table's scroll pane. Its description area opens activated links, shows at most three
 * lines, and turns its scroll pane transparent once it is placed inside one. It expects its table
 * to be an InstallerPropertyTable, and reads from it the margin setting and the bean config used
 * by resetDescription.
 */
package com.install4j.gui.views.installer.editors;

import com.install4j.api.Util;
import com.install4j.config.beans.BeanConfig;
import com.jidesoft.grid.PropertyPane;
import com.jidesoft.grid.PropertyTable;
import com.shared.gui.components.DescriptionPane;
import com.commons.gui.swing.WindowIcons;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class InstallerPropertyPane extends PropertyPane {
    public InstallerPropertyPane(InstallerPropertyTable propertyTable) {
        super(propertyTable);
    }

    protected JComponent createToolBar() {
        return new JPanel();
    }

    /**
     * Returns true when no cell is being edited. Otherwise it returns the active editor's answer,
     * which is false if that editor refuses to stop.
     */
    public boolean stopEditing() {
        CellEditor cellEditor = getPropertyTable().getCellEditor();
        return cellEditor != null ? cellEditor.stopCellEditing() : true;
    }

    protected Component createPropertyTablePanel(PropertyTable propertyTable) {
        // The cast assumes the superclass wraps the table in a JScrollPane.
        JScrollPane propertyTablePanel = (JScrollPane) super.createPropertyTablePanel(propertyTable);
        WindowIcons.styleScrollPane(propertyTablePanel);
        return propertyTablePanel;
    }

    protected JComponent createDescriptionArea() {
        final DescriptionPane descriptionArea = new DescriptionPane();
        descriptionArea.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only clicks (ACTIVATED) open a link; hover enter and exit events are ignored.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    Util.showUrl(e.getURL());
                }
            }
        });
        descriptionArea.setMaxLines(3);
        // The enclosing scroll pane cannot be reached here. The listener waits until the area's
        // parent becomes a JViewport whose view is this area, then styles that viewport and its
        // scroll pane.
        descriptionArea.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                if ((e.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0) {
                    Component changedComponent = e.getChangedParent();
                    if (changedComponent instanceof JViewport && ((JViewport) changedComponent).getView() == descriptionArea) {
                        // Assumes the viewport's parent is a JScrollPane.
                        JScrollPane descriptionScrollPane = (JScrollPane) changedComponent.getParent();
                        descriptionScrollPane.setOpaque(false);
                        ((JViewport)changedComponent).setOpaque(false);
                        // The margin colour is applied only when the table has its margin enabled
                        // and a custom background is active; a black colour leaves the default
                        // background.
                        if (((InstallerPropertyTable) getPropertyTable()).isMarginEnabled() && WindowIcons.hasCustomBackground()) {
                            Color marginColor = WindowIcons.getDescriptionColor();
                            if (!marginColor.equals(Color.BLACK)) {
                                descriptionScrollPane.setBackground(marginColor);
                            }
                        }
                    }
                }
            }
        });
        return descriptionArea;
    }

    protected void updateDescription(String header, String message) {
        // Prefixing "<html>" makes the text render as HTML; for example "Sets the <b>name</b>"
        // becomes "<html>Sets the <b>name</b>".
        if (!message.startsWith("<html>")) {
            message = "<html>" + message;
        }
        super.updateDescription(header, message);
    }

    public void resetDescription() {
        BeanConfig config = ((InstallerPropertyTable) getPropertyTable()).getPropertyPanel().getConfig();
        // With no bean config the default reset runs. With a config but no BeanInfo, the current
        // description is left unchanged.
        if (config == null) {
            super.resetDescription();
        } else {
            BeanInfo beanInfo = config.getBeanInfo();
            if (beanInfo != null) {
                BeanDescriptor beanDescriptor = beanInfo.getBeanDescriptor();
                updateDescription(beanDescriptor.getDisplayName(), beanDescriptor.getShortDescription());
            }
        }
    }

}
