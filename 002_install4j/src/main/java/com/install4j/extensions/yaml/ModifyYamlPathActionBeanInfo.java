/*
 * Declares the editable properties and the validation for ModifyYamlPathAction. The descriptors
 * form a tree. The value source hangs below the modification type for SET_VALUES and ADD_TO_LISTS.
 * The value text, log option, variable name and overlay option hang below the value source, each
 * for its TEXT or VARIABLE choice. Two private helpers route descriptors through
 * BeanInfoUtil.reparent with the matching parent property name. validateBean checks the files and
 * the path, then checks the path syntax with the shared YAML path validator.
 */
package com.install4j.extensions.yaml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.actions.text.AbstractModifyTextFileActionBeanInfo;
import com.install4j.runtime.beans.actions.yaml.AbstractReadYamlPathActionBeanInfo;
import com.install4j.runtime.beans.actions.yaml.YamlBeanInfoHelper;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ModifyYamlPathActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * These property names are shared by the descriptors and the reparent helpers. Each must match
     * a property of the action bean, and a parent's name must be the same string that is passed to
     * reparent.
     */
    private static final String filesPropertyName = "files";
    private static final String modificationTypePropertyName = "modificationType";
    private static final String valueSourcePropertyName = "valueSource";
    private static final String valueTextPropertyName = "valueText";
    private static final String valueVariableNamePropertyName = "valueVariableName";
    private static final String overlayInstallerVariablesPropertyName = "overlayInstallerVariables";

    public ModifyYamlPathActionBeanInfo() {
        super(
            "Modify YAML files",
            "Modify parts of YAML files specified by a path. Comments and formatting are preserved.",
            "YAML files",
            true, true, null, ModifyYamlPathAction.class
        );

        addPropertyDescriptor(FilePropertyDescriptor.create(filesPropertyName, getBeanClass(), "YAML files",
                BeanInfoUtil.getMultipleFilesHelp("YAML files", "that should be modified"), FileSelectionMode.FILES_ONLY));

        addPropertyDescriptor(Install4JPropertyDescriptor.create("path", getBeanClass(), "Path", "<p>The path where the modification should be performed.</p>" +
                YamlBeanInfoHelper.getPathSyntaxInfo()));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(modificationTypePropertyName, getBeanClass(), "Modification type",
                "<p>The type of modification that should be performed on the YAML files:</p>" +
                        "<ul>" +
                        "<li><b>Set values</b>: set the value of a mapping key. If the key does not exist, it is added at the end of the mapping. " +
                        "If the value is a <tt>java.util.Map</tt>, all its entries are set.</li>" +
                        "<li><b>Delete keys</b>: delete a mapping key or a list element, including all nested content.</li>" +
                        "<li><b>Add to lists</b>: append an element to a list. If the value is a <tt>java.util.List</tt>, all its elements are appended.</li>" +
                        "</ul>" +
                        "<p>Only block-style YAML files are modified. If the target is a flow collection, a block scalar, an anchor, an alias or a multi-line scalar, " +
                        "the action fails and the file is left unchanged. Multi-document files are not supported. In list items, only keys that start at the indentation of the first " +
                        "key are addressed; the first key of a list item cannot be deleted, delete the list item instead.</p>"));

        // Only SET_VALUES and ADD_TO_LISTS are passed as parent values, so no value source is tied
        // to Delete keys. A deletion works from the path alone.
        addPropertyDescriptor(reparentToModificationType(Install4JPropertyDescriptor.create(valueSourcePropertyName, getBeanClass(), "Value source",
                "The source of the value required by the modification type. Values can either be entered directly or they can come from an installer variable."),
                YamlModificationType.SET_VALUES, YamlModificationType.ADD_TO_LISTS));
        // Tied to the TEXT source only. As its help states, unquoted 8020 is stored as a number
        // while the quoted form stays a string.
        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(valueTextPropertyName, getBeanClass(), "YAML value text",
                "The value as a YAML scalar. YAML typing rules apply: the text <tt>8020</tt> sets the number 8020, " +
                        "the quoted text <tt>\"8020\"</tt> sets the string \"8020\".",
                "multiline"), YamlValueSource.TEXT));

        // The shared log-replacement option is placed below the value source. Its discriminator
        // compares the selected source with TEXT, so the option is offered only for text values
        // and not for variable values.
        AbstractModifyTextFileActionBeanInfo.addLogReplacementProperty(this).setParentProperty(valueSourcePropertyName)
                .setVisibilityDiscriminator((bean, o) -> o == YamlValueSource.TEXT);

        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(valueVariableNamePropertyName, getBeanClass(), "YAML value variable name",
                "A variable name that contains the value. For the \"Set values\" modification type, this can be a scalar or a <tt>java.util.Map</tt> whose entries are set " +
                        "on the mapping at the path. For the \"Add to lists\" modification type, this can be a scalar or a <tt>java.util.List</tt> whose elements are appended.",
                "variableName"), YamlValueSource.VARIABLE));

        // Tied to the VARIABLE source. Per its help, a map entry named port is replaced by the
        // installer variable port if that variable is defined. For example, a variable port set to
        // 9090 writes 9090.
        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(overlayInstallerVariablesPropertyName, getBeanClass(), "Overlay installer variables",
                "If the variable contains a map, the value of each entry is replaced by the value of the installer " +
                        "variable with the same name, if such a variable is defined. Use this together with the \"Mapping to installer variables\" option of " +
                        "the \"Read YAML file\" action to write back values that were edited in a form. The variable prefix of the read action must be empty " +
                        "for the names to match."),
                YamlValueSource.VARIABLE));

        // No parent property is set here, unlike the value-related descriptors above.
        AbstractModifyTextFileActionBeanInfo.addFailIfNoReplacementProperty(this);
    }

    /**
     * Makes the descriptor a child of the modification type property for the listed enum values.
     * It returns the result of reparent so that the call can be nested directly in
     * addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor reparentToModificationType(Install4JPropertyDescriptor descriptor, YamlModificationType... types) {
        return BeanInfoUtil.reparent(modificationTypePropertyName, descriptor, types);
    }

    /**
     * Same pattern as reparentToModificationType, with the value source property as the parent.
     */
    private Install4JPropertyDescriptor reparentToValueSource(Install4JPropertyDescriptor descriptor, YamlValueSource... sources) {
        return BeanInfoUtil.reparent(valueSourcePropertyName, descriptor, sources);
    }

    /**
     * The superclass validator is not called here. The path is passed to checkNotEmpty before its
     * syntax is checked. The value handed to validatePathSyntax is read with getPropertyValue and
     * cast to String.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(filesPropertyName, bean);
        checkNotEmpty("path", bean);
        AbstractReadYamlPathActionBeanInfo.validatePathSyntax((String) getPropertyValue("path", bean));
    }
}
