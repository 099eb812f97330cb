/*
 * Describes the start menu entry action to the bean framework. The constructor passes the action's
 * name, description and category to SystemActionBeanInfo and sets elevation as the default. It
 * then adds one property descriptor per editable property, wrapping the platform-specific ones
 * with CategoryUtil. Two public static helpers add the Unix icon property and the extra
 * desktop-file entries property to any Install4JBeanInfo, so other bean infos can share them; this
 * constructor calls both after its own descriptors. validateBean checks only the entry name and
 * the target file, so every other property may stay empty.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class CreateStartMenuEntryActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * Public so other code can refer to the action by the same display name that is passed to the
     * super constructor.
     */
    public static final String NAME = "Create start menu entry";

    /**
     * Each name is bound to a property of CreateStartMenuEntryAction, because every descriptor is
     * created against getBeanClass(), so these strings must stay in step with that bean's property
     * names.
     */
    private static final String PROPERTY_ENTRY_NAME = "entryName";
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_ICON = "icon";
    private static final String PROPERTY_UNIX_ICON_FILE = "unixIconFile";
    private static final String PROPERTY_ALL_USERS = "allUsers";
    private static final String PROPERTY_ARGUMENTS = "arguments";
    private static final String PROPERTY_FOLDER_NAME = "folderName";
    private static final String PROPERTY_START_IN = "startIn";
    private static final String PROPERTY_RUN_AS_ADMINISTRATOR = "runAsAdministrator";

    public CreateStartMenuEntryActionBeanInfo() {
        super(NAME,
                "Create a single start menu entry on Windows and Unix. This action will be automatically reverted by " +
                        "the 'Uninstall files' action.",
                "Desktop integration",
                true, true, null,
                CreateStartMenuEntryAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ENTRY_NAME, getBeanClass(), "Entry name",
                "The entry name in the start menu. On Windows, the name can contain subfolders with backslashes."));
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "Target file",
                "The installed file or executable for which a start menu entry will be created", FileSelectionMode.FILES_AND_DIRECTORIES));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ARGUMENTS, getBeanClass(), "Arguments",
                "Optional arguments that should be passed to the executable when started with this entry."));
        // The Windows icon is filtered to ICO suffixes and shows "[Default]" while empty. The Unix
        // icon is a separate property, added by addUnixIconProperty under its own name.
        addPropertyDescriptor(CategoryUtil.categoryWindows(FilePropertyDescriptor.create(PROPERTY_ICON, getBeanClass(), "Icon file",
                "An optional icon file (*.ico) for the entry. If empty, the default icon will be used.", FileSelectionMode.FILES_ONLY, BeanInfoUtil.ICO_SUFFIXES, "Image files")
                .setEmptyMessage("[Default]")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(), "Create for all users",
                "If the entry is created for all users or only for the current user.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_FOLDER_NAME, getBeanClass(), "Folder name",
                "The default value for the folder where the link will be created. If you leave this property empty, the link will be created at the top level.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(FilePropertyDescriptor.create(PROPERTY_START_IN, getBeanClass(), "Start in",
                "An optional working directory for the started executable.", FileSelectionMode.DIRECTORIES_ONLY)));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_RUN_AS_ADMINISTRATOR, getBeanClass(), "Run as administrator",
                "If the executable should always be run as administrator.")));
        // The category property is shared with CreateDefaultStartMenuEntriesActionBeanInfo, so it
        // is defined in one place for both actions.
        CreateDefaultStartMenuEntriesActionBeanInfo.addCategoryProperty(this, true);
        addUnixIconProperty(this);
        adAdditionalDesktopFilesProperty(this);
    }

    /**
     * Builds the descriptor against the given bean info's bean class rather than this class, so
     * any caller's bean must have an unixIconFile property. It accepts image suffixes instead of
     * the ICO-only filter used by the Windows icon.
     */
    public static void addUnixIconProperty(Install4JBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(CategoryUtil.categoryUnix(FilePropertyDescriptor.create(PROPERTY_UNIX_ICON_FILE, beanInfo.getBeanClass(), "Icon file",
                "An optional image file (*.png) for the entry. If empty, no icon will be written to the desktop file.",
                FileSelectionMode.FILES_ONLY, BeanInfoUtil.IMAGE_SUFFIXES, "Image files")));
    }

    /**
     * Like addUnixIconProperty, this binds "additionalDesktopFileEntries" to whichever bean class
     * the caller's bean info describes. The property name is written inline here, not kept as a
     * constant.
     */
    public static void adAdditionalDesktopFilesProperty(Install4JBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create("additionalDesktopFileEntries", beanInfo.getBeanClass(), "Additional desktop file entries",
                        "Optional additional desktop file entries. If this property contains default entry types, the default values will be replaced.",
                        "multiline")));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_ENTRY_NAME, bean);
        checkNotEmpty(PROPERTY_FILE, bean);
    }
}
