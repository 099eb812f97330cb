/*
 * Builds the tree model for the ID chooser from a ProjectConfig. Label nodes group the entries:
 * file sets, installation components with nested groups, launchers, installation types, and
 * applications with their screens and actions. When an ID has been set and a screen with that ID
 * has form components, a bold group of those components comes first. setSelectedId must therefore
 * be called before the config is loaded.
 */
package com.install4j.gui.views.installer.idselection;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.config.components.ComponentGroup;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.files.FileSet;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.editors.tree.ConfigTreeModel;
import com.install4j.gui.views.editors.tree.LabelNode;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import javax.swing.tree.DefaultMutableTreeNode;

public class IdTreeContent extends ConfigTreeModel<ProjectConfig> {
    /**
     * This is read as a screen ID during loadConfig. A null value skips the current-screen group.
     */
    private String selectedId;

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void loadConfig(ProjectConfig project) {
        DefaultMutableTreeNode rootNode = getRootNode();
        if (selectedId != null) {
            // If no screen has this ID, the group is skipped. It is also skipped when the screen
            // has no form components, so an empty label never appears.
            ScreenConfig currentScreen = project.getScreen(selectedId);
            if (currentScreen != null && currentScreen.getFormComponentConfigs().size() > 0) {
                LabelNode labelNode = addLabelNode("{Form components in current screen:b}", rootNode);
                addChildNodes(labelNode, currentScreen.getFormComponentConfigs());
            }
        }
        LabelNode fileSetNode = addLabelNode("File sets", rootNode);
        for (FileSet fileSet : project.getFileSets()) {
            addConfigNode(fileSet, fileSetNode);
        }
        LabelNode installComponentNode = addLabelNode("Installation components", rootNode);
        for (InstallationComponent installComponent : project.getInstallationComponents()) {
            addComponentNode(installComponent, installComponentNode);
        }
        LabelNode launcherNode = addLabelNode("Launchers", rootNode);
        for (LauncherConfig launcher : project.getLaunchers()) {
            addConfigNode(launcher, launcherNode);
        }

        // Installation types come from the bean of the project's installation type screen. When
        // the project has no such screen, the whole "Installation types" label is left out.
        ScreenConfig installationTypeHolder = project.getScreenByClass(InstallationTypeScreen.class);
        if (installationTypeHolder != null) {
            InstallationTypeScreen screen = (InstallationTypeScreen)installationTypeHolder.getBean();
            LabelNode installationTypeNode = addLabelNode("Installation types", rootNode);
            for (InstallationTypeConfig config : screen.getInstallationTypeConfigs()) {
                // Each type config is wrapped in an InstallationTypeItem so it can be added as a
                // config node.
                addConfigNode(new InstallationTypeItem(config), installationTypeNode);
            }
        }

        LabelNode screenNode = addLabelNode("Applications, Screens & Actions", rootNode);
        // The project's installers are added under a single label node with the flag set to true.
        // This group is always last.
        addInstallationTypes(screenNode, project.getInstallers(), true);
    }

    // Adds leaf components directly and nests groups under their own label node
    private void addComponentNode(InstallationComponent component, LabelNode node) {
        // Groups recurse, so nested groups of any depth become nested label nodes. Components that
        // are not groups are added as leaves.
        if (!(component instanceof ComponentGroup)) {
            addConfigNode(component, node);
        } else {
            ComponentGroup group = (ComponentGroup) component;
            // The group's display name, with false as the argument, becomes the label for its
            // children.
            LabelNode groupNode = addLabelNode(group.getDisplayName(false), node);
            for (InstallationComponent c : group.getChildren()) {
                addComponentNode(c, groupNode);
            }
        }
    }

}
