/*
 * Describes the program group screen: its properties, their categories, the validation of the bean
 * and the value it starts with. The constructor registers property descriptors in display order.
 * Windows properties come first, then Unix, then general. Dependent settings are nested under
 * their controlling checkbox through reparent. The screen is linked to the default start menu
 * entries action and gets a condition that hides it during a streamlined installation.
 * initializeBean seeds the program group name, and validateBean requires a link directory only
 * while Unix symlinks are enabled.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.desktop.CreateDefaultStartMenuEntriesAction;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class StandardProgramGroupScreenBeanInfo extends SystemScreenBeanInfo implements BeanInitializer, BeanValidator {

    /**
     * Public so that other code can refer to this screen by its display name.
     */
    public static final String NAME = "Create program group";

    private static final Class<StandardProgramGroupScreen> BEAN_CLASS = StandardProgramGroupScreen.class;

    /**
     * These strings must match the bean property names of StandardProgramGroupScreen. They are
     * used in the descriptors, in reparent, and in checkNotEmpty.
     */
    private static final String PROPERTY_ALLOW_USER_CHANGE_ENABLED = "allowUserChangeEnabled";
    private static final String PROPERTY_ALLOW_USER_CHANGE_ALL_USERS = "allowUserChangeAllUsers";
    private static final String PROPERTY_PROGRAM_GROUP_ENABLED = "programGroupEnabled";
    private static final String PROPERTY_PROGRAM_GROUP_NAME = "programGroupName";
    private static final String PROPERTY_ALL_USERS = "allUsers";
    private static final String PROPERTY_SHOW_WARNING_IF_EXISTS = "showWarningIfExists";
    private static final String PROPERTY_UNIX_SYMLINKS = "unixSymlinks";
    private static final String PROPERTY_LINK_DIRECTORY = "linkDirectory";

    public StandardProgramGroupScreenBeanInfo() {
        super(NAME, "A screen that allows the user to select the default program group. Under Windows, this screen sets installer " +
                "variables that influence \"Create program group\" and \"Create start menu entry\" entry actions. Under Unix, the screen " +
                "asks the user whether and where symbolic links to launchers should be created. Under macOS, the screen is not shown.", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);


        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_PROGRAM_GROUP_NAME, getBeanClass(), "Program group name", "The default value for the program group where entries for all " +
                "relevant launchers (those with \"menu integration\" enabled) will be created. If the \"Create program group\" screen is present, the user can change " +
                "this selection. If you leave this property empty, the links will be created at the top level. The user selection will be saved to " +
                "the variable <tt>sys.programGroupName</tt>.")));

        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX_SYMLINKS, getBeanClass(), "Create symlinks", "If symbolic links for all relevant launchers (those with \"menu integration\" enabled) " +
                "should be created on UNIX. If this property is deselected, the variable <tt>sys.programGroupDisabled</tt> will be set to <tt>Boolean.TRUE</tt> " +
                "in Linux/Unix installers.")));

        // Nested under the symlink checkbox, because a link directory matters only when links are
        // created.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_UNIX_SYMLINKS, Install4JPropertyDescriptor.create(PROPERTY_LINK_DIRECTORY, getBeanClass(), "Directory for links", "The default value for the directory in which " +
                "links for all relevant launchers (those with \"menu integration\" enabled) will be created on UNIX. The user selection will be saved to " +
                "the variable <tt>sys.symlinkDir</tt>.")));

        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_USER_CHANGE_ENABLED, getBeanClass(), "User can disable creation", "If the user can disable all program " +
                "group actions that rely on a default program group, such as the \"Create default start menu entries\". If the user disables program group creation, " +
                "the variable <tt>sys.programGroupDisabled</tt> will be set to <tt>Boolean.TRUE</tt>.")));

        // Nested under "User can disable creation", so the initial state is edited beside the
        // option that exposes it.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ALLOW_USER_CHANGE_ENABLED, Install4JPropertyDescriptor.create(PROPERTY_PROGRAM_GROUP_ENABLED, getBeanClass(), "Initially enabled", "If the checkbox for enabling program group " +
                "or launcher link creation should be selected by default.")));

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_ALLOW_USER_CHANGE_ALL_USERS, getBeanClass(), "User can change \"all users\"", "If the user can override the default value of the \"Create for all users\" " +
                "property in the \"Create default start menu entries\" action. The user selection will be saved to the variable <tt>sys.programGroupAllUsers</tt>.")));

        // Nested under "User can change all users", in the same way as the enabled flag above.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ALLOW_USER_CHANGE_ALL_USERS, Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(), "Initially selected", "If the \"Create for all users\" check " +
                "box be selected by default.")));

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_SHOW_WARNING_IF_EXISTS, getBeanClass(), "Show warning if program group exists", "If selected, a warning will be " +
                "shown if the selected program group already exists.")));

        // Names the action this screen feeds and the installation screen, by fully qualified class
        // name.
        setAssociatedAction(CreateDefaultStartMenuEntriesAction.class.getName(), InstallationScreen.class.getName());

        // Sets the default condition expression, so that the screen is skipped when
        // sys.streamlinedInstallation is true.
        onlyIfNotStreamlined();
    }

    @Override
    public void initializeBean(Bean bean) {
        // Stored as a placeholder expression rather than a resolved name, so the value is filled
        // in wherever such placeholders are evaluated.
        String programGroupName = "${compiler:sys.fullName}";
        // The cast assumes that the bean is a StandardProgramGroupScreen; any other bean type
        // throws ClassCastException.
        StandardProgramGroupScreen screen = (StandardProgramGroupScreen) bean;
        screen.setProgramGroupName(programGroupName);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        StandardProgramGroupScreen screen = (StandardProgramGroupScreen) bean;
        // The link directory is checked only while symlinks are enabled, so an empty directory is
        // allowed when they are off.
        if (screen.isUnixSymlinks()) {
            checkNotEmpty(PROPERTY_LINK_DIRECTORY, bean);
        }
    }
}
