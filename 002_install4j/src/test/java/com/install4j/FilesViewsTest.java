/*
 * Drives the Files, Components and merged-projects sections of a project window. It covers the
 * add-files wizard with its exclusions and Unix mode check, drag and drop and copy-paste in the
 * distribution tree, renaming with a custom ID, dependency cycles between components,
 * per-component file selections and file-set synchronisation with a merged project. Before each
 * test saveProject writes dist and p.install4j with file set Default (folder lib holding ext, then
 * the entry dist/a.txt) and three components, where Docs depends on Core and Extras on Docs. The
 * merged project m.install4j has file sets Default and Docs. Most tests save and reload the file
 * to check the change persisted.
 */
package com.install4j;

import com.install4j.config.GlobalConfig;
import com.install4j.config.MergedProject;
import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.components.ComponentEntry;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileFolder;
import com.install4j.config.files.FileSelection;
import com.install4j.config.files.FileSet;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.gui.views.DistributionTreeView;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.installer.components.InstallationComponentsView;
import com.install4j.gui.views.settings.snapshot.SnapshotPanel;
import com.install4j.ide.ConfigFrame;
import com.shared.gui.widgets.tree.CheckTree;
import com.shared.gui.widgets.tree.FileTree;
import com.shared.util.swing.DigitField;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The Files and Components sections and the merged projects view, behind the licence check.
 */
class FilesViewsTest extends SwingTestSupport {
    private File file;
    private File dist;

    @BeforeEach
    void saveProject() throws Exception {
        // dist holds a.txt, b.bak and sub/c.txt, each containing its own relative name.
        dist = new File(home, "dist");
        new File(dist, "sub").mkdirs();
        for (String name : new String[] {"a.txt", "b.bak", "sub/c.txt"}) {
            Files.writeString(new File(dist, name).toPath(), name);
        }
        file = new File(home, "p.install4j");
        ProjectConfig project = new ProjectConfig(file);
        FileSet fileSet = new FileSet(project, project.nextId());
        fileSet.setName("Default");
        // Default's children are lib then the single file, so a directory added later becomes the
        // third child; the tree labels the file by its source path, dist/a.txt.
        FileFolder lib = fileSet.add(new FileFolder(project, project.nextId()));
        lib.setName("lib");
        lib.add(new FileFolder(project, project.nextId())).setName("ext");
        fileSet.add(new SingleFileEntry(project, project.nextId())).setSourcePath("dist/a.txt");
        project.getFileSets().add(fileSet);
        InstallationComponent previous = null;
        for (String name : new String[] {"Core", "Docs", "Extras"}) {
            InstallationComponent component = new InstallationComponent(project, project.nextId());
            component.setName(name);
            // Each component depends on the one before, so Extras depends on Docs, which depends
            // on Core.
            if (previous != null) {
                component.getDependencies().add(previous.getId());
            }
            project.getComponents().add(component);
            previous = component;
        }
        // The merged project has a Docs file set this project lacks; synchronising must add it.
        ProjectConfig merged = new ProjectConfig(new File(home, "m.install4j"));
        for (String name : new String[] {"Default", "Docs"}) {
            FileSet mergedSet = new FileSet(merged, merged.nextId());
            mergedSet.setName(name);
            merged.getFileSets().add(mergedSet);
        }
        merged.save();
        MergedProject mergedProject = new MergedProject(project);
        // A relative path, for m.install4j saved in home next to p.install4j.
        mergedProject.setPath("m.install4j");
        project.getMergedProjects().add(mergedProject);
        project.save();
    }

    /**
     * Selects an entry of the window's first list as the section: the tests use 0 for merged
     * projects, 1 for files and 2 for components.
     */
    private ConfigFrame open(int section) throws Exception {
        ConfigFrame frame = open(file);
        edt(() -> find(frame, JList.class).get(0).setSelectedIndex(section));
        return frame;
    }

    /**
     * The path of the row with the text, with every row expanded; on the event thread.
     */
    private static TreePath path(JTree tree, String text) {
        // getRowCount is read again each round, so rows revealed by expanding a row are expanded
        // in turn, down to the deepest nodes.
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
        for (int i = 0; i < tree.getRowCount(); i++) {
            // Rows are matched on their node's toString, and the first match from the top wins.
            if (tree.getPathForRow(i).getLastPathComponent().toString().equals(text)) {
                return tree.getPathForRow(i);
            }
        }
        throw new AssertionError("No node " + text);
    }

