/*
 * Drives the IDE's screens and actions view through its Swing components, then checks the project
 * model and the saved files. Each test starts from a freshly saved project that has a German
 * localization entry with a custom properties file; that project is opened in a frame with the
 * beans view shown. Helpers select beans in the tree, start editing a row of the property table,
 * and open a property's editor dialog. The tests combine these helpers to add beans, edit values,
 * group and comment actions, and override a system message. UI work goes through edt or later, and
 * the assertions then read the model or the file.
 */
package com.install4j;

import com.core.model.localization.LanguageEntry;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.GroupConfig;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.gui.views.installer.editors.InstallerPropertyTable;
import com.install4j.gui.views.installer.propertyeditors.CommentsPanel;
import com.install4j.gui.views.language.LanguageTablePanel;
import com.install4j.ide.ConfigFrame;
import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.runtime.beans.actions.control.SleepAction;
import com.install4j.runtime.beans.actions.misc.RunExecutableAction;
import com.install4j.runtime.beans.actions.text.ModifyTextFileAction;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;
import com.install4j.runtime.beans.formcomponents.MultilineHtmlLabelComponent;
import com.install4j.runtime.beans.screens.FormScreen;
import com.install4j.runtime.beans.screens.WelcomeScreen;
import com.install4j.runtime.installer.helper.launching.OutputRedirectionMode;
import com.jidesoft.grid.PropertyTableModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The jobs of the screens and actions view, behind the licence check.
 */
class BeansViewTest extends SwingTestSupport {
    /**
     * The project file in the test's home directory. It is read back with ProjectConfig.load to
     * check what frame.save wrote.
     */
    private File file;
    /**
     * The frame and the view are created again before each test by openProject, so no test sees
     * another test's changes.
     */
    private ConfigFrame frame;
    private BeansView view;

    @BeforeEach
    void openProject() throws Exception {
        file = new File(home, "project.install4j");
        ProjectConfig project = new ProjectConfig(file);
        LanguageEntry german = new LanguageEntry(project, "de");
        // The custom file name is the file that the system message test expects to be created
        // under home.
        german.setCustomFile("custom_de.properties");
        project.getAppContext().getLocalization().getEntries().add(german);
        // The project is saved before it is opened, so the frame loads a project that already
        // contains the German entry.
        project.save();
        frame = open(file);
        // The view comes from the frame's registry and is shown, so the tree and the property
        // table that the helpers search for belong to a displayed view.
        view = frame.getViewRegistry().getView(BeansView.class);
        edt(() -> frame.showView(view));
    }

    /**
     * Collects one tree path per config and then sets all the paths at once, which leaves the tree
     * with several nodes selected. The path is read right after each selectBeanConfig call, so
     * each call must leave its own config's node as the selection.
     */
    private void select(BeanConfig... configs) throws Exception {
        edt(() -> {
            JTree tree = find(view, JTree.class).get(0);
            List<TreePath> paths = new ArrayList<>();
            for (BeanConfig config : configs) {
                view.selectBeanConfig(config);
                paths.add(tree.getSelectionPath());
            }
            tree.setSelectionPaths(paths.toArray(new TreePath[0]));
        });
    }

