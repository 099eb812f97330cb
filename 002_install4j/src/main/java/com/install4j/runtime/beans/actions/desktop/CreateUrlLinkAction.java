/*
 * Holds a URL, the file that will hold the link, an icon path string and a switch for using a
 * favicon. url and icon start empty, file starts null and useFavicon starts false. When useFavicon
 * is true, the icon string is still kept.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.io.File;

public class CreateUrlLinkAction extends SystemInstallOrUninstallAction {
    private String url = "";
    private File file;
    private String icon = "";
    private boolean useFavicon;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isUseFavicon() {
        return useFavicon;
    }

    public void setUseFavicon(boolean useFavicon) {
        this.useFavicon = useFavicon;
    }
}
