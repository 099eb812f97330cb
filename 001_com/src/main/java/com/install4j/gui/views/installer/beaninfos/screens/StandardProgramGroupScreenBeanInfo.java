/*
 * Describes the program group screen. The constructor registers eight properties. Some are tagged
 * per platform through PropertyDescriptorHelper, and some are made dependent on a controlling
 * property through BeanInfoUtil.dependsOn. The constructor also ties the screen to
 * CreateProgramGroupAction on InstallationScreen and sets a default condition. initializeBean
 * gives new beans a placeholder program group name, and validateBean requires a link directory
 * only when symlinks are on.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.helpers.PropertyDescriptorHelper;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.InstallationScreen;
import com.install4j.runtime.beans.screens.StandardProgramGroupScreen;

public class StandardProgramGroupScreenBeanInfo extends ScreenBeanInfo implements BeanValidator, BeanInitializer {

    /**
     * Static, so it is set when the class loads and can be used in the superclass constructor
     * arguments.
     */
    private static final Class screenClass = StandardProgramGroupScreen.class;

    /**
     * Names of bean properties; each is passed to Install4JPropertyDescriptor.create with
     * StandardProgramGroupScreen as the bean class.
     */
    private static final String allowUserChangeEnabledProperty = "allowUserChangeEnabled";
    private static final String allowUserChangeAllUsersProperty = "allowUserChangeAllUsers";
    private static final String programGroupEnabledProperty = "programGroupEnabled";
    private static final String programGroupNameProperty = "programGroupName";
    private static final String allUsersProperty = "allUsers";
    private static final String showWarningIfExistsProperty = "showWarningIfExists";
    private static final String unixSymlinksProperty = "unixSymlinks";
    private static final String linkDirectoryProperty = "linkDirectory";

    public StandardProgramGroupScreenBeanInfo() {
        super("Create program group", "A screen that allows the user to select the default program group. Under Windows, this screen " +
                "sets installer variables that influence \"Create program group\" and \"Create start menu entry\" entry actions. Under " +
                "Unix, the screen asks the user whether and where symbolic links to launchers should to be created. Under " +
                "Mac OS X, the screen is not shown.", ScreenCategories.standardCategory, false, false,
                ScreenSorter.getSortKey(screenClass), screenClass);

        // programGroupName carries only the Windows tag; initializeBean fills in its default.
        addPropertyDescriptor(PropertyDescriptorHelper.forWindows(Install4JPropertyDescriptor.create(programGroupNameProperty, getBeanClass(), "Program group name",
                "The default value for the program group where entries for all relevant launchers (those " +
                        "with \"menu integration\" enabled) will be created. If the \"Create program group\" screen is " +
                        "present, the user can change this selection. If you leave this property empty, the links will be created " +
                        "at the top level. The user selection will be saved to the variable <tt>sys.programGroupName</tt>.")));

        addPropertyDescriptor(PropertyDescriptorHelper.forUnix(Install4JPropertyDescriptor.create(unixSymlinksProperty, getBeanClass(), "Create symlinks", "If symbolic links for all relevant launchers (those " +
                "with \"menu integration\" enabled) should be created on UNIX. " +
                "If this property is deselected, the variable <tt>sys.programGroupDisabled</tt> will be set to " +
                "<tt>Boolean.TRUE</tt> in Linux/Unix installers.")));

        // linkDirectory is linked to unixSymlinks through dependsOn, and validateBean checks it
        // against the same flag.
        addPropertyDescriptor(BeanInfoUtil.dependsOn(unixSymlinksProperty, Install4JPropertyDescriptor.create(linkDirectoryProperty, getBeanClass(), "Directory for links",
                "The default value for the directory in which links for all relevant launchers (those " +
                        "with \"menu integration\" enabled) will be created on UNIX. " +
                        "The user selection will be saved to the variable <tt>sys.symlinkDir</tt>.")));

        // This flag carries both the Windows and the Unix tag and is the controlling property for
        // programGroupEnabled below.
        addPropertyDescriptor(PropertyDescriptorHelper.forWindowsAndUnix(Install4JPropertyDescriptor.create(allowUserChangeEnabledProperty, getBeanClass(), "User can disable creation",
                "If the user can disable all program group actions that rely on a default program group, such as " +
                        "the \"Create standard program group action\". " +
                        "If the user disables program group creation, the variable <tt>sys.programGroupDisabled</tt> will be set to " +
                        "<tt>Boolean.TRUE</tt>.")));

        // programGroupEnabled has no platform tag of its own, only the dependency on
        // allowUserChangeEnabled.
        addPropertyDescriptor(BeanInfoUtil.dependsOn(allowUserChangeEnabledProperty, Install4JPropertyDescriptor.create(programGroupEnabledProperty, getBeanClass(), "Initially enabled", "If the check box for enabling program group or launcher link creation should be selected by default.")));

        addPropertyDescriptor(PropertyDescriptorHelper.forWindows(Install4JPropertyDescriptor.create(allowUserChangeAllUsersProperty, getBeanClass(), "User can change \"all users\"",
                "If the user can override the default value of the \"Create for all users\" property " +
                        "in the  \"Create standard program group\" action. The user selection will be saved to the " +
                        "variable <tt>sys.programGroupAllUsers</tt>.")));

        // allUsers follows the same pattern, depending on the Windows-only
        // allowUserChangeAllUsers.
        addPropertyDescriptor(BeanInfoUtil.dependsOn(allowUserChangeAllUsersProperty, Install4JPropertyDescriptor.create(allUsersProperty, getBeanClass(), "Initially selected", "If the " +
                "\"Create for all users\" check box be selected by default.")));

        addPropertyDescriptor(PropertyDescriptorHelper.forWindows(Install4JPropertyDescriptor.create(showWarningIfExistsProperty, getBeanClass(), "Show warning if program group exists",
                "If selected, a warning will be shown if the selected program group already exists.")));

        // Both arguments are class names given as strings: the action class first, then
        // InstallationScreen.
        setAssociatedAction(CreateProgramGroupAction.class.getName(), InstallationScreen.class.getName());

        // Same default condition as the installation location screen: the negation of
        // sys.confirmedUpdateInstallation.
        setDefaultConditionExpression("!context.getBooleanVariable(\"sys.confirmedUpdateInstallation\")");
    }

    @Override
    public void initializeBean(Bean bean) {
        // The cast throws ClassCastException for any other bean type.
        StandardProgramGroupScreen standardProgramGroupScreen = (StandardProgramGroupScreen) bean;
        // The ${compiler:...} placeholder is stored as literal text; nothing here resolves it.
        standardProgramGroupScreen.setProgramGroupName("${compiler:sys.fullName}");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        final StandardProgramGroupScreen standardProgramGroupScreen = (StandardProgramGroupScreen) bean;
        // An empty link directory is rejected only when symlinks are enabled; with symlinks off,
        // any link directory value passes, including an empty one.
        if (standardProgramGroupScreen.isUnixSymlinks()) {
            // checkNotEmpty is inherited; it receives the property name and the bean rather than
            // the value itself.
            checkNotEmpty(linkDirectoryProperty, bean);
        }
    }
}
