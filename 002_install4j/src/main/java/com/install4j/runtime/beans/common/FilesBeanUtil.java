/*
 * Holds the install and uninstall colors and the icon sets built from them, and applies one icon
 * set to a bean info through BeanInfoUtil.setIcons.
 */
package com.install4j.runtime.beans.common;

import com.ejt.internal.gui.GuiColors;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.IconLoader;

import java.awt.Color;

public class FilesBeanUtil {
    public static final Color COLOR_INSTALL = GuiColors.INSTALL_COLOR;
    public static final Color COLOR_UNINSTALL = GuiColors.UNINSTALL_COLOR;

    /**
     * Both icon sets are loaded and recolored once, when the class initializes, and every call
     * shares them.
     */
    public static final BeanIconHolder ICON_INSTALL = IconLoader.loadBeanIcons("files_install.svg").changeMarkerColor(COLOR_INSTALL);
    public static final BeanIconHolder ICON_UNINSTALL = IconLoader.loadBeanIcons("files_uninstall.svg").changeMarkerColor(COLOR_UNINSTALL);

    public static void addInstallIcons(Install4JBeanInfo beanInfo) {
        BeanInfoUtil.setIcons(ICON_INSTALL, beanInfo);
    }

    public static void addUninstallIcons(Install4JBeanInfo beanInfo) {
        BeanInfoUtil.setIcons(ICON_UNINSTALL, beanInfo);
    }

    private FilesBeanUtil() {
    }
}
