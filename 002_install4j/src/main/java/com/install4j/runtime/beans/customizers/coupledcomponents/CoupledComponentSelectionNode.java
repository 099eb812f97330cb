/*
 * Check-tree node that stands for one form component offered for coupling. Its label and id both
 * come from the form environment of the customizer's current component.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.install4j.api.formcomponents.FormComponent;
import com.install4j.ide.gui.views.icons.ComponentIcons;

import javax.swing.Icon;

public class CoupledComponentSelectionNode extends AbstractCoupledComponentsSelectionNode {
    private final FormComponent formComponent;

    public CoupledComponentSelectionNode(CoupledComponentsSelectionModel model, FormComponent formComponent, boolean isSelected) {
        super(model, isSelected);
        this.formComponent = formComponent;
    }

    public FormComponent getFormComponent() {
        return formComponent;
    }

    @Override
    public Icon getLeafIcon() {
        return ComponentIcons.FORM_COMPONENT.small();
    }

    @Override
    protected String getNodeText() {
        // The environment is fetched through the model on every call, so the label follows
        // whichever form component the customizer was last given.
        return getModel().getFormEnvironment().getDesignTimeName(formComponent);
    }

    @Override
    public String getId() {
        // This id is the value stored in the coupled component ids list and checked against
        // selectedIds when the model builds its nodes.
        return getModel().getFormEnvironment().getId(formComponent);
    }

    @Override
    protected String getUndoText() {
        // Called from selectionChanged after the selection has switched, so selecting a node gives
        // "Selected coupled component".
        return isSelected() ? "Selected coupled component" : "Deselected coupled component";
    }
}
