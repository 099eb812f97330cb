/*
 * Opens saved projects in project windows and checks the window's jobs: showing general settings,
 * checking the Java version range on save, adding languages and a message override, the Reopen and
 * Window menus, the About dialog, the update check against a local feed and the build log. Each
 * test writes a project with saveProject, opens it with the inherited open helper and finds Swing
 * components by type or label. Components are touched on the event dispatch thread through
 * invokeAndWait or edt. Actions that raise a modal dialog are started with later, leaving the test
 * thread free to wait for the dialog with awaitDialog or awaitMessage and answer it.
 */
package com.install4j;

import com.core.model.localization.LanguageEntry;
import com.ejt.internal.update.UpdateCheck;
import com.framework.ui.components.FormTextField;
import com.framework.ui.swing.LinkButton;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.gui.AboutDialog;
import com.install4j.gui.ReopenMenu;
import com.install4j.gui.views.general.CompilerVariablesView;
import com.install4j.gui.views.general.JavaVersionView;
import com.install4j.gui.views.general.ProjectOptionsView;
import com.install4j.gui.views.installer.messages.PropsSourceEditor;
import com.install4j.gui.views.installer.messages.SystemMessageChooser;
import com.install4j.gui.views.language.LanguageSelectionDialog;
import com.install4j.gui.views.settings.FiniteStateMachinePanel;
import com.install4j.ide.ConfigFrame;
import com.install4j.stubs.UpdateFeedServer;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The project window's jobs, behind the licence check.
 */
class ConfigFrameTest extends SwingTestSupport {
    /**
     * Writes a project into home with Java 11 to 17, backups on, compiler variable major=2 and an
     * Italian localization entry; the tests then expect exactly these values in the views.
     */
    private File saveProject(String name) throws Exception {
        File file = new File(home, name);
        ProjectConfig project = new ProjectConfig(file);
        project.getAppContext().setJavaMinVersion("11");
        project.getAppContext().setJavaMaxVersion("17");
        project.getAppContext().setCreateBackups(true);
        project.getAppContext().getVariableSettings().addVariable("major", "2");
        project.getAppContext().getLocalization().getEntries().add(new LanguageEntry(project, "it"));
        project.save();
        return file;
    }

    /**
     * Reads the cell on the event thread, with edt handing back the value produced there.
     */
    private static Object cell(JTable table, int row, int column) throws Exception {
        return edt(() -> table.getValueAt(row, column));
    }

    @Test
    void savedProjectShowsItsGeneralSettings() throws Exception {
        ConfigFrame frame = open(saveProject("project.install4j"));
        assertTrue(frame.isShowing());

        // JavaVersionView's first two text fields are the minimum and maximum version, in that
        // order.
        List<FormTextField> versions = find(frame.getViewRegistry().getView(JavaVersionView.class), FormTextField.class);
        assertEquals("11", versions.get(0).getText());
        assertEquals("17", versions.get(1).getText());
        for (JCheckBox box : find(frame.getViewRegistry().getView(ProjectOptionsView.class), JCheckBox.class)) {
            // Each option box must be checked exactly when its label starts with Make or Create;
            // the box's label is the failure message, so a mismatch names the option.
            assertEquals(box.getText().startsWith("Make") || box.getText().startsWith("Create"), box.isSelected(), box.getText());
        }
        JTable variables = find(frame.getViewRegistry().getView(CompilerVariablesView.class), JTable.class).get(0);
        assertEquals("major", cell(variables, 0, 0));
        assertEquals("2", cell(variables, 0, 1));
        // The language table lives in the FiniteStateMachinePanel view and shows the id it as
        // Italian [it].
        JTable languages = find(frame.getViewRegistry().getView(FiniteStateMachinePanel.class), JTable.class).get(0);
        assertEquals("Italian [it]", cell(languages, 0, 0));
        // Filling the views from a loaded project must not mark it modified.
        assertFalse(frame.getConfig().isModified());
    }

