/*
 * Describes the desktop-link action for CreateDesktopLinkAction, which this class both initializes
 * and validates. The constructor registers the target file and name for all platforms, then the
 * Windows-only options. Next come the Unix icon and desktop-file options contributed by static
 * helpers of CreateStartMenuEntryActionBeanInfo, a macOS bundle option and an uncategorized
 * arguments property. initializeBean seeds the name with a compiler variable, so a freshly
 * initialized bean already satisfies the name check in validateBean and only the target file still
 * has to be set.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class CreateDesktopLinkActionBeanInfo extends SystemActionBeanInfo implements BeanInitializer, BeanValidator {

    /**
     * Property names paired with getBeanClass(), so each has to match a property of
     * CreateDesktopLinkAction. Only file and name are read again, in validateBean.
     */
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MAC_SINGLE_BUNDLE_TARGET = "macSingleBundleTarget";
    private static final String PROPERTY_ALL_USERS = "allUsers";
    private static final String PROPERTY_WIN_ICON_FILE = "winIconFile";
    private static final String PROPERTY_ARGUMENTS = "arguments";
    private static final String PROPERTY_DESCRIPTION = "description";
    private static final String PROPERTY_START_IN = "startIn";
    private static final String PROPERTY_RUN_AS_ADMINISTRATOR = "runAsAdministrator";

    public CreateDesktopLinkActionBeanInfo() {
        super("Add a desktop link", "Create a link on the desktop to an installed executable or file. This action will be automatically reverted by the " +
                "'Uninstall files' action.", "Desktop integration", true, true, null, CreateDesktopLinkAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);
        // The confirmation text is the ${i18n:CreateDesktopIcon} message, and no condition script
        // is given, unlike the dock action's macOS-only condition.
        setAssociatedConfirmation("${i18n:CreateDesktopIcon}", null, null);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "Target file", "The installed file or executable for which a link will be created on the desktop", FileSelectionMode.FILES_AND_DIRECTORIES));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_NAME, getBeanClass(), "Name", "The name of the desktop icon"));

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_ALL_USERS, getBeanClass(), "Create for all users", "If the desktop link should be created for all users. If unselected, the link will be created for the current user only.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(FilePropertyDescriptor.create(PROPERTY_WIN_ICON_FILE, getBeanClass(), "Icon file", "An optional different icon (*.ico) for the link on Windows.", FileSelectionMode.FILES_ONLY, BeanInfoUtil.ICO_SUFFIXES, "Image files")));
        // These helpers receive this bean info and add their descriptors to it. In registration
        // order, their properties therefore sit between the Windows icon and the Windows tooltip
        // properties.
        CreateStartMenuEntryActionBeanInfo.addUnixIconProperty(this);
        CreateStartMenuEntryActionBeanInfo.adAdditionalDesktopFilesProperty(this);

        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_DESCRIPTION, getBeanClass(), "Tooltip description", "An optional description for Windows that will be displayed in the tooltip.")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(FilePropertyDescriptor.create(PROPERTY_START_IN, getBeanClass(), "Start in", "An optional working directory for the started executable.", FileSelectionMode.DIRECTORIES_ONLY)));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_RUN_AS_ADMINISTRATOR, getBeanClass(), "Run as administrator", "If the desktop link should always be run as administrator.")));

        addPropertyDescriptor(CategoryUtil.categoryMacos(Install4JPropertyDescriptor.create(PROPERTY_MAC_SINGLE_BUNDLE_TARGET, getBeanClass(), "Target is Single Bundle", "If selected and the media set is a single bundle archive, the desktop icon will point to the bundle instead.")));

        // The arguments property gets no CategoryUtil category, even though its description limits
        // it to Windows and Unix.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ARGUMENTS, getBeanClass(), "Arguments", "Optional arguments to the executable for Windows and Unix."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Both checks run on every platform. The name check passes after initializeBean has filled
        // the name but fails if the name is later cleared.
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(PROPERTY_NAME, bean);
    }

    /**
     * Stores the ${compiler:sys.fullName} variable string as the initial name; the cast assumes
     * the bean is a CreateDesktopLinkAction.
     */
    @Override
    public void initializeBean(Bean bean) {
        ((CreateDesktopLinkAction) bean).setName("${compiler:sys.fullName}");
    }
}
