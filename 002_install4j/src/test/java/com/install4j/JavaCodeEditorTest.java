/*
 * Walks one script property through its Java code editor. A saved project with an installation
 * screen and an install-files action is opened, and the "File filter" cell of that action opens a
 * JavaCodePropertyEditor; the test then compiles code, inserts a gallery snippet, rebinds a key in
 * the editor settings and uses that key to insert the action's ID. Dialogs are opened with
 * SwingUtilities.invokeLater so the test thread can wait for them, choose picks a node in each
 * chooser and confirms it, and the final script is read back from the action's bean.
 */
package com.install4j;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.ActionConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.gui.views.editors.tree.ConfigNode;
import com.install4j.gui.views.installer.editor.JavaEditorSettingsDialog;
import com.install4j.gui.views.installer.editor.codegallery.CodeGalleryDialog;
import com.install4j.gui.views.installer.editors.InstallerPropertyTable;
import com.install4j.gui.views.installer.editors.JavaCodePropertyEditor;
import com.install4j.gui.views.installer.idselection.IdSelectionDialog;
import com.install4j.ide.ConfigFrame;
import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.runtime.beans.actions.InstallFilesAction;
import com.install4j.runtime.beans.applications.InstallerApplication;
import com.install4j.runtime.beans.screens.InstallationScreen;
import com.jidesoft.grid.PropertyTableModel;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The Java code editor of a script property, behind the licence check: compile check, code
 * gallery, insert ID and the key map.
 */