    /**
     * Drags with the real mouse through Robot, so a visible window and a display are needed. The
     * pointer moves in 10 even steps so Swing sees a drag gesture, e.g. from (100, 200) to (100,
     * 300) it moves 10 pixels down per step. It pauses before release and waits for the drop to be
     * handled before returning.
     */
    private static void drag(JTree tree, String from, String to) throws Exception {
        Point start = edt(() -> center(tree, path(tree, from)));
        Point end = edt(() -> center(tree, path(tree, to)));
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.mouseMove(start.x, start.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 10; i++) {
            robot.mouseMove(start.x + (end.x - start.x) * i / 10, start.y + (end.y - start.y) * i / 10);
        }
        robot.delay(300);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(500);
        robot.waitForIdle();
    }

    /**
     * Robot works in screen coordinates, so the row's centre is converted from tree coordinates.
     */
    private static Point center(JTree tree, TreePath path) {
        Rectangle bounds = tree.getPathBounds(path);
        Point point = new Point((int)bounds.getCenterX(), (int)bounds.getCenterY());
        SwingUtilities.convertPointToScreen(point, tree);
        return point;
    }

    /**
     * The toString of each config, which matches the labels the tests look for.
     */
    private static List<String> names(List<? extends NamedConfig> configs) {
        return configs.stream().map(NamedConfig::toString).toList();
    }

