/*
 * Defines the shared properties of actions that write response files: the target file, a variable
 * selection mode and lists of excluded and included variables. Both lists are nested under the
 * selection mode, and each is visible only for its matching mode. The selection-mode descriptor
 * passes through the reparentOptionalWrite hook before it is added, so a subclass can move it
 * under one of its own properties. Only the file is validated as required.
 */
package com.install4j.runtime.beans.actions.misc;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public abstract class AbstractWriteResponseFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    public static final String PROPERTY_EXCLUDED_VARIABLES = "excludedVariables";
    private static final String PROPERTY_INCLUDED_VARIABLES = "includedVariables";
    private static final String PROPERTY_VARIABLE_SELECTION_MODE = "variableSelectionMode";

    protected AbstractWriteResponseFileActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractWriteResponseFileAction> actionClass) {
        // Category "Persistence of installer variables", multiple instances supported, installed
        // files not required and no sort key.
        super(name, description, "Persistence of installer variables", true, false, null, actionClass);
        setDefaultActionElevationType(ActionElevationType.ELEVATE);

        addPropertyDescriptor(
                FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(),
                        "File",
                        "The response file that should be created. If it already exists, it will be overwritten.",
                        FileSelectionMode.FILES_ONLY)
        );
        // The hook runs inside this constructor, so an override executes before the subclass's own
        // constructor body and instance fields are set up.
        addPropertyDescriptor(reparentOptionalWrite(
                Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_SELECTION_MODE, getBeanClass(),
                        "Variable selection mode",
                        "Determines which response file variables are written to the response file.")
        ));
        // With mode EXCLUDE this list is shown and the included list is hidden. An empty excluded
        // list means all variables are written.
        addPropertyDescriptor(
                reparentSelectionMode(VariableSelectionMode.EXCLUDE, Install4JPropertyDescriptor.create(PROPERTY_EXCLUDED_VARIABLES, getBeanClass(),
                        "Excluded variables",
                        "The variables that should be excluded from the response file. If empty all variables will be used." +
                                BeanInfoUtil.getStringArrayHelp("entries"),
                        "variableName"))
        );
        // Shown for mode INCLUDE. Unlike the excluded list, an empty included list means no
        // variables are written.
        addPropertyDescriptor(
                reparentSelectionMode(VariableSelectionMode.INCLUDE, Install4JPropertyDescriptor.create(PROPERTY_INCLUDED_VARIABLES, getBeanClass(),
                        "Included variables",
                        "The variables that should be included in the response file. If empty, no variables will be used." +
                                BeanInfoUtil.getStringArrayHelp("entries"),
                        "variableName"))
        );
    }

    /**
     * Returns the descriptor unchanged here. Overrides can reparent it, but they run during base
     * construction, so they can use static state only.
     */
    protected Install4JPropertyDescriptor reparentOptionalWrite(Install4JPropertyDescriptor propertyDescriptor) {
        return propertyDescriptor;
    }

    private Install4JPropertyDescriptor reparentSelectionMode(final VariableSelectionMode visiblePropertyValue, Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setParentProperty(PROPERTY_VARIABLE_SELECTION_MODE);
        // Visibility uses a reference comparison (==) between the value handed to the
        // discriminator and the mode captured for this descriptor. For example, only EXCLUDE makes
        // the excluded-variables descriptor visible.
        propertyDescriptor.setVisibilityDiscriminator((bean, value) -> value == visiblePropertyValue);
        return propertyDescriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the file is mandatory. Empty variable lists are accepted because each has a defined
        // meaning.
        checkNotEmpty(PROPERTY_FILE, bean);
    }
}
