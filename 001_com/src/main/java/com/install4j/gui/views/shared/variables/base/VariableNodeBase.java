package com.install4j.gui.views.shared.variables.base;

import com.install4j.gui.views.tree.editing.ConfigNode;

/**
 * A node of a variable tree; it shows the variable's name.
 */
public class VariableNodeBase<V> extends ConfigNode {
    private final V variable;

    public VariableNodeBase(V variable) {
        super(null);
        this.variable = variable;
    }

    public V getVariable() {
        return variable;
    }

    @Override
    public String toString() {
        return variable.toString();
    }
}
