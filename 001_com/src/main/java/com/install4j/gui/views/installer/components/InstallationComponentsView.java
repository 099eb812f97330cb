/*
 * Builds the installation components step: a ComponentsView tree with add, rename, remove and
 * show-ids buttons on the left, and a card panel on the right showing the editor of the selected
 * component or folder. As the tree's SelectionHandler, the view gets the selection callbacks and
 * switches cards. clearDetails saves both editors and updates the buttons. New entries go through
 * the tree's addNode, and ComponentsView writes the project when its model reports inserted nodes.
 * layoutComponents and addListeners use fields set in createComponents, so that method must run
 * first.
 */
package com.install4j.gui.views.installer.components;

import com.install4j.config.NamedConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.components.ComponentFolder;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.editors.NameDialog;
import com.install4j.gui.views.editors.ShowIdsAction;
import com.install4j.gui.views.editors.ShowIdsOptions;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.tree.editing.FolderNode;
import com.install4j.gui.views.tree.editing.SelectionHandler;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * The installation components the user can select in the installer: their tree, with buttons to
 * add, rename and remove components and folders, and the editor of the selected one.
 */
public class InstallationComponentsView extends AbstractStepView implements SelectionHandler<ComponentsView> {
    /**
     * Card names of detailPanel; showCard picks a card by one of these names.
     */
    private static final String NONE = "none";
    private static final String MULTIPLE = "multiple";
    private static final String COMPONENT = "component";
    private static final String FOLDER = "folder";

    private ComponentsView componentsView;
    private ComponentEditor componentEditor;
    private ComponentFolderEditor folderEditor;
    private JPanel detailPanel;
    private ShowIdsOptions showIdsOptions;
    private JToggleButton showIdsButton;
    private JButton renameButton;
    private JButton removeButton;

    public InstallationComponentsView(ViewContainer container) {
        super(container);
    }

    @Override
    public String getTitle() {
        return "Installation Components";
    }

    @Override
    public String getDescription() {
        return "Define the components the user can select for installation, their dependencies and their files.";
    }

    @Override
    protected String getStepKey() {
        return "install4j.steps.installer.components";
    }

