/*
 * Adds an action for putting files and directories into the distribution tree. It sets a name, a
 * 16-pixel icon, a tooltip and a keyboard shortcut, and inherits everything else from
 * VariableAddAction, which receives the FileEditorView.
 */
package com.install4j.gui.views.files;

import com.framework.ui.swing.MenuBase;
import com.install4j.IconLoader;
import com.install4j.gui.views.editors.actions.base.VariableAddAction;

import java.awt.Event;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class AddFilesAction extends VariableAddAction {
    public AddFilesAction(FileEditorView fileEditorView) {
        super(fileEditorView);
        putValue(Action.NAME, "Add Files and Directories");
        putValue(Action.SMALL_ICON, smallIcon);
        putValue(Action.SHORT_DESCRIPTION, "Add files and directories to the distribution tree");
        putValue(Action.ACCELERATOR_KEY, acceleratorKey);
    }

    /**
     * Static fields are set when the class loads, so the constructor can read them even though
     * they are declared below it. The shortcut is N with the MenuBase shortcut modifier plus
     * Shift.
     */
    private static final KeyStroke acceleratorKey = KeyStroke.getKeyStroke(KeyEvent.VK_N, MenuBase.SHORTCUT_MASK | Event.SHIFT_MASK);

    private static final Icon smallIcon = IconLoader.loadIcon("file_16.png");

}
