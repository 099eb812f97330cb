package com.install4j;

import com.core.model.localization.LanguageEntry;
import com.ejt.internal.update.UpdateCheck;
import com.framework.ui.components.FormTextField;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.gui.AboutDialog;
import com.install4j.gui.ReopenMenu;
import com.install4j.gui.views.general.CompilerVariablesView;
import com.install4j.gui.views.general.JavaVersionView;
import com.install4j.gui.views.general.ProjectOptionsView;
import com.install4j.gui.views.language.LanguageSelectionDialog;
import com.install4j.gui.views.settings.FiniteStateMachinePanel;
import com.install4j.ide.ConfigFrame;
import com.install4j.stubs.UpdateFeedServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import static com.install4j.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The project window's jobs, behind the licence check.
 */
class ConfigFrameTest {
    @TempDir
    File home;
    private Install4JApplication application;

    @BeforeEach
    void start() {
        System.setProperty("user.home", home.getPath());
        System.setProperty(Install4JApplication.TEST_PROPERTY, "true");
        Install4JApplication.createInstance(true);
        application = Install4JApplication.getInstance();
        application.initialize(null);
    }

    @AfterEach
    void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof ConfigFrame frame && frame.isDisplayable()) {
                    frame.close(false, false);
                }
            }
        });
        Install4JApplication.resetApplication();
    }

    private File saveProject(String name) throws Exception {
        File file = new File(home, name);
        ProjectConfig project = new ProjectConfig(file);
        project.getAppContext().setJavaMinVersion("11");
        project.getAppContext().setJavaMaxVersion("17");
        project.getAppContext().setCreateBackups(true);
        project.getAppContext().getProject().addVariable("major", "2");
        project.getAppContext().getLocalization().getEntries().add(new LanguageEntry(project, "it"));
        project.save();
        return file;
    }

    private ConfigFrame open(File file) throws Exception {
        SwingUtilities.invokeAndWait(() -> application.openProject(file.getPath()));
        return application.findOpenFrame(file.getPath());
    }

    private static void click(Component root, String text) throws Exception {
        for (AbstractButton button : find(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                SwingUtilities.invokeAndWait(button::doClick);
                return;
            }
        }
        fail("No button " + text);
    }

    /**
     * Runs the task later on the event thread, for tasks that open a modal dialog.
     */
    private static void later(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    private static String awaitMessage() throws Exception {
        JDialog dialog = awaitDialog(d -> !find(d, JOptionPane.class).isEmpty());
        String message = String.valueOf(find(dialog, JOptionPane.class).get(0).getMessage());
        click(dialog, "OK");
        return message;
    }

    private static Object cell(JTable table, int row, int column) throws Exception {
        AtomicReference<Object> value = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> value.set(table.getValueAt(row, column)));
        return value.get();
    }

    private static JMenuItem menuItem(ConfigFrame frame, String text) {
        for (JMenuItem item : find(frame.getJMenuBar(), JMenuItem.class)) {
            for (MenuElement element : item.getSubElements()) {
                for (MenuElement sub : element.getSubElements()) {
                    if (sub instanceof JMenuItem subItem && text.equals(subItem.getText())) {
                        return subItem;
                    }
                }
            }
        }
        throw new AssertionError("No menu item " + text);
    }

    @Test
    void savedProjectShowsItsGeneralSettings() throws Exception {
        ConfigFrame frame = open(saveProject("project.install4j"));
        assertTrue(frame.isShowing());

        List<FormTextField> versions = find(frame.getViewRegistry().getView(JavaVersionView.class), FormTextField.class);
        assertEquals("11", versions.get(0).getText());
        assertEquals("17", versions.get(1).getText());
        for (JCheckBox box : find(frame.getViewRegistry().getView(ProjectOptionsView.class), JCheckBox.class)) {
            assertEquals(box.getText().startsWith("Make") || box.getText().startsWith("Create"), box.isSelected(), box.getText());
        }
        JTable variables = find(frame.getViewRegistry().getView(CompilerVariablesView.class), JTable.class).get(0);
        assertEquals("major", cell(variables, 0, 0));
        assertEquals("2", cell(variables, 0, 1));
        JTable languages = find(frame.getViewRegistry().getView(FiniteStateMachinePanel.class), JTable.class).get(0);
        assertEquals("Italian [it]", cell(languages, 0, 0));
        assertFalse(frame.getConfig().isModified());
    }

    @Test
    void javaVersionRangeIsCheckedBeforeSaving() throws Exception {
        File file = saveProject("project.install4j");
        ConfigFrame frame = open(file);
        List<FormTextField> versions = find(frame.getViewRegistry().getView(JavaVersionView.class), FormTextField.class);
        AtomicReference<Boolean> saved = new AtomicReference<>();

        for (String[] entry : new String[][] {{"21", "The minimum version must be lower than the maximum version."},
                                              {"1.8b", "Please enter a valid minimum Java version."},
                                              {"", "Please enter the minimum Java version"}}) {
            SwingUtilities.invokeAndWait(() -> versions.get(0).setText(entry[0]));
            later(() -> saved.set(frame.save()));
            assertEquals(entry[1], awaitMessage());
        }
        SwingUtilities.invokeAndWait(() -> {});
        assertFalse(saved.get());
        assertTrue(Files.readString(file.toPath()).contains("javaMinVersion=\"11\""));

        SwingUtilities.invokeAndWait(() -> {
            versions.get(0).setText("12");
            versions.get(1).setText("${compiler:max}");
            saved.set(frame.save());
        });
        assertTrue(saved.get());
        SwingUtilities.invokeAndWait(() -> frame.close(false, false));
        ConfigFrame reopened = open(file);
        assertEquals("12", find(reopened.getViewRegistry().getView(JavaVersionView.class), FormTextField.class).get(0).getText());
    }

    @Test
    void addedLanguagesAreSortedByName() throws Exception {
        File file = saveProject("project.install4j");
        ConfigFrame frame = open(file);
        FiniteStateMachinePanel panel = frame.getViewRegistry().getView(FiniteStateMachinePanel.class);
        later(() -> find(panel, AbstractButton.class).stream().filter(b -> "Add language".equals(b.getText())).findFirst().get().doClick());

        LanguageSelectionDialog dialog = (LanguageSelectionDialog)awaitDialog(d -> d instanceof LanguageSelectionDialog);
        SwingUtilities.invokeAndWait(() -> {
            JList<?> list = dialog.getList();
            List<Integer> indices = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                String name = list.getModel().getElementAt(i).toString();
                if (name.startsWith("Spanish") || name.startsWith("German")) {
                    indices.add(i);
                }
                assertFalse(name.startsWith("Italian"), "a language of the table is offered");
            }
            list.setSelectedIndices(indices.stream().mapToInt(Integer::intValue).toArray());
        });
        click(dialog, "OK");
        SwingUtilities.invokeAndWait(() -> assertTrue(frame.save()));

        JTable table = find(panel, JTable.class).get(0);
        assertEquals(List.of("German [de]", "Italian [it]", "Spanish [es]"), List.of(cell(table, 0, 0), cell(table, 1, 0), cell(table, 2, 0)));
        List<LanguageEntry> entries = ProjectConfig.load(file.getPath()).getAppContext().getLocalization().getEntries();
        assertEquals(List.of("de", "it", "es"), entries.stream().map(LanguageEntry::getLanguageId).toList());
    }

    @Test
    void recentListReopensTheProject() throws Exception {
        File first = saveProject("first.install4j");
        ConfigFrame firstFrame = open(first);
        ConfigFrame second = open(saveProject("second.install4j"));
        SwingUtilities.invokeAndWait(() -> firstFrame.close(false, false));
        assertNull(application.findOpenFrame(first.getPath()));

        ReopenMenu reopenMenu = (ReopenMenu)menuItem(second, "Reopen");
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
        assertEquals(List.of(first.getTitle(), second.getTitle()), items.stream().map(JMenuItem::getText).toList());
        assertTrue(items.get(0).isSelected() && !items.get(1).isSelected());
        assertTrue(menuItem(second, "Cycle To Previous Window").isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            first.getWindowMenu().setPopupMenuVisible(false);
            first.close(false, false);
        });
        assertFalse(menuItem(second, "Cycle To Next Window").isEnabled());
    }

    @Test
    void aboutDialogOpens() throws Exception {
        ConfigFrame frame = open(saveProject("project.install4j"));
        later(menuItem(frame, "About install4j ...")::doClick);
        click(awaitDialog(d -> d instanceof AboutDialog), "OK");
    }

    @Test
    void updateCheckReportsNewerVersion() throws Exception {
        UpdateFeedServer server = UpdateFeedServer.start(Integer.getInteger("updates.port"), "12.0", "13.1", "14.0-beta");
        try {
            assertEquals(server.getUrl(), application.getUpdatesUrl());
            ConfigFrame frame = open(saveProject("project.install4j"));
            later(menuItem(frame, "Check For Updates ...")::doClick);
            assertEquals("A newer version 13.1 of install4j is available.", awaitMessage());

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
        project.getMediaRegistry().getMediaFiles().add(new MediaFile(project, "archive", MediaType.UNIX_ARCHIVE));
        project.save();
        ConfigFrame frame = open(file);
        SwingUtilities.invokeAndWait(menuItem(frame, "Build Project")::doClick);
        JTextArea log = find(awaitDialog(d -> "buildLog".equals(d.getName())), JTextArea.class).get(0);
        for (int i = 0; i < 100 && !log.getText().contains("Build "); i++) {
            Thread.sleep(100);
        }
        assertTrue(log.getText().startsWith("Compiling media file archive\n"), log.getText());
        assertTrue(log.getText().endsWith("\nBuild finished.\n"), log.getText());
    }
}