    @Test
    void wizardAddsDirectoryWithExcludedFileAndSuffix() throws Exception {
        ConfigFrame frame = open(1);
        DistributionTreeView view = frame.getViewRegistry().getView(DistributionTreeView.class);
        JTree tree = view.getTreeManager().getTree();
        // The task returns null only to satisfy Callable; edt needs a result.
        edt(() -> {
            tree.setSelectionPath(path(tree, "Default"));
            button(view, "Add Files and Directories").doClick();
            return null;
        });
        // The wizard is the FilesWizard inside whichever showing window holds one.
        FilesWizard wizard = edt(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && !find(window, FilesWizard.class).isEmpty()) {
                    return find(window, FilesWizard.class).get(0);
                }
            }
            throw new AssertionError("No wizard");
        });
        // Clicks Next in the phase currently shown; each call moves the wizard one phase on.
        Callable<Void> next = () -> {
            button(wizard.getShownPhase(), "Next").doClick();
            return null;
        };
        edt(next);
        edt(() -> {
            find(wizard.getShownPhase(), JTextField.class).get(0).setText(dist.getPath());
            return next.call();
        });
        edt(() -> {
            FileTree excludeTree = find(wizard.getShownPhase(), FileTree.class).get(0);
            // A checked node in this tree marks a file to exclude, here a.txt.
            excludeTree.getCheckBoxTreeSelectionModel().addSelectionPath(path(excludeTree, "a.txt"));
            return next.call();
        });
        DigitField fileMode = edt(() -> {
            find(wizard.getShownPhase(), JTextField.class).get(0).setText(".bak");
            next.call();
            button(wizard.getShownPhase(), "Unix file mode:").doClick();
            DigitField field = find(wizard.getShownPhase(), DigitField.class).get(0);
            // 75 has only two digits, so the next Next must be refused.
            field.setText("75");
            return field;
        });
        // Next is queued with invokeLater because the refusal is a modal message; answer waits for
        // it and clicks OK.
        SwingUtilities.invokeLater(() -> button(wizard.getShownPhase(), "Next").doClick());
        assertEquals("The unix mode must consist of 3 octal digits.", answer("OK"));
        edt(() -> {
            fileMode.setText("750");
            next.call();
            button(wizard.getShownPhase(), "OK").doClick();
            return frame.save();
        });

        List<NamedConfig> children = ProjectConfig.load(file.getPath()).getFileSets().get(0).getChildren();
        // The new directory is the third child, after lib and the single file.
        DirectoryEntry entry = (DirectoryEntry)children.get(2);
        assertFalse(entry.getId().isEmpty());
        // Stored relative to the project directory as dist, although the absolute path was typed.
        assertEquals("dist", entry.getSourcePath(false));
        assertEquals(List.of("a.txt"), entry.getExcludes());
        assertEquals(".bak", entry.getExcludeSuffixes(false));
        assertTrue(entry.isOverrideFileMode());
        assertEquals("750", entry.getFileMode());
    }

    @Test
    void dragIntoOwnChildIsRefusedAndCopiesAreRenamed() throws Exception {
        ConfigFrame frame = open(1);
        JTree tree = frame.getViewRegistry().getView(DistributionTreeView.class).getTreeManager().getTree();
        // lib is taken from the live model so the checks below see the drag results without
        // reloading.
        FileFolder lib = (FileFolder)frame.getProject().getFileSets().get(0).getChildren().get(0);
        drag(tree, "dist/a.txt", "ext");
        FileFolder ext = (FileFolder)lib.getChildren().get(0);
        // Dropping the file on ext moved it there.
        assertEquals(List.of("dist/a.txt"), ext.getChildren().stream().map(c -> ((SingleFileEntry)c).getSourcePath(false)).toList(), "a drag moves an entry");

        // Dropping lib on its own child is refused: the top level still holds only lib, and lib
        // only ext.
        drag(tree, "lib", "ext");
        assertEquals(List.of("lib"), names(frame.getProject().getFileSets().get(0).getChildren()));
        assertEquals(List.of("ext"), names(lib.getChildren()));

        edt(() -> {
            tree.setSelectionPath(path(tree, "ext"));
            TransferHandler.getCopyAction().actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "copy"));
            tree.setSelectionPath(path(tree, "lib"));
            // Pasting ext onto lib twice adds Copy of ext and then Copy (2) of ext after ext.
            TransferHandler.getPasteAction().actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "paste"));
            tree.setSelectionPath(path(tree, "lib"));
            TransferHandler.getPasteAction().actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "paste"));
            // Pasted at an entry, several nodes keep their order before it.
            tree.setSelectionPaths(new TreePath[] {path(tree, "Copy of ext"), path(tree, "Copy (2) of ext")});
            TransferHandler.getCopyAction().actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "copy"));
            tree.setSelectionPath(path(tree, "dist/a.txt"));
            // Pasting onto the entry dist/a.txt inside ext puts both copies before that entry, in
            // their order.
            TransferHandler.getPasteAction().actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "paste"));
            return frame.save();
        });
        List<NamedConfig> folders = ProjectConfig.load(file.getPath()).getFileSets().get(0).getChildren();
        List<NamedConfig> copies = ((FileFolder)folders.get(0)).getChildren();
        // lib ends with ext and its two renamed copies; a copy gets its own ID.
        assertEquals(List.of("ext", "Copy of ext", "Copy (2) of ext"), names(copies));
        assertNotEquals(copies.get(0).getId(), copies.get(1).getId());
        // Copy (2) of ext was copied while ext held only dist/a.txt, so that entry is its first
        // child.
        assertEquals("dist/a.txt", ((SingleFileEntry)((FileFolder)copies.get(2)).getChildren().get(0)).getSourcePath(false));
        assertEquals(List.of("Copy of ext", "Copy (2) of ext"), names(((FileFolder)copies.get(0)).getChildren()).subList(0, 2));
    }

    @Test
    void renamedFolderGetsItsCustomIdAndIdsAreShown() throws Exception {
        ConfigFrame frame = open(1);
        DistributionTreeView view = frame.getViewRegistry().getView(DistributionTreeView.class);
        JTree tree = view.getTreeManager().getTree();
        // The path is found once, before the rename, and used later for rendering.
        TreePath lib = edt(() -> path(tree, "lib"));
        edt(() -> {
            tree.setSelectionPath(lib);
            return null;
        });
        SwingUtilities.invokeLater(button(view, "Rename ...")::doClick);
        JDialog dialog = awaitDialog(d -> !find(d, JCheckBox.class).isEmpty());
        edt(() -> {
            find(dialog, JTextField.class).get(0).setText("libs");
            button(dialog, "Custom ID: ").doClick();
            find(dialog, JTextField.class).get(1).setText("9lib");
            // OK is queued with invokeLater because the refusal is a modal message, answered from
            // the test thread.
            SwingUtilities.invokeLater(button(dialog, "OK")::doClick);
            return null;
        });
        assertEquals("The custom ID must not start with a digit.", answer("OK"));
        edt(() -> {
            find(dialog, JTextField.class).get(1).setText("libFolder");
            button(dialog, "OK").doClick();
            return null;
        });

        String label = edt(() -> {
            // The first toggle button of the view switches on the ID display, which also sets the
            // global files.showIds setting checked below.
            find(view, JToggleButton.class).get(0).doClick();
            Component renderer = tree.getCellRenderer().getTreeCellRendererComponent(tree, lib.getLastPathComponent(), false, false, false, 2, false);
            return ((JLabel)renderer).getText();
        });
        // With IDs shown, a folder with a custom ID renders as its name followed by [ID ...].
        assertEquals("libs [ID libFolder]", label);
        assertTrue(GlobalConfig.getInstance().isSettingEnabled("files.showIds"));
    }

    @Test
    void componentCannotDependOnItsDependents() throws Exception {
        ConfigFrame frame = open(2);
        InstallationComponentsView view = frame.getViewRegistry().getView(InstallationComponentsView.class);
        JTree tree = view.getView().getTree();
        CheckTree dependencies = find(view, CheckTree.class).get(0);
        List<ComponentEntry> components = frame.getProject().getComponents();
        edt(() -> {
            tree.setSelectionPath(path(tree, "Core"));
            // Core may not depend on Docs, nor on Extras, since both already depend on Core
            // directly or through Docs.
            assertFalse(dependencies.isCheckBoxEnabled(path(dependencies, "Docs")));
            assertFalse(dependencies.isCheckBoxEnabled(path(dependencies, "Extras")), "a dependent's dependent");
            tree.setSelectionPath(path(tree, "Extras"));
            dependencies.getCheckBoxTreeSelectionModel().addSelectionPath(path(dependencies, "Core"));
            return null;
        });
        // Extras already depended on Docs and now also on Core, yet the list reads Core then Docs,
        // the order of the components.
        assertEquals(List.of(components.get(0).getId(), components.get(1).getId()), ((InstallationComponent)components.get(2)).getDependencies());
        // The change marks the project modified at once, without a save.
        assertTrue(frame.getProject().isModified());
    }

    @Test
    void showingAComponentKeepsTheFileSelectionOfEach() throws Exception {
        ConfigFrame frame = open(2);
        InstallationComponentsView view = frame.getViewRegistry().getView(InstallationComponentsView.class);
        JTree tree = view.getView().getTree();
        FileTree files = find(view, FileTree.class).get(0);
        edt(() -> {
            tree.setSelectionPath(path(tree, "Docs"));
            button(view, "Selected files:").doClick();
            // Docs gets two checked paths, the folder ext and the file a.txt.
            files.getCheckBoxTreeSelectionModel().addSelectionPaths(new TreePath[] {path(files, "ext"), path(files, "a.txt")});
            tree.setSelectionPath(path(tree, "Extras"));
            tree.setSelectionPath(path(tree, "Docs"));
            // Switching to another component and back restores that component's own checks.
            assertEquals(2, files.getCheckBoxTreeSelectionModel().getSelectionCount(), "Docs shows its checks again");
            tree.setSelectionPath(path(tree, "Extras"));
            // A component whose mode was not changed still shows All files.
            assertTrue(button(view, "All files in the distribution tree").isSelected());
            button(view, "Selected files:").doClick();
            files.getCheckBoxTreeSelectionModel().addSelectionPath(path(files, "lib"));
            return frame.save();
        });
        List<NamedConfig> folders = ProjectConfig.load(file.getPath()).getFileSets().get(0).getChildren();
        List<ComponentEntry> components = ProjectConfig.load(file.getPath()).getComponents();
        FileSelection docs = ((InstallationComponent)components.get(1)).getFileSelection();
        FileSelection extras = ((InstallationComponent)components.get(2)).getFileSelection();
        assertFalse(docs.isAllFiles());
        // Saved selections are lists of entry IDs in tree order: for Docs the ext folder inside
        // lib, then the top-level a.txt entry.
        assertEquals(List.of(((FileFolder)folders.get(0)).getChildren().get(0).getId(), folders.get(1).getId()), docs.getPaths());
        assertFalse(extras.isAllFiles());
        // Extras holds the lib folder alone.
        assertEquals(List.of(folders.get(0).getId()), extras.getPaths());
    }

    @Test
    void mergedProjectIsDisabledAndItsFileSetsAreAdded() throws Exception {
        ConfigFrame frame = open(0);
        SnapshotPanel panel = frame.getViewRegistry().getView(SnapshotPanel.class);
        edt(() -> {
            find(panel, JTable.class).get(0).setRowSelectionInterval(0, 0);
            button(panel, "Disable Selected").doClick();
            return null;
        });
        // Disabling changes the model at once, without a save.
        assertFalse(frame.getProject().getMergedProjects().get(0).isEnabled());

        SwingUtilities.invokeLater(button(panel, "Synchronize File Sets")::doClick);
        // Only the missing set Docs is named; Yes adds it after Default.
        assertEquals("This project lacks the file sets Docs of the merged project. Add them?", answer("Yes"));
        assertEquals(List.of("Default", "Docs"), edt(() -> names(frame.getProject().getFileSets())));
        JTree tree = frame.getViewRegistry().getView(DistributionTreeView.class).getTreeManager().getTree();
        // A path count of 2 means Docs is a top-level node, right below the root.
        assertEquals(2, edt(() -> path(tree, "Docs").getPathCount()));
    }
}
