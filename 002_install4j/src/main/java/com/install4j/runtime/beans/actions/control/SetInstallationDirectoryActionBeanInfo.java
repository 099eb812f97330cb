/*
 * Describes the set-installation-directory action with an HTML description and five properties.
 * The scope property, the search flag and the skip flag sit at top level. The two extra-scope
 * search flags are children of the search flag and share one visibility discriminator. Display
 * names are held in public constants so the descriptions can quote other properties by the labels
 * the user actually sees.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class SetInstallationDirectoryActionBeanInfo extends SystemActionBeanInfo {
    public static final String NAME = "Set installation directory";
    public static final String PROPERTY_INSTALLATION_SCOPE = "installationScope";

    public static final String PROPERTY_SKIP_FOR_COMMAND_LINE_INSTALLATION_DIRECTORY = "skipForCommandLineInstallationDirectory";

    /**
     * This label is used for the scope property and also quoted in the search property's
     * description, so one change updates both texts.
     */
    public static final String INSTALLATION_SCOPE_DISPLAY_NAME = "Installation scope";
    public static final String PROPERTY_SEARCH_FOR_PREVIOUS_INSTALLATION = "searchForPreviousInstallation";
    public static final String PROPERTY_INCLUDE_ALL_USERS = "includeAllUsers";
    public static final String PROPERTY_INCLUDE_USER_SPECIFIC = "includeUserSpecific";
    /**
     * These two labels are quoted in the search property's description and reused as the labels of
     * the two child properties below, which keeps that text matching the UI.
     */
    public static final String SEARCH_FOR_GLOBAL_INSTALLATIONS_DISPLAY_NAME = "Always search for global installations";
    public static final String SEARCH_FOR_USER_SPECIFIC_INSTALLATIONS_DISPLAY_NAME = "Always search for user-specific installations";

    public SetInstallationDirectoryActionBeanInfo() {
        super(NAME,
                "Set the installation directory according to a selected installation scope." +
                        "<p>" +
                        "With the installation scope set to " +
                        "\"" + InstallationScope.FULL_ADMIN + "\", " +
                        "this action can be placed after a \"Request privileges\" action to set the installation directory to a directory " +
                        "that is used by all users." +
                        "</p>" +
                        "<p>" +
                        "When used together with the \"Installation scope chooser\" form component, the installation scope should be set " +
                        "to \"" + InstallationScope.ACCORDING_TO_VARIABLE + "\" " +
                        "to set the installation directory according to the user selection." +
                        "</p>" +
                        "<p>" +
                        "This action sets the boolean installer variable \"sys.installForAllUsers\" " +
                        "with a value depending on the actual installation scope." +
                        "</p>",
                "Control", true, false, null, SetInstallationDirectoryAction.class);

        setDefaultActionElevationType(ActionElevationType.NONE, true);

        // The scope description explains that the directory-writable scope is resolved at run
        // time. Its outcome can change after a successful "Request privileges" action.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSTALLATION_SCOPE, getBeanClass(),
                INSTALLATION_SCOPE_DISPLAY_NAME,
                "The scope of the installation.<p>For \"" + InstallationScope.DIRECTORY_WRITABLE + "\", the " +
                        "actual installation scope depends on whether the current process can write into the " +
                        "directory that is used for global installations. That condition can change " +
                        "if a \"Request privileges\" action is executed successfully.</p>"));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SEARCH_FOR_PREVIOUS_INSTALLATION, getBeanClass(),
                "Search for previous installation",
                "Search for a previous installation of this application according to the \"" + INSTALLATION_SCOPE_DISPLAY_NAME + "\" property." +
                        "<p>The action can be configured to search additionally in other scopes with the \"" + SEARCH_FOR_GLOBAL_INSTALLATIONS_DISPLAY_NAME + "\" " +
                        "and \"" + SEARCH_FOR_USER_SPECIFIC_INSTALLATIONS_DISPLAY_NAME + "\" properties</p>"));

        // A single lambda serves both child properties: it returns true only when the value it
        // receives is Boolean.TRUE. A null or false value hides the child, because
        // Boolean.TRUE.equals(null) is false.
        final VisibilityDiscriminator visibilityDiscriminator = (b, value) -> Boolean.TRUE.equals(value);

        // The setters are chained on the created descriptor, and the result is passed straight to
        // addPropertyDescriptor. Nesting under the search flag plus the discriminator makes this
        // option appear only while searching is enabled.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INCLUDE_ALL_USERS, getBeanClass(),
                SEARCH_FOR_GLOBAL_INSTALLATIONS_DISPLAY_NAME,
                "In addition to the configured installation scope, search for a global installation.")
                .setParentProperty(PROPERTY_SEARCH_FOR_PREVIOUS_INSTALLATION)
                .setVisibilityDiscriminator(visibilityDiscriminator));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INCLUDE_USER_SPECIFIC, getBeanClass(),
                SEARCH_FOR_USER_SPECIFIC_INSTALLATIONS_DISPLAY_NAME,
                "In addition to the configured installation scope, search for a user-specific installation.")
                        .setParentProperty(PROPERTY_SEARCH_FOR_PREVIOUS_INSTALLATION)
                        .setVisibilityDiscriminator(visibilityDiscriminator));

        // No parent or discriminator is set here, so this flag does not depend on the search
        // settings.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SKIP_FOR_COMMAND_LINE_INSTALLATION_DIRECTORY, getBeanClass(),
                "Skip for command line installation directory",
                "Skip this action, if the installation directory was set on the command line with the <tt>-dir</tt> parameter."));
    }
}
