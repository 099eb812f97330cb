/*
 * Collects the cut, copy, paste and select-all actions that RTextArea returns and adds them to an
 * action collector's EDIT group: all four for a menu, and all but select-all for a popup.
 */
package com.install4j.gui.views.installer.script.support;

import com.common.editor.panel.CodeEditorPanel;
import com.install4j.gui.views.editors.host.EditorHost;
import com.shared.gui.swing.actions.ActionCollector;

import javax.swing.Action;

import org.fife.ui.rtextarea.RTextArea;

/**
 * The clipboard commands of a code editor for its menu and popup; undo and redo keep their keys.
 */
public class EditorCommands {
    private final Action[] menuActions;
    private final Action[] popupActions;

    public EditorCommands(CodeEditorPanel editor, EditorHost host) {
        // The same Action objects go into both arrays, so enabling or renaming one changes it in
        // the menu and the popup alike.
        Action cut = RTextArea.getAction(RTextArea.CUT_ACTION);
        Action copy = RTextArea.getAction(RTextArea.COPY_ACTION);
        Action paste = RTextArea.getAction(RTextArea.PASTE_ACTION);
        Action selectAll = RTextArea.getAction(RTextArea.SELECT_ALL_ACTION);
        menuActions = new Action[] {cut, copy, paste, selectAll};
        // Select-all is left out here, so the popup offers three entries against the menu's four.
        popupActions = new Action[] {cut, copy, paste};
    }

    public void addMenuItems(ActionCollector collector) {
        for (Action action : menuActions) {
            collector.addAction(action, ActionCollector.EDIT);
        }
    }

    public void addPopupItems(ActionCollector collector) {
        for (Action action : popupActions) {
            collector.addAction(action, ActionCollector.EDIT);
        }
    }
}
