/*
 * Holds an item name, an IconSource and an icon file. iconSource starts null rather than DEFAULT,
 * and icon keeps its value whichever source is chosen.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class RegisterAddRemoveAction extends SystemInstallOrUninstallAction {
    private String itemName = "";
    private IconSource iconSource;
    /**
     * Null until set; it is stored even when iconSource is DEFAULT.
     */
    private File icon;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public IconSource getIconSource() {
        return iconSource;
    }

    public void setIconSource(IconSource iconSource) {
        this.iconSource = iconSource;
    }

    public File getIcon() {
        return icon;
    }

    public void setIcon(File icon) {
        this.icon = icon;
    }
}
