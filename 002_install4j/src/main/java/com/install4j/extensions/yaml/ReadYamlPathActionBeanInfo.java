/*
 * Configures ReadYamlPathAction for the editor on top of the shared read-path bean info. After the
 * common properties it registers four kinds of property. These are the path and a result variable
 * typed as Object. There is also a switch for mapping entries to installer variables, with a
 * prefix and a mapping variable nested under it. Last comes a document index. validateBean adds
 * one condition to the inherited checks: the result variable is checked with checkNotEmpty only
 * when the mapping switch is off.
 */
package com.install4j.extensions.yaml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.yaml.AbstractReadYamlPathActionBeanInfo;
import com.install4j.runtime.beans.actions.yaml.YamlBeanInfoHelper;

@BeanInfo
public class ReadYamlPathActionBeanInfo extends AbstractReadYamlPathActionBeanInfo {
    /**
     * These are bean property names. The mapping switch name is also the parent of the prefix and
     * mapping variable descriptors, so the strings must stay in step with the setParentProperty
     * calls.
     */
    private static final String mappingToInstallerVariablesPropertyName = "mappingToInstallerVariables";
    private static final String variablePrefixPropertyName = "variablePrefix";
    private static final String mappingVariableNamePropertyName = "mappingVariableName";
    private static final String documentIndexPropertyName = "documentIndex";

    public ReadYamlPathActionBeanInfo() {
        super(
                "Read value from a YAML file",
                "Read a value from a YAML file as specified by a path and save the result to an installer variable.",
                ReadYamlPathAction.class
        );

        addCommonProperties();

        addPropertyDescriptor(Install4JPropertyDescriptor.create("path", getBeanClass(), "Path", "<p>The path whose value should be read.</p>" +
                YamlBeanInfoHelper.getPathSyntaxInfo() +
                "<p>If the path addresses a mapping or a list, the entire object is saved to the variable as a <tt>java.util.Map</tt> or a <tt>java.util.List</tt>.</p>"));

        // The value class is Object because the result may be any of the listed scalar types, a
        // Map or a List. The help notes the YAML 1.1 rules, under which 0123 is read as an octal
        // number and gives 83.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("variableName", getBeanClass(), "Variable name for result",
                "<p>The name of the variable that will be set with the value of the result. Enter the variable without " +
                        "the installer prefix and the dollar sign.</p>" +
                        "<p>Scalar values are saved with their YAML type: <tt>java.lang.String</tt>, <tt>java.lang.Integer</tt>, " +
                        "<tt>java.lang.Long</tt>, <tt>java.lang.Double</tt>, <tt>java.lang.Boolean</tt> or <tt>java.util.Date</tt>. " +
                        "Note that YAML 1.1 typing rules apply: <tt>yes</tt>, <tt>no</tt>, <tt>on</tt> and <tt>off</tt> are booleans " +
                        "and a value like <tt>0123</tt> is the number 83.</p>", "variableName").setVariableValueClass(Object.class));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(mappingToInstallerVariablesPropertyName, getBeanClass(), "Mapping to installer variables",
                "If the value at the path is a mapping, create one installer variable per top-level entry instead of saving " +
                        "the mapping itself. The variable names are the keys of the mapping, with the optional prefix below. This is useful for " +
                        "initializing a configuration form from a section of a YAML configuration file."));
        // Nested under the mapping switch. For example, a prefix db_ and a key host would give the
        // variable db_host, as the help describes.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(variablePrefixPropertyName, getBeanClass(), "Variable prefix",
                "A prefix that is prepended to the variable names when the \"Mapping to installer variables\" option is selected.").setParentProperty(mappingToInstallerVariablesPropertyName));
        // Also nested under the mapping switch. Per its help, an existing map in the variable is
        // merged, and entries from the current file overwrite older ones.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(mappingVariableNamePropertyName, getBeanClass(), "Variable name for mapping", "A variable name that receives " +
                "the mapping as a <tt>java.util.Map</tt>. If the variable already contains a map, the entries are merged into it, with values from the current file " +
                "overwriting existing entries. Leave empty if the mapping itself is not needed.<p>" +
                "Together with the exploded variables, this supports a read-modify-write cycle without scripts: a form edits the exploded variables, and the " +
                "\"Overlay installer variables\" option of the \"Modify YAML files\" action writes the edited values back to the mapping.</p>",
                "variableName").setParentProperty(mappingToInstallerVariablesPropertyName));
        // The index is zero-based, so 0 selects the first document of a multi-document file.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(documentIndexPropertyName, getBeanClass(), "Document index",
                "For multi-document YAML files, the zero-based index of the document that should be read."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        // The bean is cast to ReadYamlPathAction, so this validator expects only that action
        // class. With mapping on, results go into per-key variables and variableName may stay
        // empty. With mapping off, the name goes through checkNotEmpty.
        if (!((ReadYamlPathAction) bean).isMappingToInstallerVariables()) {
            checkNotEmpty("variableName", bean);
        }
    }
}
