package com.install4j.gui.views.installer.script.support;

import com.common.editor.panel.CodeEditorPanel;
import com.install4j.gui.views.editors.host.EditorHost;
import com.shared.gui.swing.actions.ActionCollector;

import javax.swing.Action;
import javax.swing.text.DefaultEditorKit;

/**
 * The cut, copy and paste commands of a code panel for its menu and popup.
 */
public class EditorCommands {
    private final CodeEditorPanel panel;
    private final EditorHost host;

    public EditorCommands(CodeEditorPanel panel, EditorHost host) {
        this.panel = panel;
        this.host = host;
    }

    public void addMenuItems(ActionCollector collector) {
        addTextActions(collector);
    }

    public void addPopupItems(ActionCollector collector) {
        addTextActions(collector);
    }

    private void addTextActions(ActionCollector collector) {
        for (Action action : panel.getTextArea().getActions()) {
            Object name = action.getValue(Action.NAME);
            if (DefaultEditorKit.cutAction.equals(name) || DefaultEditorKit.copyAction.equals(name) || DefaultEditorKit.pasteAction.equals(name)) {
                collector.addAction(action, ActionCollector.DEFAULT);
            }
        }
    }
}
