/*
 * Describes the action that loads a properties file into an installer variable holding a Map. It
 * registers the file and encoding fields from the base class, the target variable name and a merge
 * flag, and it adds a required variable name to the validation.
 */
package com.install4j.runtime.beans.actions.properties;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

import java.util.Map;

@BeanInfo
public class ReadPropertiesFileActionBeanInfo extends AbstractPropertiesFileActionBeanInfo {
    /**
     * Public so other code can use this title; the write action's help text refers to this action
     * by the same wording.
     */
    public static final String DISPLAY_NAME = "Read a properties file";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";
    private static final String PROPERTY_MERGE = "merge";

    public ReadPropertiesFileActionBeanInfo() {
        super(DISPLAY_NAME, "Read a properties file and save a <tt>java.util.Map</tt> object with the " +
                "properties to an installer variable. If you use a \"Write properties to file\" action to " +
                "write the variable back to disk, the comments on the existing property definitions will be preserved.",
                ReadPropertiesFileAction.class);
        addFileProperty("Properties file", "The properties file that will be read.");
        // Map.class tells the framework what the named variable will hold, matching what the write
        // action's source variable expects.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name", "The name of the variable that will be set with an " +
                "instance of <tt>java.util.Map</tt>. Enter the variable without the installer prefix and the dollar sign.",
                "variableName").setVariableValueClass(Map.class));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MERGE, getBeanClass(), "Merge into existing variable", "If the variable already contains a value of type " +
                "<tt>java.util.Map</tt>, the properties will be merged with the entries in that map. The actual map object after the action has run may be different, since install4j supplies a special map that can retain comments on property definitions."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Base checks run first, so the file and, for the OTHER encoding, the charset name are
        // checked before the variable name.
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
