/*
 * Describes the action that writes property definitions to a file. After the inherited file and
 * encoding fields it registers output options, a merge flag with two dependent update flags, a
 * source selector with one dependent field per source kind, variable replacement and sort order.
 * Each source field is attached through reparentSource, so only the field matching the selected
 * source is shown. There is no validateBean override, so only the base class checks on file and
 * charset name apply.
 */
package com.install4j.runtime.beans.actions.properties;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.util.Map;

@BeanInfo
public class WritePropertiesFileActionBeanInfo extends AbstractPropertiesFileActionBeanInfo {

    public static final String DISPLAY_NAME = "Write properties to file";
    private static final String PROPERTY_LINE_SEPARATOR = "lineSeparator";
    private static final String PROPERTY_MERGE = "merge";
    /**
     * Used both as the merge property's label and inside the action description, so the help text
     * always names the option as it is shown.
     */
    private static final String DISPLAY_NAME_MERGE = "Merge into existing file";
    private static final String PROPERTY_UPDATE_EXISTING_KEYS = "updateExistingKeys";
    private static final String PROPERTY_UPDATE_EXISTING_COMMENTS = "updateExistingComments";
    private static final String PROPERTY_PROPERTIES_SOURCE = "propertiesSource";
    private static final String PROPERTY_SOURCE_PROPERTY_DEFINITIONS = "sourcePropertyDefinitions";
    private static final String PROPERTY_SOURCE_FILE = "sourceFile";
    private static final String PROPERTY_SOURCE_VARIABLE_NAME = "sourceVariableName";
    private static final String PROPERTY_REPLACE_INSTALLER_VARIABLES = "replaceInstallerVariables";
    private static final String PROPERTY_PROPERTIES_SORT_MODE = "propertiesSortMode";

    /**
     * Descriptors are registered in the order of the addPropertyDescriptor calls below, and each
     * child is added right after its parent.
     */
    public WritePropertiesFileActionBeanInfo() {
        super(DISPLAY_NAME, "Write property definitions to a properties file. The properties can come " +
                "from an installer variable with a <tt>java.util.Map</tt> object, another properties file or from " +
                "direct entry.<p>If the \"" + DISPLAY_NAME_MERGE + "\" property is selected, the new " +
                "property definitions will be added to the existing ones.</p>", WritePropertiesFileAction.class);
        addFileProperty("Properties file", "The properties file that will be written or modified.");
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LINE_SEPARATOR, getBeanClass(), "Line separator", "The line separator that should be used for writing the properties file."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MERGE, getBeanClass(), DISPLAY_NAME_MERGE, "If selected, and the properties file already exists, the file will be read " +
                "first and the new property definitions will be added to the existing ones."));

        // Both update flags are nested under merge through BeanInfoUtil.reparent, which here gets
        // no visibility condition, unlike the source fields below that use reparentSource.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_MERGE, Install4JPropertyDescriptor.create(PROPERTY_UPDATE_EXISTING_KEYS, getBeanClass(), "Update existing keys", "If " +
                "selected, the values of existing keys will be updated with the new values.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_MERGE, Install4JPropertyDescriptor.create(PROPERTY_UPDATE_EXISTING_COMMENTS, getBeanClass(), "Update existing comments", "If " +
                "selected, the comments of existing keys will be updated with the new comments. An existing comment will " +
                "not be deleted if the new comment is empty.")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PROPERTIES_SOURCE, getBeanClass(), "Source of property definitions",
                "The source of the new property definitions that should be written to the properties file."));
        // Visible only for the DIRECT source; the next two source fields follow the same pattern
        // for FILE and VARIABLE.
        addPropertyDescriptor(reparentSource(PropertiesSource.DIRECT, Install4JPropertyDescriptor.create(PROPERTY_SOURCE_PROPERTY_DEFINITIONS, getBeanClass(), "Property definitions", "The " +
                "new property definitions that should be written to the properties file. Comment lines starting with # and empty lines " +
                "can be interspersed with the property definitions.", "multiline")));
        addPropertyDescriptor(reparentSource(PropertiesSource.FILE, Install4JPropertyDescriptor.create(PROPERTY_SOURCE_FILE, getBeanClass(), "Source properties file", "The " +
                "source file with the new property definitions that should be written to the target properties file. The encoding must be the" +
                " same as that of the target properties file.", "externalOrInternal")));
        // Map.class matches the value class declared by the read action's variable name property,
        // so a variable filled there fits here.
        addPropertyDescriptor(reparentSource(PropertiesSource.VARIABLE, Install4JPropertyDescriptor.create(PROPERTY_SOURCE_VARIABLE_NAME, getBeanClass(), "Source variable name", "The " +
                "variable name with a <tt>java.util.Map</tt> object containing the new property definitions that should be written to the properties file. " +
                "If the map was read by a \"Read a properties file\" action, the original comments will be used.", "variableName")
                .setVariableValueClass(Map.class)));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACE_INSTALLER_VARIABLES, getBeanClass(), "Replace installer variables", "If selected, " +
                "installer variables written in the syntax <tt>${installer:variableName}</tt> will be replaced with their current values for all property values. " +
                "If an installer variable does not exist, an error message will be inserted."));

        // Registered last and not nested under merge, so it is offered whether or not the file is
        // merged.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PROPERTIES_SORT_MODE, getBeanClass(), "Sort properties",
                "This property determines where new properties should be inserted with respect to existing properties. If the keys are sorted, " +
                        "then existing and new properties are sorted together."));
    }

    /**
     * Sets the parent to the source selector and adds a visibility test that compares the selected
     * value with source by identity. For example, reparentSource(PropertiesSource.FILE, d) makes d
     * visible when the selector holds FILE and hidden for DIRECT or VARIABLE. The same descriptor
     * is returned, so the call can wrap create(...) inline in addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor reparentSource(PropertiesSource source, Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_PROPERTIES_SOURCE);
        descriptor.setVisibilityDiscriminator((bean, o) -> o == source);
        return descriptor;
    }
}
