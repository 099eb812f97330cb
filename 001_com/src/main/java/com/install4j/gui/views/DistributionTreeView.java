/*
 * A project window step that shows the distribution tree of FileEditorView inside a ToggleIdPanel
 * subclass. The base constructor runs createComponents before layoutComponents, so the tree
 * manager and the panel exist when the panel is laid out. loadFromConfig reloads the tree. The
 * inner panel builds a button for each tree action, names the preference key and item text for the
 * show-IDs toggle, and redraws the tree when that toggle is clicked.
 */
package com.install4j.gui.views;

import com.install4j.config.files.FileSet;
import com.install4j.gui.views.editors.ToggleIdPanel;
import com.install4j.gui.views.files.FileEditorView;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The Files section's view of the distribution tree, with its buttons and the show-IDs toggle.
 */
public class DistributionTreeView extends AbstractStepView {
    /**
     * These fields are set from the superclass constructor. They deliberately have no
     * initializers, because initializers run after super() returns and would overwrite the values
     * with null.
     */
    private FileEditorView treeManager;
    private FilesPanel filesPanel;

    public DistributionTreeView(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Define Distribution Tree";
    }

    @Override
    public String getDescription() {
        return "Add the files and directories that are installed, in file sets and folders below the installation directory.";
    }

    @Override
    protected String getStepKey() {
        return "install4j.steps.files.definition";
    }

    public FileEditorView getTreeManager() {
        return treeManager;
    }

    @Override
    protected void createComponents() {
        // getContext already works here because the base constructor assigns the container before
        // it calls createComponents.
        treeManager = new FileEditorView(getContext());
        // The panel reads treeManager's actions when it builds its buttons, so treeManager has to
        // be created first.
        filesPanel = new FilesPanel();
        treeManager.setIdOptions(filesPanel);
    }

    @Override
    protected void layoutComponents() {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = 1;
        // A single cell that fills in both directions with weight 1, so the panel takes all of the
        // view's space.
        add(filesPanel, constraints);
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        // mayBeNew is not used here; the tree is reloaded the same way for a new project and for a
        // loaded one.
        treeManager.reload();
    }

    private class FilesPanel extends ToggleIdPanel<FileSet> {
        private Box buttons;

        FilesPanel() {
            // The outer view is passed to the superclass as the panel's context.
            super(DistributionTreeView.this);
            init();
        }

        @Override
        protected void initComponents() {
            super.initComponents();
            buttons = Box.createHorizontalBox();
            for (Action action : treeManager.getActions()) {
                // Each action gets a button followed by a 5-pixel strut, so a strut also follows
                // the last button.
                buttons.add(new JButton(action));
                buttons.add(Box.createHorizontalStrut(5));
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The superclass handles the event first, so the tree is redrawn only after the
            // toggle's state has been updated.
            super.actionPerformed(e);
            if (e.getSource() == getToggleButton()) {
                // Only the toggle button causes the redraw, so the tree cells are drawn again for
                // the new show-IDs state.
                treeManager.getTree().updateUI();
            }
        }

        @Override
        protected String getPreferenceKey() {
            return "files.showIds";
        }

        @Override
        protected String getItemName() {
            return "file set, folder and entry";
        }

        @Override
        protected JComponent getInputComponent() {
            return treeManager;
        }

        @Override
        protected JComponent getBindingTarget() {
            // The toggle is bound to the tree itself, while getInputComponent returns the whole
            // tree manager.
            return treeManager.getTree();
        }

        @Override
        protected Component getHintComponent() {
            return new JLabel("Drag entries to move them, with Ctrl to copy them; cut, copy and paste work as well.");
        }

        @Override
        protected Component getButtonComponent() {
            return buttons;
        }
    }
}
