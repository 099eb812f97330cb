/*
 * Wraps one installation component as a node of the components tree. The name is read from and
 * written to the component itself, so a rename through setName shows in getName and toString
 * without touching the node.
 */
package com.install4j.gui.views.installer.components;

import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.views.tree.editing.ItemNode;
import com.install4j.gui.views.tree.editing.NameableNode;

/**
 * An installation component in the components tree.
 */
public class ComponentNode extends ItemNode implements NameableNode {
    private final transient InstallationComponent component;

    public ComponentNode(InstallationComponent component) {
        // The superclass only gets the name as it is now; later renames are seen through getName.
        super(component.getName(false));
        this.component = component;
    }

    public InstallationComponent getComponent() {
        return component;
    }

    @Override
    public String getName() {
        return component.getName(false);
    }

    @Override
    public void setName(String name) {
        component.setName(name);
    }

    @Override
    public String toString() {
        return getName();
    }
}
