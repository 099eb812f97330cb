/*
 * Wizard page for directory entries that shows the entry's contents as a tree, in which the user
 * marks files and subdirectories to exclude. The tree model is rebuilt from the entry's current
 * exclude set each time the page is shown. saveSettings writes the marks back into that set.
 * Changes reported by the model through ModificationListener mark the whole wizard as modified.
 * The config is assumed to be null or a DirectoryEntry.
 */
package com.install4j.gui.views.files.steps;

import com.ejt.internal.util.ModificationListener;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.gui.views.editors.nodes.FileEntryNode;
import com.install4j.gui.views.files.FilesWizard;
import com.install4j.gui.views.files.FilesWizardStep;
import com.install4j.gui.views.tree.editing.FolderNode;
import com.install4j.gui.views.tree.files.FileTreeModel;
import com.jidesoft.swing.MultilineLabel;
import com.shared.gui.widgets.tree.FileTree;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class ExcludeFilesStep extends FilesWizardStep implements ModificationListener {
    private static final String className = ExcludeFilesStep.class.getName();
    private static final String stepKey = "install4j.steps.files.definition.steps.exclude";

    /**
     * The model receives this step as its modification listener and the tree as its view, so the
     * two are linked both ways.
     */
    private FileTreeModel treeModel;
    private FileTree excludeTree;
    private JScrollPane scrollPane;

    public ExcludeFilesStep(FilesWizard wizard) {
        super(wizard, className);
        initComponents();
    }

    @Override
    public String getTitle() {
        return "Excluded files and directories";
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected String getDescription() {
        return "Select excluded files and subdirectories";
    }

    @Override
    public String getHelpId() {
        return stepKey;
    }

    @Override
    public void onShow() {
        super.onShow();

        // The cast assumes a DirectoryEntry, and a null config leaves the tree as it was. The tree
        // is rebuilt on every show, not in loadSettings, so it reflects the entry as it is when
        // the page appears.
        DirectoryEntry conf = (DirectoryEntry)getWizard().getConfig();
        if (conf != null) {
            FileEntryNode entryNode = new FileEntryNode(conf);
            // The unnamed root only holds the entry node. Because the root is hidden, the entry
            // appears as the top-level item.
            FolderNode rootNode = new FolderNode("");
            rootNode.add(entryNode);
            treeModel.initialize(conf.getExcludes(), rootNode, false, null, false);
        }
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        DirectoryEntry fileGroupEntry = (DirectoryEntry)getWizard().getConfig();
        if (fileGroupEntry != null)
            treeModel.saveTo(fileGroupEntry.getExcludes());
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        treeModel = new FileTreeModel(getProject(), this, false, false);
        excludeTree = new FileTree(treeModel);
        // The tree is built from the model, so the model can only be given the tree afterwards.
        treeModel.setTree(excludeTree);
        excludeTree.setRootVisible(false);
        excludeTree.setShowsRootHandles(true);
        scrollPane = new JScrollPane(excludeTree);
    }

    @Override
    protected JPanel createPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]", "[][][grow]"));
        panel.add(new MultilineLabel("If you want to exclude files or entire subdirectories contained in the selected directory, please select them below. If you would like to exclude files based on the ending of the file name, please go to the next step.\n\n"), "growx");
        panel.add(new JLabel("Excluded files and subdirectories:"));
        panel.add(scrollPane, "grow");
        return panel;
    }

    @Override
    public void modified() {
        // Called by treeModel, which received this step as its listener in createComponents.
        getWizard().setModified(true);
    }

    public void refreshTree() {
        // The model is refreshed first, then updateUI re-renders the tree so that its rows match
        // the refreshed model.
        treeModel.refresh(null);
        excludeTree.updateUI();
    }

}
