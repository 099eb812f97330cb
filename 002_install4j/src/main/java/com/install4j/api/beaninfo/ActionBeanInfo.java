package com.install4j.api.beaninfo;

import com.install4j.api.actions.Action;

/**
 * BeanInfo of an action: besides the properties, it gives the defaults the IDE applies when the
 * action is added (elevation, target screen, confirmation, condition, failure handling).
 */
public class ActionBeanInfo extends Install4JBeanInfo {

    public static final String ATTRIBUTE_DEFAULT_ACTION_ELEVATION_TYPE = "defaultActionElevationType";
    public static final String ATTRIBUTE_ACTION_ELEVATION_TYPE_CONFIGURABLE = "actionElevationTypeConfigurable";
    public static final String ATTRIBUTE_INSTALLER_TARGET_SCREEN = "installerTargetScreen";
    public static final String ATTRIBUTE_UNINSTALLER_TARGET_SCREEN = "uninstallerTargetScreen";
    public static final String ATTRIBUTE_ASSOCIATED_CONFIRMATION = "associatedConfirmation";
    public static final String ATTRIBUTE_ASSOCIATED_CONFIRMATION_VARIABLE = "associatedConfirmationVariable";
    public static final String ATTRIBUTE_ASSOCIATED_CONFIRMATION_CONDITION = "associatedConfirmationCondition";
    public static final String ATTRIBUTE_DEFAULT_CONDITION_EXPRESSION = "defaultConditionExpression";
    public static final String ATTRIBUTE_DEFAULT_FAILURE_STRATEGY = "defaultFailureStrategy";
    public static final String ATTRIBUTE_DEFAULT_ERROR_MESSAGE = "defaultErrorMessage";
    public static final String ATTRIBUTE_FULL_PRIVILEGES_REQUIRED = "fullPrivilegesRequired";
    public static final String ATTRIBUTE_WINDOWS_ONLY = "windowsOnly";
    public static final String ATTRIBUTE_UNINSTALLER_STARTUP_ACTION = "uninstallerStartupAction";
    public static final String ATTRIBUTE_ASSOCIATED_STARTUP_ACTION = "associatedStartupAction";
    public static final String ATTRIBUTE_ASSOCIATED_SCREEN = "associatedScreen";

    /**
     * The screen name "#startup" stands for the startup sequence.
     */
    public static final String STARTUP_SCREEN = "#startup";

    public ActionBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends Action> beanClass) {
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);
    }

    public ActionBeanInfo(String displayName, String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends Action> beanClass, Class customizerClass) {
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass, customizerClass);
    }

    protected void setDefaultActionElevationType(ActionElevationType elevationType) {
        setDefaultActionElevationType(elevationType, true);
    }

    /**
     * @param configurable false if the user should keep the default elevation type
     */
    protected void setDefaultActionElevationType(ActionElevationType elevationType, boolean configurable) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_ACTION_ELEVATION_TYPE, elevationType);
        getBeanDescriptor().setValue(ATTRIBUTE_ACTION_ELEVATION_TYPE_CONFIGURABLE, configurable);
    }

    /**
     * The screen class name (or "#startup") where a new action is put in an installer.
     */
    protected void setInstallerTargetScreen(String screenClassName) {
        getBeanDescriptor().setValue(ATTRIBUTE_INSTALLER_TARGET_SCREEN, screenClassName);
    }

    protected void setUninstallerTargetScreen(String screenClassName) {
        getBeanDescriptor().setValue(ATTRIBUTE_UNINSTALLER_TARGET_SCREEN, screenClassName);
    }

    /**
     * A confirmation check box added with the action: its text, the variable it sets (null for a
     * generated one) and the condition under which it is shown.
     */
    protected void setAssociatedConfirmation(String text, String variableName, String conditionExpression) {
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_CONFIRMATION, text);
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_CONFIRMATION_VARIABLE, variableName);
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_CONFIRMATION_CONDITION, conditionExpression);
    }

    protected void setDefaultConditionExpression(String conditionExpression) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_CONDITION_EXPRESSION, conditionExpression);
    }

    protected void setDefaultFailureStrategy(FailureStrategy failureStrategy) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_FAILURE_STRATEGY, failureStrategy);
    }

    protected void setDefaultErrorMessage(String errorMessage) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_ERROR_MESSAGE, errorMessage);
    }

    protected void setFullPrivilegesRequired(boolean fullPrivilegesRequired) {
        getBeanDescriptor().setValue(ATTRIBUTE_FULL_PRIVILEGES_REQUIRED, fullPrivilegesRequired);
    }

    protected void setWindowsOnly(boolean windowsOnly) {
        getBeanDescriptor().setValue(ATTRIBUTE_WINDOWS_ONLY, windowsOnly);
    }

    /**
     * The action class that is added to the uninstaller's startup sequence with this action.
     */
    protected void setUninstallerStartupAction(String actionClassName) {
        getBeanDescriptor().setValue(ATTRIBUTE_UNINSTALLER_STARTUP_ACTION, actionClassName);
    }

    /**
     * The action class that is added to the same startup sequence with this action.
     */
    protected void setAssociatedStartupAction(String actionClassName) {
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_STARTUP_ACTION, actionClassName);
    }

    /**
     * The screen class that is added with this action.
     */
    protected void setAssociatedScreen(String screenClassName) {
        getBeanDescriptor().setValue(ATTRIBUTE_ASSOCIATED_SCREEN, screenClassName);
    }
}