class JavaCodeEditorTest extends SwingTestSupport {
    /**
     * Selects the first node of the dialog's tree that passes the test and clicks OK.
     */
    private static void choose(JDialog dialog, Predicate<DefaultMutableTreeNode> test) throws Exception {
        // Runs wholly on the event thread so the tree is read and selected there;
        // depthFirstEnumeration visits children before their parents, so the first match in that
        // order is chosen.
        SwingUtilities.invokeAndWait(() -> {
            JTree tree = find(dialog, JTree.class).get(0);
            Enumeration<?> nodes = ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
                if (test.test(node)) {
                    tree.setSelectionPath(new TreePath(node.getPath()));
                    // OK is clicked only after the match is selected, and return stops the search
                    // at the first match.
                    button(dialog, "OK").doClick();
                    return;
                }
            }
            // Reached only when no node passes the test.
            fail("No node");
        });
    }

    @Test
    void scriptIsCompiledAndFilledFromTheGalleryAndTheIds() throws Exception {
        File file = new File(home, "p.install4j");
        ProjectConfig saved = new ProjectConfig(file);
        Installer installer = new Installer(saved, saved.nextId(), new InstallerApplication());
        ScreenConfig screen = installer.addScreen(new ScreenConfig(saved, saved.nextId(), new InstallationScreen()));
        screen.addAction(new ActionConfig(saved, saved.nextId(), new InstallFilesAction()));
        saved.getInstallers().add(installer);
        saved.save();
        ConfigFrame frame = open(file);
        // The action is read from the frame's own project, since the editor writes into that
        // instance, not into the saved one.
        BeanConfig action = frame.getProject().getInstallers().get(0).getScreens().get(0).getActionConfigs().get(0);

        // the script property's cell in the Screens & Actions view opens the editor
        BeansView view = frame.getViewRegistry().getView(BeansView.class);
        AtomicReference<JButton> reference = new AtomicReference<>();
        // The action is selected and the property table focused in one event-thread task, and the
        // 500 ms sleep gives the view time to fill the table before rows are read.
        SwingUtilities.invokeAndWait(() -> {
            frame.showView(view);
            view.selectBeanConfig(action);
            find(view, InstallerPropertyTable.class).get(0).requestFocusInWindow();
        });
        Thread.sleep(500);
        SwingUtilities.invokeAndWait(() -> {
            JTable table = find(view, InstallerPropertyTable.class).get(0);
            for (int row = 0; row < table.getRowCount(); row++) {
                // Rows are matched by display name; editing column 1 of the "File filter" row puts
                // up the cell editor whose first button opens the code editor.
                if (((PropertyTableModel<?>)table.getModel()).getPropertyAt(row).getDisplayName().equals("File filter")) {
                    table.editCellAt(row, 1);
                    reference.set(find(table.getEditorComponent(), JButton.class).get(0));
                }
            }
        });
        // invokeLater is used because the button opens a modal dialog that would block
        // invokeAndWait.
        SwingUtilities.invokeLater(() -> reference.get().doClick());
        JavaCodePropertyEditor editor = (JavaCodePropertyEditor)awaitDialog(d -> d instanceof JavaCodePropertyEditor);
        // fileInfo is not a String, so this code must fail to compile on its first line.
        SwingUtilities.invokeAndWait(() -> editor.setCode("String name = fileInfo;\nreturn true;"));

        // the compile check lists the error with its line; the fixed code compiles
        SwingUtilities.invokeAndWait(() -> button(editor, "Test Compile").doClick());
        assertTrue(editor.getMessages().get(0).toString().startsWith("Line 1: incompatible types"), editor.getMessages().toString());
        SwingUtilities.invokeAndWait(() -> {
            editor.setCode("return fileInfo != null;");
            button(editor, "Test Compile").doClick();
            // Clearing the code after the successful compile means the gallery insertion below
            // leaves only the snippet, "true".
            editor.getCodePanel().setCode("");
        });
        assertEquals("[Compilation successful]", editor.getMessages().toString());

        // a snippet of the file filter's tag is inserted at the caret
        SwingUtilities.invokeLater(() -> button(editor, "Code Gallery").doClick());
        choose(awaitDialog(d -> d instanceof CodeGalleryDialog), node -> node.toString().equals("Install all files"));
        assertEquals("true", edt(editor::getCode));

        // the key map shows the three custom actions; a key set there is bound in the editor
        SwingUtilities.invokeLater(() -> button(editor, "Editor Settings").doClick());
        JDialog settings = awaitDialog(d -> "Java Editor Settings".equals(d.getTitle()));
        JTable keyMap = find(settings, JTable.class).get(0);
        List<String> names = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < keyMap.getRowCount(); row++) {
                names.add((String)keyMap.getValueAt(row, 0));
            }
            // The new key is set in the row of the insert-ID action, found by its name in column
            // 0.
            keyMap.setValueAt("ctrl shift I", names.indexOf("Insert ID Of Configuration Component"), 1);
            // The modified flag is cleared first so that the later isModified check shows that
            // saving the key map marks the project changed.
            frame.getProject().setModified(false);
            button(settings, "OK").doClick();
        });
        assertTrue(names.containsAll(List.of("Insert ID Of Configuration Component", "Insert From Code Gallery", "Rescan Custom Code Class Files")), names.toString());
        JavaEditorSettingsDialog panel = (JavaEditorSettingsDialog)editor.getCodePanel();
        assertEquals("Insert ID Of Configuration Component", panel.getTextArea().getInputMap().get(KeyStroke.getKeyStroke("ctrl shift I")));
        assertTrue(frame.getProject().isModified());

        // the bound key inserts the ID chosen from the project's tree at the caret
        SwingUtilities.invokeLater(() -> panel.getTextArea().dispatchEvent(new KeyEvent(panel.getTextArea(), KeyEvent.KEY_PRESSED, 0,
                KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK, KeyEvent.VK_I, KeyEvent.CHAR_UNDEFINED)));
        // The pressed key opens the ID chooser, where the node holding this action's config is
        // picked.
        choose(awaitDialog(d -> d instanceof IdSelectionDialog), node -> node instanceof ConfigNode n && n.getConfig() == action);
        // The ID is inserted in double quotes at the caret, after the "true" left by the gallery.
        assertEquals("true\"" + action.getId() + "\"", edt(editor::getCode));

        SwingUtilities.invokeAndWait(() -> button(editor, "OK").doClick());
        // An empty task waits until the events queued before it, such as those posted by OK, have
        // run.
        SwingUtilities.invokeAndWait(() -> { });
        // The editor's text ends up as the action bean's file filter script.
        assertEquals("true\"" + action.getId() + "\"", ((InstallFilesAction)action.getBean()).getFileFilterScript().getValue());
    }
}
