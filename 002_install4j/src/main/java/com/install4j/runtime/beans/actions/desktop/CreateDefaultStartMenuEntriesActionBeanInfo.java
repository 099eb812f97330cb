/*
 * Describes the action that creates default start menu entries on Windows, and menu entries or
 * symlinks on freedesktop.org desktops. The constructor registers the Windows options first. It
 * then adds the Unix symlink options nested under the symlink switch, followed by the menu-entry
 * switch with the categories property nested under it, and finally two unlabeled properties.
 * ProgramGroupEntriesCustomizer is passed to the superclass and placed before the property list.
 * addCategoryProperty is public and static, which lets other bean infos add the same categories
 * property to themselves. validateBean only demands a link directory when symlinks are switched
 * on.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;
import com.install4j.runtime.beans.customizers.programgroup.ProgramGroupEntriesCustomizer;

@BeanInfo
public class CreateDefaultStartMenuEntriesActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    public static final String NAME = "Create default start menu entries";

    private static final String PROPERTY_ALL_USERS = "allUsers";
    private static final String PROPERTY_FOLDER_NAME = "folderName";
    private static final String PROPERTY_LINK_DIRECTORY = "linkDirectory";
    private static final String PROPERTY_CATEGORIES = "categories";
    private static final String PROPERTY_PROGRAM_GROUP_ENTRY_CONFIGS = "programGroupEntryConfigs";
    private static final String PROPERTY_ADD_DEFAULT_LAUNCHER_LINKS = "addDefaultLauncherLinks";

    private static final String PROPERTY_UNIX_SYMLINKS = "unixSymlinks";
    private static final String PROPERTY_UNIX_MENU_ENTRIES = "unixMenuEntries";
    private static final String PROPERTY_FAIL_FOR_SYMLINKS_NOT_CREATED = "failForSymlinksNotCreated";

    /**
     * Creates the categories descriptor against beanInfo's own bean class, adds it to beanInfo,
     * and returns it so the caller can adjust it further. With unix true the descriptor gets the
     * Unix category; with false it is left uncategorized, which is what the constructor below does
     * before nesting it under the menu-entries switch.
     */
    public static Install4JPropertyDescriptor addCategoryProperty(Install4JBeanInfo beanInfo, boolean unix) {
        Install4JPropertyDescriptor categoriesProperty = Install4JPropertyDescriptor.create(PROPERTY_CATEGORIES, beanInfo.getBeanClass(), "Application categories", "The freedesktop.org (KDE, GNOME) application categories used to determine the best place in the application menu. Multiple categories can be separated by semicolons.");
        if (unix) {
            CategoryUtil.categoryUnix(categoriesProperty);
        }
        beanInfo.addPropertyDescriptor(categoriesProperty);
        return categoriesProperty;
    }

    public CreateDefaultStartMenuEntriesActionBeanInfo() {
        super(NAME, "Create default start menu entries " + "on Windows and freedesktop.org compatible UNIX desktops. This action will be automatically reverted by the " +
                "'Uninstall files' action.", "Desktop integration", true, true, null, CreateDefaultStartMenuEntriesAction.class, ProgramGroupEntriesCustomizer.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(), "Create for all users", "If the entries are created for all users or only for the current user.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_FOLDER_NAME, getBeanClass(), "Folder name", "The default value for the folder where the links will be created. If you leave this property empty, the links will be created at the top level.")));

        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX_SYMLINKS, getBeanClass(), "Create symlinks", "If symbolic links for all relevant launchers (those with \"menu integration\" enabled) should be created on UNIX.")));
        // reparent nests the link directory and the fail flag under the symlink switch, and the
        // descriptor returned by reparent is the one that gets registered.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_UNIX_SYMLINKS, Install4JPropertyDescriptor.create(PROPERTY_LINK_DIRECTORY, getBeanClass(), "Directory for links", "The directory in which links for all relevant launchers (those with \"menu integration\" enabled) will be created on UNIX.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_UNIX_SYMLINKS, Install4JPropertyDescriptor.create(PROPERTY_FAIL_FOR_SYMLINKS_NOT_CREATED, getBeanClass(), "Fail if symlinks are not created", "If selected, the action will fail if the symlinks cannot be created. Usually this is due to missing write permissions which is a common condition, so that the action does not fail by default.")));

        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX_MENU_ENTRIES, getBeanClass(), "Create menu entries", "If menu entries should be created on freedesktop.org (KDE, GNOME) systems.")));
        // The categories descriptor is already registered inside addCategoryProperty by the time
        // reparent is applied, and the return value of reparent is not used here.
        BeanInfoUtil.reparent(PROPERTY_UNIX_MENU_ENTRIES, addCategoryProperty(this, false));

        // These two properties carry an empty display name and an empty description.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ADD_DEFAULT_LAUNCHER_LINKS, getBeanClass(), "", ""));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PROGRAM_GROUP_ENTRY_CONFIGS, getBeanClass(), "", ""));

        setCustomizerPlacement(CustomizerPlacement.BEFORE_PROPERTIES);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The cast assumes the bean is a CreateDefaultStartMenuEntriesAction, and any other bean
        // type raises ClassCastException. Example: unixSymlinks false with an empty linkDirectory
        // passes, while unixSymlinks true with the same empty directory is checked and rejected.
        if (((CreateDefaultStartMenuEntriesAction) bean).isUnixSymlinks()) {
            checkNotEmpty(PROPERTY_LINK_DIRECTORY, bean);
        }
    }
}
