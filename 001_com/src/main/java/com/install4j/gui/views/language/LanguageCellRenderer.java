/*
 * Renders each list entry as the name of its language; the list's elements must be
 * LanguageCatalog.Language objects.
 */
package com.install4j.gui.views.language;

import com.core.model.LanguageCatalog;
import com.shared.util.swing.renderer.ListCellRendererBase;

import java.awt.Component;

import javax.swing.JList;

public class LanguageCellRenderer extends ListCellRendererBase {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, ((LanguageCatalog.Language) value).getName(), index, isSelected, cellHasFocus);
        return this;
    }
}
