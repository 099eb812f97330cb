/*
 * Adds protected setters that subclasses use to record screen defaults and one associated action
 * as attributes on the inherited bean descriptor. Because that descriptor drops nulls, a null
 * argument leaves the attribute unset and keeps any earlier value.
 */
package com.install4j.api.beaninfo;

/**
 * BeanInfo of a screen: besides the properties, it gives the defaults the IDE applies when the
 * screen is added.
 */
public class ScreenBeanInfo extends Install4JBeanInfo {

    /**
     * These are the bean descriptor keys of the screen settings, separate from the inherited keys.
     */
    public static final String ATTRIBUTE_DEFAULT_STYLE_NAME = "defaultStyleName";
    public static final String ATTRIBUTE_DEFAULT_QUIT_AFTER_SCREEN = "defaultQuitAfterScreen";
    public static final String ATTRIBUTE_DEFAULT_CONDITION_EXPRESSION = "defaultConditionExpression";
    public static final String ATTRIBUTE_DEFAULT_POST_ACTIVATION_SCRIPT = "defaultPostActivationScript";
    public static final String ATTRIBUTE_DEFAULT_ROLLBACK_BARRIER = "defaultRollbackBarrier";
    public static final String ATTRIBUTE_ASSOCIATED_ACTION = "associatedAction";
    public static final String ATTRIBUTE_ASSOCIATED_ACTION_SCREEN = "associatedActionScreen";
    public static final String ATTRIBUTE_ASSOCIATED_ACTION_FIRST = "associatedActionFirst";
    public static final String ATTRIBUTE_ASSOCIATED_ACTION_CONDITION = "associatedActionCondition";
    public static final String ATTRIBUTE_ASSOCIATED_ACTION_INITIALIZER = "associatedActionInitializer";

    public ScreenBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class screenClass) {
        // No customizer class is passed, so the inherited constructor uses null.
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, screenClass);
    }

    public ScreenBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class screenClass, Class customizerClass) {
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, screenClass, customizerClass);
    }

    protected void setDefaultStyleName(String styleName) {
        // getBeanDescriptor returns the null-skipping descriptor, so a null style name stores
        // nothing.
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_STYLE_NAME, styleName);
    }

    protected void setDefaultQuitAfterScreen(boolean quitAfterScreen) {
        // A boolean default is always stored, even when false, once this is called.
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_QUIT_AFTER_SCREEN, quitAfterScreen);
    }

    protected void setDefaultConditionExpression(String conditionExpression) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_CONDITION_EXPRESSION, conditionExpression);
    }

    protected void setDefaultPostActivationScript(String script) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_POST_ACTIVATION_SCRIPT, script);
    }

    protected void setDefaultRollbackBarrier(boolean rollbackBarrier) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_ROLLBACK_BARRIER, rollbackBarrier);
    }

    /**
     * An action that is added with the screen, to the screen of the given class (null: this
     * screen).
     */
    protected void setAssociatedAction(String actionClassName, String screenClassName) {
        // Here first is FALSE and always stored, while the condition and initializer are null and
        // stay unset.
        setAssociatedAction(actionClassName, screenClassName, false, null, null);
    }

    /**
     * @param first true if the action goes before the target screen's other actions
     * @param conditionExpression the action's condition, or null
     * @param initializer sets up the new action, or null
     */
    protected void setAssociatedAction(String actionClassName, String screenClassName, boolean first, String conditionExpression, BeanInitializer initializer) {
        // The keys are fixed, so a bean info holds one associated action. A second call overwrites
        // the class, screen and first flag, but a null condition or initializer keeps the value
        // from the earlier call.
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_ACTION, actionClassName);
        // A null screen class name leaves this attribute unset.
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_ACTION_SCREEN, screenClassName);
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_ACTION_FIRST, first);
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_ACTION_CONDITION, conditionExpression);
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_ACTION_INITIALIZER, initializer);
    }
}
