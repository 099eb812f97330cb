/*
 * Declares the Windows URL link action to the bean framework. The constructor passes the name,
 * description and category to SystemActionBeanInfo, defaults to elevation, and adds descriptors
 * for the URL, the link path, the icon and the favicon flag. validateBean requires a URL and a
 * link path, while the icon and favicon settings are optional.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class CreateUrlLinkActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_URL = "url";
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_ICON = "icon";
    private static final String PROPERTY_USE_FAVICON = "useFavicon";

    /**
     * Unlike the start menu action, the display name is an inline literal and has no public NAME
     * constant.
     */
    public CreateUrlLinkActionBeanInfo() {
        super("Create a Windows URL link",
                "Create a URL link on Windows. This is a special text file with a .url link that is supported by the Windows desktop, start menu, and explorer. To create links in the start menu, the \"Create start menu " +
                        "entry\" action can be used as well. This action will be automatically reverted by the '" +
                        "Uninstall files' action.",
                "Desktop integration",
                true, true, null,
                CreateUrlLinkAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_URL, getBeanClass(), "URL",
                "The URL that should be linked to. If no protocol is given, <tt>http://</tt> is assumed."));
        // The help text says the path excludes the .url extension. A value such as
        // ${installer:sys.desktopDir}/Docs therefore names a link called Docs on the desktop.
        // FILES_ONLY restricts selection to files.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "Target file",
                "The path of the URL link, including the name of the link, but without the <tt>.url</tt> extension. To create a link on the desktop, prefix with <tt>${installer:sys.desktopDir}</tt>", FileSelectionMode.FILES_ONLY));
        // Unlike the target file, the icon is created as a plain descriptor with no file selection
        // mode or suffix filter. It shows "[Default]" while empty.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ICON, getBeanClass(), "Icon file",
                "An optional icon file (*.ico) for the URL link. If empty, the default icon will be used.").setEmptyMessage("[Default]"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_USE_FAVICON, getBeanClass(), "Use favicon",
                "If the favicon file of the URL domain should be used. This only works if the icon has been cached by Internet Explorer."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The URL is checked before the link path; the icon and the useFavicon flag are never
        // checked.
        checkNotEmpty(PROPERTY_URL, bean);
        checkNotEmpty(PROPERTY_FILE, bean);
    }
}
