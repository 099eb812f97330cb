/*
 * Base bean info for the Windows registry actions. The constructor forwards descriptions, category
 * and instance flags to SystemActionBeanInfo and makes ELEVATE the default elevation type.
 * Subclasses call checkKeyName from validateBean to enforce the shared key-name rule.
 */
package com.install4j.runtime.beans.actions.registry;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public abstract class AbstractRegistryActionBeanInfo extends SystemActionBeanInfo {
    protected AbstractRegistryActionBeanInfo(String shortDescription, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Class<? extends Action> cls) {
        super(shortDescription, description, category, multipleInstancesSupported, installedFilesRequired, null, cls);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);
    }

    /**
     * Runs checkNotEmpty first, so an empty key name fails there before the backslash test. The
     * value is then cast to String, which requires a string property. For example, "\Software\Foo"
     * is rejected and "Software\Foo" passes.
     */
    protected void checkKeyName(String property, Bean bean) throws BeanValidationException {
        checkNotEmpty(property, bean);
        if (((String)getPropertyValue(property, bean)).startsWith("\\")) {
            throw new BeanValidationException("The key name must not start with a backslash", property);
        }
    }
}
