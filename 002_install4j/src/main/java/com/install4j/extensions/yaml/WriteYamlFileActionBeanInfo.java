/*
 * Configures WriteYamlFileAction for the editor. It registers a target file and a value source
 * that switches between YAML text and an installer variable. The text and the reformat option are
 * reparented to the TEXT source, and the variable name to VARIABLE. The log option hangs below the
 * value source and is shown only when that source is TEXT. validateBean checks only the file
 * property.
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
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class WriteYamlFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * These are bean property names. valueSourcePropertyName is also the parent name used by
     * reparentToValueSource and by the log option.
     */
    private static final String filePropertyName = "file";
    private static final String valueSourcePropertyName = "valueSource";
    private static final String valueTextPropertyName = "valueText";
    private static final String valueVariableNamePropertyName = "valueVariableName";
    private static final String reformatPropertyName = "reformat";

    public WriteYamlFileActionBeanInfo() {
        super(
                "Write YAML file",
                "Write a value to a YAML file, creating or overwriting the file.",
                "YAML files", true, true, null, WriteYamlFileAction.class
        );


        addPropertyDescriptor(FilePropertyDescriptor.create(filePropertyName, getBeanClass(), "YAML file",
                "The YAML file that should be written. If the file exists, it is overwritten.", FileSelectionMode.FILES_ONLY));

        // Registered without a parent, unlike the descriptors that follow, which all hang below
        // this property.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(valueSourcePropertyName, getBeanClass(), "Value source",
                "The source of the value that should be written. The value can either be entered directly as YAML text or it can come from an installer variable."));

        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(valueTextPropertyName, getBeanClass(), "YAML text",
                "The YAML content of the file. The text is written as entered, including comments. It is parsed for validation and the action fails if it is not valid YAML.",
                "multiline"), YamlValueSource.TEXT));

        // Tied to the TEXT source only. Per its help, selecting it parses the text and rewrites it
        // in block style, and any comments in the text are lost.
        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(reformatPropertyName, getBeanClass(), "Reformat YAML",
                "If selected, the YAML text is not written as entered, but parsed and written with normalized block-style formatting. Comments in the text are lost in that case."), YamlValueSource.TEXT));

        // The discriminator compares the selected value source with TEXT, so the log option is not
        // offered for variable values.
        AbstractModifyTextFileActionBeanInfo.addLogReplacementProperty(this).setParentProperty(valueSourcePropertyName)
                .setVisibilityDiscriminator((bean, o) -> o == YamlValueSource.TEXT);

        addPropertyDescriptor(reparentToValueSource(Install4JPropertyDescriptor.create(valueVariableNamePropertyName, getBeanClass(), "YAML value variable name",
                "A variable name that contains the value to be written: a <tt>java.util.Map</tt>, a <tt>java.util.List</tt> or a scalar value.",
                "variableName"), YamlValueSource.VARIABLE));
    }

    /**
     * Passes the valueSource property name and the listed sources to BeanInfoUtil.reparent and
     * returns its result for addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor reparentToValueSource(Install4JPropertyDescriptor descriptor, YamlValueSource... sources) {
        return BeanInfoUtil.reparent(valueSourcePropertyName, descriptor, sources);
    }

    /**
     * Only the file goes through checkNotEmpty. The value text or variable name is not checked
     * here, and the superclass validator is not called.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(filePropertyName, bean);
    }
}
