package com.install4j.gui.views.installer.icons;

import com.install4j.config.beans.Installer;

import java.awt.Image;
import java.beans.BeanInfo;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons of installer applications.
 */
public class InstallerIcons {
    /**
     * The small icon of the installer's application bean, or null if its bean info has none.
     */
    public static Icon forInstaller(Installer installer) {
        Image image = installer.getBeanInfo().getIcon(BeanInfo.ICON_COLOR_16x16);
        return image == null ? null : new ImageIcon(image);
    }

    private InstallerIcons() {
    }
}
