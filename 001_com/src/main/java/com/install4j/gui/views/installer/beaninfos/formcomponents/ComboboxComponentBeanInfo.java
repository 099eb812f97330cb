/*
 * Concrete list component for a combo box. It supplies the name, variable help and String value
 * type that the list base uses during its construction. It then adds an input verifier descriptor,
 * because the user can type free text.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.ComboboxComponent;

public class ComboboxComponentBeanInfo extends AbstractListComponentBeanInfo {

    private static final Class COMBOBOX_COMPONENT_CLASS = ComboboxComponent.class;

    public ComboboxComponentBeanInfo() {
        super("Combo box", "A combo box with an optional leading label. The user can enter arbitrary text into the combo box. " +
                "The user selection (the selected item as a string) is saved to a variable.", "Option selectors", null,
                COMBOBOX_COMPONENT_CLASS);

        // Runs after the parent constructor, so the list descriptors already exist. The verifier
        // receives the form environment and the typed text, and is labeled with "combo box".
        FormComponentUtil.addInputVerifierDescriptor(this, getComponentName().toLowerCase(),
                new ScriptParameter[]{
                        new ScriptParameter("formEnvironment", FormEnvironment.class),
                        new ScriptParameter("text", String.class)
                });
    }

    @Override
    protected String getComponentName() {
        return "Combo box";
    }

    @Override
    protected String getVariableDescription() {
        return "The variable value will be the selected item text.";
    }

    @Override
    protected Class getValueType() {
        return String.class;
    }

}
