/*
 * Tree node for one collected variable reference, labelled with the reference's styled description
 * and a shared property icon.
 */
package com.install4j.gui.views.variable.selection;

import com.install4j.IconLoader;
import com.install4j.gui.views.editors.tree.LabelNode;

import javax.swing.Icon;

public class PropertyReferenceNode extends LabelNode {
    private static final Icon PROPERTY_ICON = IconLoader.loadIcon("property_16.png");
    /**
     * Kept so users of the tree can reach the bean path and property behind the node.
     */
    private VariableReferenceCollector.VariableReference reference;

    public PropertyReferenceNode(VariableReferenceCollector.VariableReference variableReference) {
        // describe() returns styled-label markup, so the label is formatted rather than plain
        // text.
        super(variableReference.describe());
        this.reference = variableReference;
    }

    public VariableReferenceCollector.VariableReference getReference() {
        return this.reference;
    }

    @Override
    public Icon getIcon() {
        return PROPERTY_ICON;
    }
}
