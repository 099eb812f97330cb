/*
 * Lets the user choose, in a check tree, which other installation components the edited component
 * depends on. updateFields builds one node for each component except the target and disables any
 * node whose component already leads back to the target. Every change in the tree rewrites the
 * target's list of dependency IDs from the checked nodes. saveDependencies reads the nodes that
 * updateFields stored, so updateFields has to run before the first change event.
 */
package com.install4j.gui.views.components;

import com.shared.gui.widgets.tree.CheckNode;
import com.shared.gui.widgets.tree.CheckTree;
import com.install4j.gui.views.installer.components.IconLibrary;
import com.install4j.gui.views.tree.editing.TreePanel;
import com.jidesoft.swing.MultilineLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DependenciesPanel extends TreePanel<com.install4j.config.components.InstallationComponent, com.install4j.gui.views.installer.components.ComponentsView> {
    private CheckTree componentTree;
    private JScrollPane scrollPane;
    /**
     * These are the nodes currently in the tree. updateFields rebuilds them and saveDependencies
     * reads their checked state.
     */
    private List<CheckNode<com.install4j.config.components.InstallationComponent>> dependencyComponents;

    public DependenciesPanel(com.install4j.gui.views.installer.components.ComponentEditor context) {
        super(context);
    }

    @Override
    public void updateFields() {
        List<com.install4j.config.components.InstallationComponent> availableComponents = getAvailableComponents();
        // The component icon is repeated once per available component, so the icon list and the
        // component list are the same length. The components the target already depends on are
        // passed as the third list.
        dependencyComponents = CheckNode.build(availableComponents, CheckNode.repeat(IconLibrary.COMPONENT_ICON, availableComponents.size()), getCurrentDependencies(), componentTree);
        for (CheckNode<com.install4j.config.components.InstallationComponent> dependencyComponent : dependencyComponents) {
            // A node is disabled if checking it would form a cycle. Example: A depends on B and B
            // depends on the target, so A is disabled.
            dependencyComponent.setEnabled(!isCircularDependency(dependencyComponent.getUserObject()));
        }
        componentTree.setNodes(dependencyComponents);
    }

    // true if cmp depends on the edited component, directly or transitively
    private boolean isCircularDependency(com.install4j.config.components.InstallationComponent cmp) {
        List<String> dependencies = cmp.getDependencies();
        // This is the direct case: cmp lists the target's ID among its own dependencies.
        if (dependencies.contains(getTarget().getId())) {
            return true;
        }

        // For the transitive case, each of cmp's dependency IDs is matched to a component by ID
        // and checked recursively. Example: A lists B, and B lists the target, so the check on A
        // returns true. A dependency ID with no matching component adds nothing.
        List<com.install4j.config.components.InstallationComponent> components = getAllComponents();
        for (com.install4j.config.components.InstallationComponent component : components) {
            for (String dep : dependencies) {
                if (component.getId().equals(dep)) {
                    if (isCircularDependency(component)) return true;
                }
            }
        }
        return false;
    }

    private List<com.install4j.config.components.InstallationComponent> getAvailableComponents() {
    	List<com.install4j.config.components.InstallationComponent> components = getAllComponents();

        // The target is removed, using equals, so a component is never offered as its own
        // dependency.
        components.remove(getTarget());

        return components;
    }

	/**
	 * Filters all components down to those whose ID is in the target's dependency list. The result
	 * keeps the order of getAllComponents, not the order of the dependency list, and IDs that
	 * match no component are dropped.
	 */
	private List<com.install4j.config.components.InstallationComponent> getCurrentDependencies() {
		List<String> dependencies = getTarget().getDependencies();
        List<com.install4j.config.components.InstallationComponent> components = getAllComponents();
        Iterator<com.install4j.config.components.InstallationComponent> iterator = components.iterator();
        while (iterator.hasNext()) {
            com.install4j.config.components.InstallationComponent cmp = iterator.next();
            boolean found = false;
            for (String dep : dependencies) {
                if (dep.equals(cmp.getId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // loop is running.
                iterator.remove();
            }
        }
		return components;
	}

    private List<com.install4j.config.components.InstallationComponent> getAllComponents() {
        return getController().getView().getInstallationComponents();
    }

    private void saveDependencies() {
        List<String> dependencies = getTarget().getDependencies();
        // The list held by the target is cleared and filled again in place, so after this its
        // order follows the checked nodes.
        dependencies.clear();
        for(com.install4j.config.components.InstallationComponent cmp : CheckNode.getChecked(dependencyComponents)) {
            dependencies.add(cmp.getId());
        }
        notifyChanged();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        componentTree = new CheckTree();
        scrollPane = new JScrollPane(componentTree);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        add(new MultilineLabel("Dependencies will automatically be selected when this component is selected. As long as this component remains selected, the dependencies are mandatory. Components that would lead to circular dependencies are disabled.\n"), gridBagConstraints);

        gridBagConstraints.gridy++;
        // Only the tree row has a vertical weight, so the label keeps its own height and the tree
        // takes all the extra space.
        gridBagConstraints.weighty = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(scrollPane, gridBagConstraints);
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        componentTree.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                saveDependencies();
            }
        });
    }
}
