/*
 * Describes the request-privileges action to the install4j bean system. The constructor passes the
 * action's name, description, category and RequestPrivilegesAction class to SystemActionBeanInfo,
 * then registers one property descriptor per platform-specific setting. Windows and macOS each get
 * two "try to obtain" checkboxes and a failure checkbox. Linux gets a requirement choice with a
 * nested failure checkbox, and generic Unix gets a single not-root failure checkbox. All of the
 * work happens during construction, which ends by naming the startup action that uninstallers use.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class RequestPrivilegesActionBeanInfo extends SystemActionBeanInfo {

    /**
     * Public constant holding the display name. The constructor passes an identical literal
     * instead of this constant, so the two must be edited together.
     */
    public static final String NAME = "Request privileges";

    /**
     * Starts with a space so it can be appended straight after a sentence that ends in a period.
     * It is shared by the four failure properties' descriptions and by the Linux requirement
     * description.
     */
    private static final String FAILURE_STRATEGY_TEXT = " This property overrides the \"Failure strategy\" property of the action. A separate property is necessary since the" +
            " behavior can be configured differently for Windows, macOS and Unix.";

    /**
     * Serves both as the Linux requirement's property name and as the parent of
     * failIfNotObtainedLinux. The nesting stays correct only while both uses share this constant.
     */
    private static final String LINUX_PRIVILEGE_REQUIREMENT = "linuxPrivilegeRequirement";

    public RequestPrivilegesActionBeanInfo() {
        super("Request privileges",
                "Requests configurable administrator privileges. On Windows Vista and higher and on macOS, the installer will be restarted with the requested privileges or a helper process will be created that can perform certain actions in a privileged context. " +
                        "When you restart the installer, you should not install files before this action.<p>Please see the help topic on \"Elevation Of Privileges\" for a detailed discussion of this action.</p>",
                "Miscellaneous", true, false, null, RequestPrivilegesAction.class);

        setDefaultActionElevationType(ActionElevationType.NONE, true);

        // Each descriptor binds a bean property name on getBeanClass() to a label and help text.
        // The CategoryUtil wrappers hand a descriptor back, so the creation call can be nested
        // inline inside addPropertyDescriptor.
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create("obtainIfAdminWin", getBeanClass(), "Try to obtain full privileges if admin user", "If selected and the user is an admin user with limited privileges on Vista and" +
                " higher, the action will try to start a new process with full privileges.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create("obtainIfNormalWin", getBeanClass(), "Try to obtain full privileges if normal user", "If selected and the user is a non-admin user, the action will" +
                " either try to start a new process with full privileges on Vista and higher or fail on previous versions of Windows.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create("failIfNotObtainedWin", getBeanClass(), "Show failure if requested privileges cannot be obtained", "If selected and the privileges required above could not be" +
                " obtained a failure message will be shown and the installation will be canceled." + FAILURE_STRATEGY_TEXT)));

        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create("obtainIfAdminMac", getBeanClass(), "Try to obtain root privileges if admin user", "If selected and the user is an admin user, the action will try to start a new process with root privileges. The" +
                " user will have to enter his password.")));
        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create("obtainIfNormalMac", getBeanClass(), "Try to obtain root privileges if normal user", "If selected and the user is a non-admin user, the action will try to start" +
                " a new process with root privileges. The user will have to enter the password of an admin account.")));
        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create("failIfNotObtainedMac", getBeanClass(), "Show failure if requested privileges cannot be obtained", "If selected and the privileges required above could not be" +
                " obtained a failure message will be shown and the installation will be canceled." + FAILURE_STRATEGY_TEXT)));

        addPropertyDescriptor(CategoryUtil.categoryLinux(Install4JPropertyDescriptor.create(LINUX_PRIVILEGE_REQUIREMENT, getBeanClass(), "Linux privilege requirement", "If set to \"Root\" the installer must be started as root, otherwise a failure message will be shown, and the installation will be" +
                " canceled." + FAILURE_STRATEGY_TEXT + "<p>If set to \"Try to obtain privileges\" the installer will start a helper process with pkexec in GUI mode and with sudo or su in console mode.</p>")));

        // This checkbox has no category wrapper and is nested under the Linux requirement property
        // instead. Its discriminator receives that property's current value and compares it by
        // reference to PrivilegeRequirement.OBTAIN, so the checkbox shows only for that choice and
        // hides for any other value.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("failIfNotObtainedLinux", getBeanClass(), "Show failure if requested privileges cannot be obtained", "If selected and the privileges required above could not be obtained a failure message" +
                " will be shown and the installation will be canceled." + FAILURE_STRATEGY_TEXT)
                .setParentProperty(LINUX_PRIVILEGE_REQUIREMENT)
                .setVisibilityDiscriminator((bean, value) -> value == PrivilegeRequirement.OBTAIN));

        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create("failIfNotRootUnix", getBeanClass(), "Show failure if current user is not root", "If selected and the current user is not root a failure message will be shown" +
                " and the installation will be canceled." + FAILURE_STRATEGY_TEXT)));

        // Registers RequireInstallerPrivilegesAction by class name as the uninstaller startup
        // action. That action's bean info in turn names LoadResponseFileAction as its associated
        // startup action.
        setUninstallerStartupAction(RequireInstallerPrivilegesAction.class.getName());
    }

}