    /**
     * Starts editing the value of the shown bean's property and returns the editor component.
     */
    private Component edit(String propertyName) throws Exception {
        // Only the first property table in the view is searched. Column 1 is the value column, and
        // the loop stops at the first row whose property name matches.
        return edt(() -> {
            JTable table = find(view, InstallerPropertyTable.class).get(0);
            PropertyTableModel<?> model = (PropertyTableModel<?>)table.getModel();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (model.getPropertyAt(row).getName().equals(propertyName)) {
                    table.editCellAt(row, 1);
                    return table.getEditorComponent();
                }
            }
            // A misspelled property name fails the test here instead of editing some other row.
            throw new AssertionError("No property " + propertyName);
        });
    }

    /**
     * Opens the value's editor dialog with the cell's button and returns the dialog.
     */
    private JDialog openEditor(String propertyName) throws Exception {
        Component editor = edit(propertyName);
        // The click is posted with invokeLater instead of running through edt. Clicking the button
        // can open a dialog, and the test thread must be free to wait for that dialog.
        SwingUtilities.invokeLater(() -> find(editor, AbstractButton.class).get(0).doClick());
        // The predicate accepts every dialog, so the first dialog that awaitDialog reports is
        // taken as the editor.
        return awaitDialog(dialog -> true);
    }

    /**
     * Adds a Welcome screen and a Sleep action through menu items and enters a negative sleep
     * time. It checks that the bean, the modified flag and the validation message follow the
     * change, then removes the action.
     */
    @Test
    void addedSleepActionShowsItsPropertiesAndTheValidatorsMessage() throws Exception {
        BeanConfig installer = frame.getProject().getInstallers().get(0);
        select(installer);
        // The installer is selected first, so the Welcome item adds the screen under it. The new
        // screen then receives the Sleep action.
        edt(() -> menuItem(frame.getJMenuBar(), "Welcome").doClick());
        edt(() -> menuItem(frame.getJMenuBar(), "Sleep").doClick());
        BeanConfig sleep = view.getSelectedBeanConfig();
        assertInstanceOf(SleepAction.class, sleep.getBean());
        // Checks the nesting two levels up: the action's owner is a config, the added screen, and
        // that config's owner is the installer.
        assertEquals(frame.getProject().getInstallers().get(0), ((BeanConfig)sleep.getOwner()).getOwner());

        Component field = edit("sleepTimeMs");
        edt(() -> {
            find(field, JTextComponent.class).get(0).setText("-1");
            // stopCellEditing commits the typed text to the bean. Without it, the value would stay
            // in the editor and the bean would keep its old time.
            find(view, InstallerPropertyTable.class).get(0).getCellEditor().stopCellEditing();
        });
        // -1 is stored even though it fails validation, so the validator only reports the error
        // and does not reject the value.
        assertEquals(-1, ((SleepAction)sleep.getBean()).getSleepTimeMs());
        assertTrue(frame.getProject().isModified());
        // The label is found by its component name, not by its text, because the text is what is
        // being checked.
        JLabel message = find(view, JLabel.class).stream().filter(label -> "validationMessage".equals(label.getName())).findFirst().orElseThrow();
        assertEquals("The sleep time must be a value of 0 or greater.", message.getText());

        // Removing the shown bean leaves neither its properties nor its message behind.
        edt(() -> menuItem(frame.getJMenuBar(), "Remove").doClick());
        assertNull(view.getSelectedBeanConfig());
        assertNull(view.getPropertyPanel().getConfig());
        // The label captured before the removal is checked again. The view must therefore reset
        // this label's text to a single space, not swap in a new label.
        assertEquals(" ", message.getText());
    }

    /**
     * Builds a form screen with a label and a checkbox, plus two actions. It edits values through
     * their editors: a text dialog, an HTML dialog, a file chooser, a combo box and the
     * environment variable table. It then saves and reloads the project and checks each value.
     */
    @Test
    void valuesEditedInTheirEditorsAreInTheSavedProject() throws Exception {
        select(frame.getProject().getInstallers().get(0));
        ScreenConfig screen = (ScreenConfig)edt(() -> view.addBean(FormScreen.class));
        // The label is added without selecting anything first and still lands on the new screen.
        // The screen is selected again before the checkbox is added, because selection has moved
        // on to the label.
        BeanConfig label = edt(() -> view.addBean(MultilineHtmlLabelComponent.class));
        select(screen);
        edt(() -> view.addBean(CheckboxComponent.class));
        assertEquals(3, find(view.getPropertyPanel(), JTabbedPane.class).get(0).getTabCount());
        select(screen);
        // The run action is added while the modify action is still selected. The reloaded screen
        // lists it as the second action, so an action added next to a selected sibling goes after
        // that sibling on the same screen.
        BeanConfig modify = edt(() -> view.addBean(ModifyTextFileAction.class));
        BeanConfig run = edt(() -> view.addBean(RunExecutableAction.class));

        select(modify);
        JDialog text = openEditor("replaceValue");
        // The text contains a newline, which checks that multi-line text survives the save and the
        // reload.
        edt(() -> find(text, JTextComponent.class).get(0).setText("one\ntwo"));
        edt(() -> button(text, "OK").doClick());

        select(label);
        JDialog html = openEditor("labelHtml");
        // The HTML editor's text area is looked up as the RSyntaxTextArea type.
        edt(() -> find(html, org.fife.ui.rsyntaxtextarea.RSyntaxTextArea.class).get(0).setText("<html><b>Hi</b>"));
        edt(() -> button(html, "OK").doClick());

        select(run);
        Component executable = edit("executable");
        edt(() -> {
            find(executable, JTextComponent.class).get(0).setText("bin/run");
            find(view, InstallerPropertyTable.class).get(0).getCellEditor().stopCellEditing();
        });
        JDialog files = openEditor("workingDirectory");
        edt(() -> {
            JFileChooser chooser = find(files, JFileChooser.class).get(0);
            chooser.setSelectedFile(home);
            chooser.approveSelection();
        });
        // The working directory row is still being edited after the chooser is approved. Stopping
        // the edit makes the chosen directory reach the bean.
        edt(() -> find(view, InstallerPropertyTable.class).get(0).getCellEditor().stopCellEditing());
        // The editor component for the stdout mode row is a combo box, so it is cast directly. No
        // stopCellEditing follows, and the next edit call starts on another row.
        JComboBox<?> modes = (JComboBox<?>)edit("stdoutRedirectionMode");
        edt(() -> modes.setSelectedItem(OutputRedirectionMode.FILE));
        JDialog map = openEditor("environmentVariables");
        edt(() -> button(map, "Add environment variable").doClick());
        edt(() -> {
            JTable table = find(map, JTable.class).get(0);
            // getCellEditor is expected to be non-null here, because adding a variable starts
            // editing the new row. That edit is stopped first so it cannot overwrite the key and
            // value set next.
            table.getCellEditor().stopCellEditing();
            table.setValueAt("FOO", 0, 0);
            table.setValueAt("bar", 0, 1);
            button(map, "Edit").doClick();
        });
        // The selection moves back to the installer, away from the run action whose rows were
        // edited, before the frame saves.
        select(frame.getProject().getInstallers().get(0));
        assertTrue(edt(() -> frame.save()));

        // The project is reloaded from the file alone, apart from the open frame, so only what was
        // actually written counts.
        ProjectConfig loaded = ProjectConfig.load(file.getPath());
        ScreenConfig loadedScreen = (ScreenConfig)loaded.getInstallers().get(0).getChildConfigs().get(0);
        // Values are fetched by position. The label is the screen's first form component, and the
        // modify and run actions are its first and second actions, in the order they were added.
        assertEquals("<html><b>Hi</b>", ((MultilineHtmlLabelComponent)loadedScreen.getFormComponentConfigs().get(0).getBean()).getLabelHtml());
        assertEquals("one\ntwo", ((ModifyTextFileAction)loadedScreen.getActionConfigs().get(0).getBean()).getReplaceValue());
        RunExecutableAction loadedRun = (RunExecutableAction)loadedScreen.getActionConfigs().get(1).getBean();
        // The working directory comes back equal to home, the directory approved in the chooser.
        assertEquals(home, loadedRun.getWorkingDirectory());
        assertEquals(OutputRedirectionMode.FILE, loadedRun.getStdoutRedirectionMode());
        // Map.of makes the comparison exact: FOO is the only variable allowed.
        assertEquals(Map.of("FOO", "bar"), loadedRun.getEnvironmentVariables());
    }

    /**
     * Groups two sleep actions, then comments, disables and dissolves the group. After that it
     * sets and removes a comment on both actions at once through the input dialog.
     */
    @Test
    void actionsAreGroupedCommentedDisabledAndUngrouped() throws Exception {
        select(frame.getProject().getInstallers().get(0));
        ScreenConfig screen = (ScreenConfig)edt(() -> view.addBean(WelcomeScreen.class));
        BeanConfig first = edt(() -> view.addBean(SleepAction.class));
        BeanConfig second = edt(() -> view.addBean(SleepAction.class));
        select(first, second);
        edt(() -> menuItem(frame.getJMenuBar(), "Create Group From Selection").doClick());
        GroupConfig group = (GroupConfig)screen.getActionConfigs().get(0);
        // The group takes the place of the two actions. It becomes the screen's only action config
        // and holds the actions in their original order.
        assertEquals(List.of(group), screen.getActionConfigs());
        assertEquals(List.of(first, second), group.getBeanConfigs());

        edt(() -> menuItem(frame.getJMenuBar(), "Add Comments").doClick());
        // With a single config selected, Add Comments shows a comments panel. Typing into its text
        // area sets the group's comment without any commit step.
        edt(() -> find(view, CommentsPanel.class).get(0).getTextArea().setText("Waits twice"));
        assertEquals("Waits twice", group.getComment());
        // The group is still selected, so Disable Selected acts on it and not on its members.
        edt(() -> menuItem(frame.getJMenuBar(), "Disable Selected").doClick());
        assertFalse(group.isEnabled());

        edt(() -> menuItem(frame.getJMenuBar(), "Dissolve Group").doClick());
        // Dissolving puts the actions back on the screen in their old order and makes the screen
        // their owner again.
        assertEquals(List.of(first, second), screen.getActionConfigs());
        assertSame(screen, first.getOwner());

        // Both selected, the second shown: its comments panel must neither undo nor hide the change.
        select(first, second);
        // With several configs selected, the menu item opens an input dialog. The click is posted
        // with later so the test thread can wait for the dialog by its title.
        later(() -> menuItem(frame.getJMenuBar(), "Add Comments").doClick());
        JDialog input = awaitDialog(dialog -> "Add Comments".equals(dialog.getTitle()));
        edt(() -> {
            find(input, JTextField.class).get(0).setText("Pair");
            button(input, "OK").doClick();
        });
        JTextArea comments = find(view, CommentsPanel.class).get(0).getTextArea();
        // The three values are read together on the EDT. Both actions' comments and the text in
        // the comments panel must all equal the entered text.
        assertEquals(List.of("Pair", "Pair", "Pair"), edt(() -> List.of(first.getComment(), second.getComment(), comments.getText())));
        // The selection is set again before the removal.
        select(first, second);
        edt(() -> menuItem(frame.getJMenuBar(), "Remove Comments").doClick());
        // After Remove Comments, both comments and the panel text are empty strings, not null.
        assertEquals(List.of("", "", ""), edt(() -> List.of(first.getComment(), second.getComment(), comments.getText())));
    }

    /**
     * Opens the language view and creates the custom file through a system message override. It
     * then checks the file's exact content.
     */
    @Test
    void systemMessageIsInsertedIntoTheCustomLocalizationFile() throws Exception {
        // The view is picked by its index in the registry, so the language table must belong to
        // the second registered view.
        edt(() -> frame.showView(frame.getViewRegistry().getViews().get(1)));
        JTable table = find(find(frame, LanguageTablePanel.class).get(0), JTable.class).get(0);
        // Editing column 1 of the first row brings up the cell's Create button, which the next
        // line then finds.
        edt(() -> table.editCellAt(0, 1));
        // The button is looked up on the test thread, and only the click is posted. The click
        // opens a dialog, which is recognized by its Override System Message button.
        later(button(table, "Create")::doClick);
        JDialog editor = awaitDialog(dialog -> find(dialog, AbstractButton.class).stream().anyMatch(b -> "Override System Message".equals(b.getText())));
        later(button(editor, "Override System Message")::doClick);
        // The chooser is the next dialog that holds a list. Its entry is selected by the key=value
        // text it shows.
        JDialog chooser = awaitDialog(dialog -> !find(dialog, JList.class).isEmpty());
        edt(() -> {
            find(chooser, JList.class).get(0).setSelectedValue("ButtonNext=Next >", false);
            button(chooser, "OK").doClick();
        });
        // Pressing OK in the editor leads to the file being written, but not within this call.
        edt(() -> button(editor, "OK").doClick());
        // The file is written once the editor's modal loop has ended.
        File custom = new File(home, "custom_de.properties");
        // Polls for up to 50 × 100 ms, five seconds in all, and continues either way. The read
        // below fails if the file never appears.
        for (int i = 0; i < 50 && !custom.exists(); i++) {
            Thread.sleep(100);
        }
        // An empty task is run through edt so that events queued earlier have run before the file
        // is read.
        edt(() -> { });
        // The file must hold exactly the chosen line plus a trailing newline, with no header and
        // no other keys.
        assertEquals("ButtonNext=Next >\n", Files.readString(custom.toPath()));
    }
}
