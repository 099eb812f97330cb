/*
 * Describes how CountYamlPathAction is configured in the install4j editor. The inherited
 * constructor receives a title, a description and the action class. Next come the common read
 * properties, a path, and a result variable whose value class is Integer. validateBean runs the
 * inherited checks first and then also checks the result variable name with checkNotEmpty.
 */
package com.install4j.extensions.yaml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.yaml.AbstractReadYamlPathActionBeanInfo;
import com.install4j.runtime.beans.actions.yaml.YamlBeanInfoHelper;

@BeanInfo
public class CountYamlPathActionBeanInfo extends AbstractReadYamlPathActionBeanInfo {
    public CountYamlPathActionBeanInfo() {
        super(
            "Count entries in a YAML file",
            "Count the entries of a list or a mapping in a YAML file and save the result to an installer variable.",
            CountYamlPathAction.class
        );

        addCommonProperties();

        // The path help joins the shared path syntax text with the counting rule. For example, a
        // list with three elements counts as 3, a mapping with two keys as 2, and a scalar always
        // as 1.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("path", getBeanClass(), "Path", "<p>The path whose entries should be counted.</p>" +
                YamlBeanInfoHelper.getPathSyntaxInfo() +
                "<p>For a list, the number of elements is counted, for a mapping the number of keys. For a scalar value, the count is 1.</p>"));

        // setVariableValueClass(Integer.class) declares the type the variable receives, which
        // matches the whole-number count.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("variableName", getBeanClass(), "Variable name",
                "The name of the variable that will be set to the result of the count as a <tt>java.lang.Integer</tt>. Enter the variable without " +
                        "the installer prefix and the dollar sign.", "variableName").setVariableValueClass(Integer.class));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        checkNotEmpty("variableName", bean);
    }
}
