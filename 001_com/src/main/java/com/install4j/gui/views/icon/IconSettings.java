/*
 * Value holder for icon settings passed between the panel and its subclass storage. It records
 * whether a custom icon is used, the cross-platform image files, and the Windows ICO and Mac ICNS
 * paths. An empty path means the alternative option: generate the Windows icon, or use the
 * standard Mac icon. Equality and hash cover all four fields, and the file array is compared
 * element by element.
 */
package com.install4j.gui.views.icon;

import java.io.File;
import java.util.Arrays;

public class IconSettings {
    private boolean customIcon;
    private File[] files;
    /**
     * Empty by default, since equals calls equals on both paths directly.
     */
    private String icoPath = "";
    private String icnsPath = "";

    public boolean isCustomIcon() {
        return customIcon;
    }

    public void setCustomIcon(boolean customIcon) {
        this.customIcon = customIcon;
    }

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public String getIcoPath() {
        return icoPath;
    }

    public void setIcoPath(String icoPath) {
        this.icoPath = icoPath;
    }

    public String getIcnsPath() {
        return icnsPath;
    }

    public void setIcnsPath(String icnsPath) {
        this.icnsPath = icnsPath;
    }

    @Override
    public String toString() {
        return customIcon ? "[customized icon]" : "[default icon]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final IconSettings that = (IconSettings) o;

        if (customIcon != that.customIcon) return false;
        if (!icnsPath.equals(that.icnsPath)) return false;
        if (!icoPath.equals(that.icoPath)) return false;
        if (!Arrays.equals(files, that.files)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (customIcon ? 1 : 0);
        result = 31 * result + (icoPath != null ? icoPath.hashCode() : 0);
        result = 31 * result + (icnsPath != null ? icnsPath.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(files);
        return result;
    }
    
}
