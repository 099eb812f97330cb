/*
 * A list renderer that shows the key part of each "key=value" entry in bold.
 */
package com.install4j.gui.views.installer.messages;

import com.jidesoft.list.StyledListCellRenderer;
import com.jidesoft.swing.StyleRange;

import java.awt.Font;

import javax.swing.JList;

public class SystemMessageRenderer extends StyledListCellRenderer {
    @Override
    protected void customizeStyledLabel(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.customizeStyledLabel(list, value, index, isSelected, cellHasFocus);
        final int sepIndex = ((String) value).indexOf('=');
        // An index of -1 (no '=') or 0 (empty key) leaves the text plain. For "title=Setup",
        // sepIndex is 5, so the first five characters are bold.
        if (sepIndex > 0) {
            addStyleRange(new StyleRange(0, sepIndex, Font.BOLD));
        }
    }
}
