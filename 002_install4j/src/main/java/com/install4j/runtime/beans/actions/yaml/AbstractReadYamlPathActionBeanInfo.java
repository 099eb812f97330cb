/*
 * Base configuration for actions that read a value from a YAML file at a given path. Subclasses
 * call addCommonProperties to register the file property and register their own path property
 * under YamlBeanInfoHelper.PROPERTY_PATH. validateBean requires both of these. Path syntax is
 * checked by the public static validatePathSyntax, which other code can also call directly with a
 * raw string.
 */
package com.install4j.runtime.beans.actions.yaml;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.extensions.yaml.AbstractYamlReadAction;
import com.install4j.extensions.yaml.YamlPath;
import com.install4j.extensions.yaml.YamlPathException;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public abstract class AbstractReadYamlPathActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_FILE = "file";
    /**
     * Protected so subclasses can register their target-variable property under the same key.
     */
    protected static final String PROPERTY_VARIABLE_NAME = "variableName";

    public AbstractReadYamlPathActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractYamlReadAction> beanClass) {
        super(name, description, "YAML files", true, true, null, beanClass);
    }

    protected void addCommonProperties() {
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "YAML file", "The YAML file that should be read.", FileSelectionMode.FILES_ONLY));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(YamlBeanInfoHelper.PROPERTY_PATH, bean);
        // The syntax check runs only after both emptiness checks.
        validatePathSyntax((String) getPropertyValue(YamlBeanInfoHelper.PROPERTY_PATH, bean));
    }

    public static void validatePathSyntax(String path) throws BeanValidationException {
        // A path containing ${ holds an installer variable reference whose final text is not known
        // here, so it is not parsed. A null path is skipped as well.
        if (path == null || path.contains("${")) {
            return;
        }
        try {
            YamlPath.parse(path);
        } catch (YamlPathException e) {
            // The parser's message is kept and prefixed with Invalid path:. This turns the parse
            // failure into a validation error with no property name attached.
            throw new BeanValidationException("Invalid path: " + e.getMessage());
        }
    }
}