    @Test
    void javaVersionRangeIsCheckedBeforeSaving() throws Exception {
        File file = saveProject("project.install4j");
        ConfigFrame frame = open(file);
        List<FormTextField> versions = find(frame.getViewRegistry().getView(JavaVersionView.class), FormTextField.class);
        AtomicReference<Boolean> saved = new AtomicReference<>();

        // Each bad minimum in turn is refused with its own message: 21 lies above the maximum of
        // 17, 1.8b is malformed and an empty field is missing.
        for (String[] entry : new String[][] {{"21", "The minimum version must be lower than the maximum version."},
                                              {"1.8b", "Please enter a valid minimum Java version."},
                                              {"", "Please enter the minimum Java version"}}) {
            SwingUtilities.invokeAndWait(() -> versions.get(0).setText(entry[0]));
            // Started with later because save shows a modal message; awaitMessage waits for it on
            // the test thread and yields its text.
            later(() -> saved.set(frame.save()));
            assertEquals(entry[1], awaitMessage());
        }
        // An empty task waits until the last save queued by later has returned, so saved holds its
        // result.
        SwingUtilities.invokeAndWait(() -> {});
        assertFalse(saved.get());
        // The refused saves left the file alone: it still holds the original minimum of 11.
        assertTrue(Files.readString(file.toPath()).contains("javaMinVersion=\"11\""));

        SwingUtilities.invokeAndWait(() -> {
            versions.get(0).setText("12");
            // A maximum given as a compiler variable is accepted without a range check, even
            // though the project defines no variable max.
            versions.get(1).setText("${compiler:max}");
            saved.set(frame.save());
        });
        assertTrue(saved.get());
        SwingUtilities.invokeAndWait(() -> frame.close(false, false));
        // Reopening from disk shows 12, proving the accepted value was written.
        ConfigFrame reopened = open(file);
        assertEquals("12", find(reopened.getViewRegistry().getView(JavaVersionView.class), FormTextField.class).get(0).getText());
    }

    @Test
    void addedLanguagesAreSortedByName() throws Exception {
        File file = saveProject("project.install4j");
        ConfigFrame frame = open(file);
        FiniteStateMachinePanel panel = frame.getViewRegistry().getView(FiniteStateMachinePanel.class);
        // The bound method reference finds the button at once on the test thread; only doClick
        // runs later on the event thread.
        later(button(panel, "Add language")::doClick);

        LanguageSelectionDialog dialog = (LanguageSelectionDialog)awaitDialog(d -> d instanceof LanguageSelectionDialog);
        SwingUtilities.invokeAndWait(() -> {
            JList<?> list = dialog.getList();
            List<Integer> indices = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                String name = list.getModel().getElementAt(i).toString();
                if (name.startsWith("Spanish") || name.startsWith("German")) {
                    indices.add(i);
                }
                // Languages already in the table, here Italian, must not be offered again.
                assertFalse(name.startsWith("Italian"), "a language of the table is offered");
            }
            list.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
        });
        click(dialog, "OK");
        SwingUtilities.invokeAndWait(() -> assertTrue(frame.save()));

        JTable table = find(panel, JTable.class).get(0);
        // Rows are sorted by display name, not by id: es sorts before it, yet Spanish [es] comes
        // last.
        assertEquals(List.of("German [de]", "Italian [it]", "Spanish [es]"), List.of(cell(table, 0, 0), cell(table, 1, 0), cell(table, 2, 0)));
        List<LanguageEntry> entries = ProjectConfig.load(file.getPath()).getAppContext().getLocalization().getEntries();
        // The saved entries follow the same name order, de, it, es, so sorting changes the model
        // and not only the view.
        assertEquals(List.of("de", "it", "es"), entries.stream().map(LanguageEntry::getLanguageId).toList());

