/*
 * Describes the Windows user selector form component to the install4j configuration layer. The
 * constructor registers the component's metadata, its result variable and its dialog options. It
 * groups the user-creation options under "Show Create User button", which is itself nested under
 * "Show users". When the component is used outside Windows, a default visibility script hides it.
 * validateBean runs the inherited checks and the variable check, then rejects one option
 * combination that the descriptions say cannot be combined. The property name constants key both
 * the descriptors and the value lookups in validateBean.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class UserSelectorComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    /**
     * These strings serve two purposes: they name the properties the descriptors are created for,
     * and they are the keys getPropertyValue uses in validateBean, so each must match a property
     * of the bean class.
     */
    private static final String PROPERTY_SHOW_USERS = "showUsers";
    private static final String PROPERTY_SHOW_GROUPS = "showGroups";
    private static final String PROPERTY_SHOW_WELL_KNOWN_PRINCIPALS = "showWellKnownPrincipals";
    private static final String PROPERTY_MULTIPLE_SELECTION = "multipleSelection";
    private static final String PROPERTY_ONLY_LOCAL = "onlyLocal";
    public static final String PROPERTY_SHOW_CREATE_BUTTON = "showCreateButton";
    private static final String PROPERTY_USER_CREATED_VARIABLE_NAME = "userCreatedVariableName";
    private static final String PROPERTY_PASSWORD_FORM_COMPONENT_ID = "passwordFormComponentId";
    private static final String PROPERTY_LOCAL_GROUP_VARIABLE_NAME = "localGroupVariableName";
    private static final String PROPERTY_GROUP_CREATED_VARIABLE_NAME = "groupCreatedVariableName";

    /**
     * The superclass receives the display name, the HTML description shown to users, the category
     * "Special selectors and displays", a null argument and the component class, which
     * getBeanClass later returns for every descriptor.
     */
    public UserSelectorComponentBeanInfo() {
        super("Windows user selector", "A component for selecting Windows users or groups in the native Windows user dialog. Optionally, you can display a button to create a new user. " +
                "The selection is saved as a <a href=\"https://en.wikipedia" +
                ".org/wiki/Security_Identifier\">SID</a> to a string variable. If multiple selection is enabled, the result is a string array of SIDs.<p>This component does not do anything in console " +
                "mode, since it requires the native Windows dialog for selecting users and groups.</p>",
                "Special selectors and displays", null, UserSelectorComponent.class);
        // Registers the result variable through FormComponentUtil; validateBean later checks it
        // with FormComponentUtil.validateVariable.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be a string with the selected <a href=\"https://en.wikipedia.org/wiki/Security_Identifier\">SID</a>, or, if multiple selection is enabled, " +
                "a string array of SIDs.", null);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_USERS, getBeanClass(), "Show users", "Show users in " +
                "the native user selection dialog."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_GROUPS, getBeanClass(), "Show groups", "Show groups in " +
                "the native user selection dialog."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_WELL_KNOWN_PRINCIPALS, getBeanClass(), "Show well-known " +
                "principals", "Show well-known principals like \"SYSTEM\" or \"SERVICE\" in the native user selection dialog."));
        // This description states the conflict with "Create User", but the conflict is actually
        // enforced by validateBean, not by the descriptor.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MULTIPLE_SELECTION, getBeanClass(), "Multiple selection",
                "If selected, multiple users or groups can be selected. The variable type is a " +
                        "string array of SIDs in that case, otherwise it is a string with the single " +
                        "selected SID. Multiple selection cannot be combined with the \"" +
                        "Create User\" option."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ONLY_LOCAL, getBeanClass(), "Only local objects", "If " +
                "selected, only local users and groups will be displayed."));

        // setParentProperty nests this option under "Show users", and the four descriptors that
        // follow are in turn nested under this one.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_CREATE_BUTTON, getBeanClass(), "Show \"Create User\" " +
                "button", "If selected, a button to create a new user will be displayed next to " +
                "the \"Browse\" button. On clicking that button, a separate dialog will " +
                "be shown where the new user can be configured.").setParentProperty(PROPERTY_SHOW_USERS));
        // The "variableName" argument is an editor hint for a variable name, and
        // setVariableValueClass(Boolean.class) records the type of value the variable receives.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_USER_CREATED_VARIABLE_NAME, getBeanClass(),
                "Variable for user creation flag", "The name of the variable which will be set " +
                        "to <tt>Boolean.TRUE</tt> if the selected user has been created by the user. If the " +
                        "selected user has not been created, the variable value will be set to <tt>" +
                        "Boolean.FALSE</tt>. This is useful if you would like to determine if the " +
                        "uninstaller should delete the user. Users can be deleted with the install4j API." +
                        "<p>This variable name can be empty, in which case the creation status will not be saved.</p>",
                "variableName").setVariableValueClass(Boolean.class).setParentProperty(PROPERTY_SHOW_CREATE_BUTTON));
        // Unlike the two creation flags around it, this variable is declared to hold a String, the
        // name of the local group.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LOCAL_GROUP_VARIABLE_NAME, getBeanClass(),
                "Variable for local group", "The name of the variable which will be set " +
                        "to the local group used for a newly created user. This variable name can be " +
                        "empty, in which case the created local group name will not be saved.",
                "variableName").setVariableValueClass(String.class).setParentProperty(PROPERTY_SHOW_CREATE_BUTTON));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_GROUP_CREATED_VARIABLE_NAME, getBeanClass(),
                "Variable for group creation flag", "The name of the variable which will be set " +
                        "to <tt>Boolean.TRUE</tt> if a group for the selected user has been created by the user. If the " +
                        "selected user has not been created or if an existing group was used, the variable value will be set to <tt>" +
                        "Boolean.FALSE</tt>. This is useful if you would like to determine if the " +
                        "uninstaller should delete the local group. Groups can be deleted with the install4j API." +
                        "<p>This variable name can be empty, in which case the creation status will not be saved.</p>",
                "variableName").setVariableValueClass(Boolean.class).setParentProperty(PROPERTY_SHOW_CREATE_BUTTON));
        // The "formComponent" hint makes the value a reference to another form component rather
        // than free text.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PASSWORD_FORM_COMPONENT_ID, getBeanClass(), "Password form " +
                "component", "A text field or password field form component that should be updated with the password that was chosen " +
                "for the created user. If not selected, no such update will be performed.", "formComponent").setParentProperty(PROPERTY_SHOW_CREATE_BUTTON));

        // The default visibility expression "Util.isWindows()" is evaluated for this component, in
        // line with the description that it only works with the native Windows dialog.
        setDefaultVisibilityScript("Util.isWindows()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
        if (Boolean.TRUE.equals(getPropertyValue(PROPERTY_SHOW_CREATE_BUTTON, bean)) && Boolean.TRUE.equals(getPropertyValue(PROPERTY_MULTIPLE_SELECTION, bean))) {
            throw new BeanValidationException("Multiple selection cannot be combined with the \"Create User\" option.", PROPERTY_MULTIPLE_SELECTION);
        }
    }
}
