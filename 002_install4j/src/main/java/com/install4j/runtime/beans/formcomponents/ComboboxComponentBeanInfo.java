/*
 * Bean info for a combo box that accepts typed text. The dropdown superclass builds the shared
 * properties. The overrides here name the list "Combo box", describe the variable and make its
 * value class String. The constructor also adds an input verifier script.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ComboboxComponentBeanInfo extends AbstractDropdownListComponentBeanInfo {

    private static final Class<ComboboxComponent> BEAN_CLASS = ComboboxComponent.class;

    public ComboboxComponentBeanInfo() {
        super("Combo box", "A combo box with an optional leading label. The user can enter arbitrary text into the combo box. The user selection (the selected item as a string) is saved to a variable.", BEAN_CLASS);

        // This runs after super(), so the hook result "Combo box" is lowercased to "combo box" for
        // the verifier text. The verifier script receives the form environment and the typed text.
        FormComponentUtil.addInputVerifierDescriptor(this, getListTypeVerbose().toLowerCase(),
                new ScriptParameter[] {
                        new ScriptParameter("formEnvironment", FormEnvironment.class),
                        new ScriptParameter("text", String.class)
                });
    }

    @Override
    protected String getListTypeVerbose() {
        return "Combo box";
    }

    @Override
    protected String getAdditionalVariableText() {
        return "The variable value will be the selected item text.";
    }

    /**
     * String, because the variable stores the selected item text.
     */
    @Override
    protected Class getVariableValueClass() {
        return String.class;
    }
}