        // Override System Message in German's new localization file: OK needs a chosen message.
        SwingUtilities.invokeAndWait(() -> {
            table.editCellAt(0, 1);
            // Column 1 of row 0, the German row, takes the path of a properties file that does not
            // exist yet.
            find(table.getEditorComponent(), JTextField.class).get(0).setText(new File(home, "de.properties").getPath());
        });
        // Create is clicked through later because it opens the modal dialog holding the
        // PropsSourceEditor.
        later(() -> button(table.getEditorComponent(), "Create").doClick());
        JDialog editorDialog = awaitDialog(d -> !find(d, PropsSourceEditor.class).isEmpty());
        PropsSourceEditor editor = find(editorDialog, PropsSourceEditor.class).get(0);
        later(() -> editor.getActions().getAction().actionPerformed(null));
        SystemMessageChooser chooser = (SystemMessageChooser)awaitDialog(d -> d instanceof SystemMessageChooser);
        // OK with no message chosen leaves the chooser open, which the next assertion checks.
        click(chooser, "OK");
        assertTrue(chooser.isShowing());
        SwingUtilities.invokeAndWait(() -> chooser.getList().setSelectedValue("ButtonNext=Next >", false));
        click(chooser, "OK");
        // Choosing a message inserts it as a key=value line into the editor text.
        SwingUtilities.invokeAndWait(() -> assertEquals("ButtonNext=Next >\n", editor.getText()));
        click(editorDialog, "Cancel");
    }

    @Test
    void recentListReopensTheProject() throws Exception {
        File first = saveProject("first.install4j");
        ConfigFrame firstFrame = open(first);
        ConfigFrame second = open(saveProject("second.install4j"));
        SwingUtilities.invokeAndWait(() -> firstFrame.close(false, false));
        // After closing, the first project has no open window, so the later lookup can only
        // succeed by reopening it.
        assertNull(application.findOpenFrame(first.getPath()));

        ReopenMenu reopenMenu = (ReopenMenu)menuItem(second.getJMenuBar(), "Reopen");
        // rebuildItems fills the popup before its item is found by the project's path and clicked.
        SwingUtilities.invokeAndWait(reopenMenu::rebuildItems);
        click(reopenMenu.getPopupMenu(), first.getPath());
        assertNotNull(application.findOpenFrame(first.getPath()));
    }

    @Test
    void windowMenuListsAndCyclesTheProjectWindows() throws Exception {
        ConfigFrame first = open(saveProject("first.install4j"));
        ConfigFrame second = open(saveProject("second.install4j"));
        SwingUtilities.invokeAndWait(() -> first.getWindowMenu().setPopupMenuVisible(true));
        List<JRadioButtonMenuItem> items = find(first.getWindowMenu().getPopupMenu(), JRadioButtonMenuItem.class);
        // The Window menu lists the open project windows by title in the order they were opened,
        // with the item of the window owning the menu selected.
        assertEquals(List.of(first.getTitle(), second.getTitle()), items.stream().map(JMenuItem::getText).toList());
        assertTrue(items.get(0).isSelected() && !items.get(1).isSelected());
        // With two windows open, cycling is enabled.
        assertTrue(menuItem(second.getJMenuBar(), "Cycle To Previous Window").isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            // The popup is hidden before the window closes; with one window left the cycle action
            // is disabled.
            first.getWindowMenu().setPopupMenuVisible(false);
            first.close(false, false);
        });
        assertFalse(menuItem(second.getJMenuBar(), "Cycle To Next Window").isEnabled());
    }

    @Test
    void aboutDialogShowsTitleAndLinks() throws Exception {
        ConfigFrame frame = open(saveProject("project.install4j"));
        later(menuItem(frame.getJMenuBar(), "About install4j ...")::doClick);
        JDialog about = awaitDialog(d -> d instanceof AboutDialog);
        assertEquals("About install4j", about.getTitle());
        // The link buttons carry the home and blog URLs as tooltips, in that order.
        assertEquals(List.of(Install4JApplication.HOME_URL.toString(), Install4JApplication.BLOG_URL.toString()),
            find(about, LinkButton.class).stream().map(LinkButton::getToolTipText).toList());
        click(about, "OK");
        assertFalse(about.isVisible());
    }

    @Test
    void updateCheckReportsNewerVersion() throws Exception {
        // Starts a local feed offering 12.0, 13.1 and 14.0-beta on the port from the updates.port
        // property; the next assertion confirms the application queries this server.
        UpdateFeedServer server = UpdateFeedServer.start(Integer.getInteger("updates.port"), "12.0", "13.1", "14.0-beta");
        try {
            assertEquals(server.getUrl(), application.getUpdatesUrl());
            ConfigFrame frame = open(saveProject("project.install4j"));
            later(menuItem(frame.getJMenuBar(), "Check For Updates ...")::doClick);
            // The menu command reports 13.1 and not 14.0-beta.
            assertEquals("A newer version 13.1 of install4j is available.", awaitMessage());

            // With the flag true the beta counts and is reported as 14.0; with false nothing above
            // 13.1 remains, so the result is null.
            assertEquals("14.0", UpdateCheck.findNewerVersion(server.getUrl(), "13.0", true));
            assertNull(UpdateCheck.findNewerVersion(server.getUrl(), "13.1", false));
        } finally {
            server.stop();
        }
    }

    @Test
    void buildShowsTheCompilerLog() throws Exception {
        File file = saveProject("project.install4j");
        ProjectConfig project = ProjectConfig.load(file.getPath());
        // One archive medium is added on disk before opening, so the build has exactly one media
        // file to compile.
        project.getMediaRegistry().getMediaFiles().add(new MediaFile(project, "archive", MediaType.UNIX_ARCHIVE));
        project.save();
        ConfigFrame frame = open(file);
        SwingUtilities.invokeAndWait(menuItem(frame.getJMenuBar(), "Build Project")::doClick);
        JTextArea log = find(awaitDialog(d -> "buildLog".equals(d.getName())), JTextArea.class).get(0);
        // The build runs after the click returns, so the log is polled every 100 ms for up to 100
        // rounds, about 10 seconds, until a Build line appears.
        for (int i = 0; i < 100 && !log.getText().contains("Build "); i++) {
            Thread.sleep(100);
        }
        assertTrue(log.getText().startsWith("Compiling media file archive\n"), log.getText());
        assertTrue(log.getText().endsWith("\nBuild finished.\n"), log.getText());
    }
}
