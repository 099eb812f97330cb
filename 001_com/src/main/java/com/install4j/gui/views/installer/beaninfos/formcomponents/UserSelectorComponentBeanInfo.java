/*
 * Describes the Windows user and group selector form component, whose result is a SID string or,
 * with multiple selection, a SID array. The constructor registers a described variable, display
 * flags, and a "Create User" branch whose dependent variables and password target are nested under
 * showCreateButton. It also sets a default visibility script. validateBean checks the variable
 * first, then rejects the combination of the create button with multiple selection.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.UserSelectorComponent;

public class UserSelectorComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    /**
     * These names must match bean property names, because they are used both to create the
     * descriptors and to look up values in validateBean.
     */
    private static final String showUsersPropertyName = "showUsers";
    private static final String showGroupsPropertyName = "showGroups";
    private static final String showWellKnownPrincipalsPropertyName = "showWellKnownPrincipals";
    private static final String multipleSelectionPropertyName = "multipleSelection";
    private static final String onlyLocalPropertyName = "onlyLocal";
    private static final String showCreateButtonPropertyName = "showCreateButton";
    private static final String userCreatedVariableNamePropertyName = "userCreatedVariableName";
    private static final String passwordFormComponentIdPropertyName = "passwordFormComponentId";
    private static final String localGroupVariableNamePropertyName = "localGroupVariableName";
    private static final String groupCreatedVariableNamePropertyName = "groupCreatedVariableName";

    public UserSelectorComponentBeanInfo() {
        super("Windows user selector", "A component for selecting Windows users or groups in the native Windows user dialog. Optionally, you can display a button to create a new user. The selection is saved as a <a href=\"http://en.wikipedia.org/wiki/Security_Identifier\">SID</a> to a string variable. If multiple selection is enabled, the result is a string array of SIDs.<br><br>This component does not do anything in console mode, since it requires the native Windows dialog for selecting users and groups.", "Special selectors and displays", null, UserSelectorComponent.class);

        // This overload takes a description string and null instead of a value class, because the
        // value type depends on the multipleSelection setting.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be a string with the selected <a href=\"http://en.wikipedia.org/wiki/Security_Identifier\">SID</a>, or, if multiple selection is enabled, a string array of SIDs.", null);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(showUsersPropertyName, getBeanClass(), "Show users", "Show users in the native user selection dialog."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showGroupsPropertyName, getBeanClass(), "Show groups", "Show users in the native user selection dialog."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showWellKnownPrincipalsPropertyName, getBeanClass(), "Show well-known principals", "Show well-known principals like \"SYSTEM\" or \"SERVICE\" in the native user selection dialog."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(multipleSelectionPropertyName, getBeanClass(), "Multiple selection", "If selected, multiple users or groups can be selected. The variable type is a string array of SIDs in that case, otherwise it is a string with the single selected SID. Multiple selection cannot be combined with the \"Create User\" option."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(onlyLocalPropertyName, getBeanClass(), "Only local objects", "If selected, only local users and groups will be displayed."));
        // setParentProperty returns the descriptor, which allows chaining. It places the create
        // button under showUsers, and the descriptors below are nested under the create button in
        // turn.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showCreateButtonPropertyName, getBeanClass(), "Show \"Create User\" button", "If selected, a button to create a new user will be displayed next to the \"Browse\" button. On clicking that button, a separate dialog will be shown where the new user can be configured.").setParentProperty(showUsersPropertyName));
        // The "variableName" context together with setVariableValueClass(Boolean.class) marks this
        // as a variable name whose value will be a Boolean.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(userCreatedVariableNamePropertyName, getBeanClass(), "Variable for user creation flag", "<html>The name of the variable which will be set to <tt>Boolean.TRUE</tt> if the selected user has been created by the user. If the selected user has not been created, the variable value will be set to <tt>Boolean.FALSE</tt>. This is useful if you would like to determine if the uninstaller should delete the user. Users can be deleted with the install4j API.<p>This variable name can be empty, in which case the creation status will not be saved.", "variableName").setVariableValueClass(Boolean.class).setParentProperty(showCreateButtonPropertyName));

        // This is the same pattern as above, but the variable holds a String, namely the local
        // group name.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(localGroupVariableNamePropertyName, getBeanClass(), "Variable for local group", "<html>The name of the variable which will be set to the local group used for a newly created user. This variable name can be empty, in which case the created local group name will not be saved.", "variableName").setVariableValueClass(String.class).setParentProperty(showCreateButtonPropertyName));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(groupCreatedVariableNamePropertyName, getBeanClass(), "Variable for group creation flag", "<html>The name of the variable which will be set to <tt>Boolean.TRUE</tt> if a group for the selected user has been created by the user. If the selected user has not been created or if an existing group was used, the variable value will be set to <tt>Boolean.FALSE</tt>. This is useful if you would like to determine if the uninstaller should delete the local group. Groups can be deleted with the install4j API.<p>This variable name can be empty, in which case the creation status will not be saved.", "variableName").setVariableValueClass(Boolean.class).setParentProperty(showCreateButtonPropertyName));
        // The "formComponent" context makes this property reference another form component by id.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(passwordFormComponentIdPropertyName, getBeanClass(), "Password form component", "A text field or password field form component that should be updated with the password that was chosen for the created user." +
                "If not selected, no such update will be performed.", "formComponent").setParentProperty(showCreateButtonPropertyName));

        // The default visibility script is given as a script expression string.
        setDefaultVisibilityScript("Util.isAtLeastWindowsXP()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The variable is checked first, so a variable error is reported before the combination
        // error.
        FormComponentUtil.validateVariable(bean, this);

        // Boolean.TRUE.equals treats null or false as not set. For example, create button true
        // with multiple selection true throws an error tied to "multipleSelection", while true
        // with null passes.
        if (Boolean.TRUE.equals(getPropertyValue(showCreateButtonPropertyName, bean)) && Boolean.TRUE.equals(getPropertyValue(multipleSelectionPropertyName, bean)))
            throw new BeanValidationException("Multiple selection cannot be combined with the \"Create User\" option.", multipleSelectionPropertyName);
    }
}