    @Override
    protected void createComponents() {
        // The view hands itself in as SelectionHandler, so selection changes in the tree come back
        // to showSelection and the other callbacks below.
        componentsView = new ComponentsView(this);
        showIdsOptions = new ShowIdsOptions(false);
        // The tree's renderer reads this same options object, so toggling it here changes the
        // labels once the tree is redrawn.
        componentsView.setIdOptions(showIdsOptions);
        componentEditor = new ComponentEditor(this);
        folderEditor = new ComponentFolderEditor(this);
        detailPanel = new JPanel(new CardLayout());
        detailPanel.add(new JLabel("Select an installation component or folder to edit it.", SwingConstants.CENTER), NONE);
        detailPanel.add(new JLabel("Several entries are selected.", SwingConstants.CENTER), MULTIPLE);
        detailPanel.add(componentEditor, COMPONENT);
        detailPanel.add(folderEditor, FOLDER);
        // Flips the shared flag and keeps the toggle button in step with it. updateUI on the tree
        // then renders every row again, with or without ids.
        ShowIdsAction showIdsAction = new ShowIdsAction("installation components", () -> {
            showIdsOptions.setShowIds(!showIdsOptions.isShowIds());
            showIdsButton.setSelected(showIdsOptions.isShowIds());
            componentsView.getTree().updateUI();
        });
        showIdsButton = new JToggleButton(showIdsAction);
        // The action's accelerator is bound for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the
        // shortcut works while focus is anywhere inside the tree view. The action object itself
        // serves as its action map key.
        KeyStroke keyStroke = (KeyStroke)showIdsAction.getValue(ShowIdsAction.ACCELERATOR_KEY);
        componentsView.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, showIdsAction);
        componentsView.getActionMap().put(showIdsAction, showIdsAction);
        renameButton = new JButton("Rename ...");
        removeButton = new JButton("Remove");
    }

    @Override
    protected void layoutComponents() {
        // Two rows of three cells hold five buttons, so the last cell stays empty.
        JPanel buttons = new JPanel(new GridLayout(2, 3, 5, 5));
        // Each new entry takes the project's next id and a default name before it is added.
        buttons.add(createButton("Add Component", () -> addEntry(new InstallationComponent(getProject(), getProject().nextId()), "New component")));
        buttons.add(createButton("Add Folder", () -> addEntry(new ComponentFolder(getProject(), getProject().nextId()), "New folder")));
        buttons.add(showIdsButton);
        buttons.add(renameButton);
        buttons.add(removeButton);
        JPanel treePanel = new JPanel(new BorderLayout(0, 5));
        treePanel.add(componentsView, BorderLayout.CENTER);
        treePanel.add(buttons, BorderLayout.SOUTH);
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, detailPanel);
        splitPane.setDividerLocation(430);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = 1;
        add(splitPane, constraints);
        // Sets the first enabled state of rename and remove from the current selection.
        updateButtons();
    }

    @Override
    protected void addListeners() {
        renameButton.addActionListener(e -> renameSelected());
        // ComponentsView writes the project once its model reports removed nodes.
        removeButton.addActionListener(e -> componentsView.removeSelected());
    }

    private JButton createButton(String text, Runnable runnable) {
        JButton button = new JButton(text);
        button.addActionListener(e -> runnable.run());
        return button;
    }

    private ProjectConfig getProject() {
        return getContext().getProject();
    }

    /**
     * Adds the entry into the selected folder, else next to the selected component, else at the
     * top level.
     */
    private void addEntry(NamedConfig entry, String name) {
        entry.setName(name);
        // When several nodes are selected, only the first one decides the parent.
        List<ConfigNode> selected = componentsView.getSelectedNodes();
        ConfigNode parent = componentsView.getModel().getRootNode();
        if (!selected.isEmpty()) {
            // The root is a FolderNode, so selecting it adds at the top level. Example: with
            // component A inside folder F selected, the new entry goes into F; with F itself
            // selected, it also goes into F.
            parent = selected.get(0) instanceof FolderNode ? selected.get(0) : (ConfigNode)selected.get(0).getParent();
        }
        // Folders get a ComponentFolderNode and anything else is cast to InstallationComponent,
        // which matches the two kinds the add buttons create.
        componentsView.addNode(entry instanceof ComponentFolder ? new ComponentFolderNode((ComponentFolder)entry) : new ComponentNode((InstallationComponent)entry), parent, -1);
    }

    private void renameSelected() {
        // The rename button is enabled only while exactly one node other than the root is
        // selected, so element 0 is that node.
        ConfigNode node = componentsView.getSelectedNodes().get(0);
        NamedConfig config = node instanceof ComponentNode ? ((ComponentNode)node).getComponent() : ((ComponentFolderNode)node).getFolder();
        boolean changed = NameDialog.showDialog(getContext(), "Name:", config, new NameDialog.NameValidator() {
            @Override
            public boolean isNameUnique(String name, Object source) {
                return true;
            }

            @Override
            public boolean isCustomIdUnique(String customId, Object source) {
                // A custom id is refused when any other installation component in the tree has it
                // as its id or custom id. The config being edited, passed as source, is skipped.
                // Example: giving A the custom id "x" fails while B's custom id is "x".
                for (InstallationComponent component : componentsView.getInstallationComponents()) {
                    if (component != source && (component.getId().equals(customId) || component.getCustomId().equals(customId))) {
                        return false;
                    }
                }
                return true;
            }
        }, false, getContext(), false);
        if (changed) {
            // A ComponentNode reads its name from its component, so telling the model the node
            // changed is enough for the tree to redraw the new name.
            componentsView.getModel().nodeChanged(node);
        }
    }

    private void updateButtons() {
        List<ConfigNode> selected = componentsView.getSelectedNodes();
        // A selection that is empty or includes the root disables both buttons. Example: root and
        // A selected turns both off; A and B selected enables remove but not rename.
        boolean withoutRoot = !selected.isEmpty() && !selected.contains(componentsView.getModel().getRoot());
        renameButton.setEnabled(withoutRoot && selected.size() == 1);
        removeButton.setEnabled(withoutRoot);
    }

    @Override
    public void loadFromConfig(boolean mayBeNew) {
        componentsView.reload();
    }

    @Override
    public void saveToConfig() {
        // Both editors are saved, whichever card is shown.
        componentEditor.save();
        folderEditor.save();
    }

    @Override
    public ComponentsView getView() {
        return componentsView;
    }

    @Override
    public void refresh() {
        componentsView.getTree().repaint();
    }

    @Override
    public void clearDetails() {
        // Pending editor input is saved before the details change, then the buttons follow the
        // current selection.
        saveToConfig();
        updateButtons();
    }

    @Override
    public void showNoSelection() {
        showCard(NONE);
    }

    @Override
    public void showMultipleSelection() {
        showCard(MULTIPLE);
    }

    @Override
    public void showSelection(ConfigNode node) {
        if (node instanceof ComponentNode) {
            componentEditor.setTarget(((ComponentNode)node).getComponent());
            showCard(COMPONENT);
        } else if (node instanceof ComponentFolderNode) {
            folderEditor.setTarget(((ComponentFolderNode)node).getFolder());
            showCard(FOLDER);
        } else {
            // Any other node, such as the root folder, shows the hint card.
            showCard(NONE);
        }
    }

    /**
     * The cast holds because createComponents gives detailPanel a CardLayout.
     */
    private void showCard(String name) {
        ((CardLayout)detailPanel.getLayout()).show(detailPanel, name);
    }
}
