/*
 * Describes a bean property that holds a list of actions, keeping its settings as named descriptor
 * values under the ATTRIBUTE_ constants. Instances come from create, and each setter returns the
 * descriptor so settings can be chained onto it.
 */
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;

/**
 * A property holding a nested list of actions. Keys are handed to the child actions' descriptors
 * (see setActionListHiddenKeys/ShownKeys); the allowed classes restrict what may be added.
 */
public class ActionListPropertyDescriptor extends Install4JPropertyDescriptor {

    public static final String ATTRIBUTE_ACTION_KEYS = "actionKeys";
    public static final String ATTRIBUTE_CONFIGURABLE_ELEVATION_TYPE = "configurableElevationType";
    public static final String ATTRIBUTE_ALLOWED_ACTION_CLASSES = "allowedActionClasses";
    public static final String ATTRIBUTE_EXTRA_SCRIPT_PARAMETERS = "extraScriptParameters";

    protected ActionListPropertyDescriptor(String propertyName, Class beanClass, String displayName, String shortDescription) throws IntrospectionException {
        super(propertyName, beanClass, displayName, shortDescription);
    }

    /**
     * The constructor's IntrospectionException is replaced by whatever wrap returns, which must be
     * unchecked because create declares no exceptions.
     */
    public static ActionListPropertyDescriptor create(String propertyName, Class beanClass, String displayName, String shortDescription) {
        try {
            return new ActionListPropertyDescriptor(propertyName, beanClass, displayName, shortDescription);
        } catch (IntrospectionException e) {
            throw wrap(e, propertyName, beanClass);
        }
    }

    /**
     * The varargs array itself is stored; calling with no keys stores an empty array rather than
     * removing the value.
     */
    public ActionListPropertyDescriptor setActionKeys(String... actionKeys) {
        setValue(ATTRIBUTE_ACTION_KEYS, actionKeys);
        return this;
    }

    public ActionListPropertyDescriptor setConfigurableElevationType(boolean configurableElevationType) {
        setValue(ATTRIBUTE_CONFIGURABLE_ELEVATION_TYPE, configurableElevationType);
        return this;
    }

    /**
     * The classes are stored as given; this descriptor does not check them against any action.
     */
    public ActionListPropertyDescriptor setAllowedActionClasses(Class... allowedActionClasses) {
        setValue(ATTRIBUTE_ALLOWED_ACTION_CLASSES, allowedActionClasses);
        return this;
    }

    public ActionListPropertyDescriptor setExtraScriptParameters(ScriptParameter[] extraScriptParameters) {
        setValue(ATTRIBUTE_EXTRA_SCRIPT_PARAMETERS, extraScriptParameters);
        return this;
    }
}
