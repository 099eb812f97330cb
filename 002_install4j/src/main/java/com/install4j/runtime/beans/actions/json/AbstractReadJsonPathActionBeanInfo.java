/*
 * Describes the JSON-reading actions to the bean-info system by registering them under the "JSON
 * files" category and validating their required settings. The constructor does not add the file
 * property; that descriptor exists only once addCommonProperties is called, which a subclass can
 * do from its own constructor. validateBean checks the file, the JSONPath and the variable name,
 * even though the JSONPath descriptor is never created here.
 */
package com.install4j.runtime.beans.actions.json;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.extensions.json.AbstractJsonReadAction;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public abstract class AbstractReadJsonPathActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    protected static final String PROPERTY_VARIABLE_NAME = "variableName";

    public AbstractReadJsonPathActionBeanInfo(String displayName, @HtmlText String description, Class<? extends AbstractJsonReadAction> actionClass) {
        // Category "JSON files", multiple instances supported, installed files required and no
        // sort key, in the same argument order the sibling bean infos use.
        super(displayName, description, "JSON files", true, true, null, actionClass);
    }

    /**
     * Uses getBeanClass(), so it relies on the action class already passed to the super
     * constructor.
     */
    protected void addCommonProperties() {
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(),
                "JSON file",
                "The JSON file that should be read.",
                FileSelectionMode.FILES_ONLY));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILE, bean);
        // The JSONPath key comes from JsonBeanInfoHelper rather than a local constant because this
        // class never adds that descriptor itself.
        checkNotEmpty(JsonBeanInfoHelper.PROPERTY_JSON_PATH, bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
