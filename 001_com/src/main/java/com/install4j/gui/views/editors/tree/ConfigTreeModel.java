/*
 * Tree model whose root is an empty LabelNode and whose content is rebuilt from scratch on each
 * setConfig: the children are removed, the subclass's loadConfig refills them, and one
 * structure-change event notifies listeners. The helpers build the installer hierarchy: one node
 * per Installer, an optional prelude screen, then screens, groups and leaf beans. Each screen's
 * actions sit below it, with form components under separate label nodes when requested.
 * InstallationTypeItem wraps an installation type as a NamedConfig so it can sit in a ConfigNode
 * and match by ID.
 */
package com.install4j.gui.views.editors.tree;

import com.common.config.ConfigObject;
import com.install4j.api.screens.FormPanelContainer;
import com.install4j.config.NamedConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.GroupConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.LeafBeanConfig;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public abstract class ConfigTreeModel<Config> extends DefaultTreeModel {

    protected abstract void loadConfig(Config config);

    public static class InstallationTypeItem extends NamedConfig {
        private InstallationTypeConfig installationType;

        public InstallationTypeItem(com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig installationType) {
            super(null, installationType.getId());
            this.installationType = installationType;
            setName(installationType.getName());
        }

        public com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig getInstallationType() {
            return installationType;
        }
    }

    public ConfigTreeModel() {
        super(new LabelNode(""));
    }

    public void setConfig(Config config) {
        DefaultMutableTreeNode root = getRootNode();
        root.removeAllChildren();
        // A null config leaves the tree empty, and listeners are still notified.
        if (config != null) {
            loadConfig(config);
        }
        // Children were replaced directly on the nodes, which DefaultTreeModel does not report by
        // itself, so the structure change is announced here.
        nodeStructureChanged(root);
    }

    public DefaultMutableTreeNode getRootNode() {
        return (DefaultMutableTreeNode) root;
    }

    protected ConfigNode addConfigNode(ConfigObject config, DefaultMutableTreeNode parent) {
        ConfigNode configNode = new ConfigNode(config);
        parent.add(configNode);
        return configNode;
    }

    protected LabelNode addLabelNode(String label, DefaultMutableTreeNode parent) {
        LabelNode labelNode = new LabelNode(label);
        parent.add(labelNode);
        return labelNode;
    }

    protected void addInstallationTypes(DefaultMutableTreeNode rootNode, List<Installer> installationTypes, boolean includeForm) {
        for (Installer installationType : installationTypes) {
            ConfigNode installationNode = addConfigNode(installationType, rootNode);
            ScreenConfig prelude = installationType.getPreludeScreen();
            // The prelude appears only when it has at least one action, and its form components
            // are never shown.
            boolean hasPrelude = prelude.getActionConfigs().size() > 0;
            if (hasPrelude) {
                addComponentNode(prelude, installationNode, false);
            }
            addChildConfigs(installationNode, installationType.getChildConfigs(), includeForm);
        }
    }

    /**
     * Recurses through the bean tree: screens get their actions, groups become nodes with their
     * members below, leaf beans become leaves, and any other type throws IllegalStateException
     * naming the config.
     */
    private void addChildConfigs(ConfigNode parent, List<BeanConfig> configList, boolean includeForm) {
        for (BeanConfig config : configList) {
            if (config instanceof ScreenConfig) {
                ScreenConfig screen = (ScreenConfig) config;
                addComponentNode(screen, parent, includeForm);
            } else if (config instanceof GroupConfig) {
                GroupConfig group = (GroupConfig) config;
                ConfigNode groupNode = addConfigNode(group, parent);
                addChildConfigs(groupNode, group.getBeanConfigs(), includeForm);
            } else if (config instanceof LeafBeanConfig) {
                addConfigNode(config, parent);
            } else {
                throw new IllegalStateException(config.toString());
            }
        }
    }

    private void addComponentNode(ScreenConfig screen, ConfigNode configWrapperNode, boolean includeForm) {
        ConfigNode screenNode = addConfigNode(screen, configWrapperNode);
        DefaultMutableTreeNode actionNode = screenNode;
        // Actions go under an "Actions" label only when a form label exists and there are actions;
        // otherwise they hang directly under the screen. E.g. 2 fields and 1 action give two
        // labels, while 0 fields and 3 actions give 3 direct children.
        if (includeForm && screen.getBean() instanceof FormPanelContainer) {
            List fieldConfigs = screen.getFormComponentConfigs();
            if (fieldConfigs.size() > 0) {
                LabelNode formNode = addLabelNode("Form components", screenNode);
                addChildNodes(formNode, fieldConfigs);
                if (screen.getActionConfigs().size() > 0) {
                    actionNode = addLabelNode("Actions", screenNode);
                }
            }
        }
        addChildNodes(actionNode, screen.getActionConfigs());
    }

    /**
     * Groups recurse into their members to any depth; every other bean becomes a single node.
     */
    protected void addChildNodes(DefaultMutableTreeNode parent, List<BeanConfig> children) {
        for (BeanConfig child : children) {
            if (child instanceof GroupConfig) {
                GroupConfig compound = (GroupConfig) child;
                DefaultMutableTreeNode compoundNode = addConfigNode(compound, parent);
                addChildNodes(compoundNode, compound.getBeanConfigs());
            } else {
                addConfigNode(child, parent);
            }
        }
    }
}
