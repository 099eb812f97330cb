/*
 * Declares the uninstaller application's bean info with the uninstall icons. As a BeanInitializer,
 * it also gives every new uninstaller bean a localized custom executable name for macOS.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beans.Bean;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.FilesBeanUtil;

@BeanInfo
public class UninstallerApplicationBeanInfo extends ApplicationWithPathBeanInfo implements BeanInitializer {

    /**
     * Created once at class load; the marker colour comes from FilesBeanUtil.COLOR_UNINSTALL.
     */
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("uninstall.svg").changeMarkerColor(FilesBeanUtil.COLOR_UNINSTALL);

    public UninstallerApplicationBeanInfo() {
        super("Uninstaller", "The uninstaller removes the installed application. If you do not wish to provide an uninstaller, you can disable it.",
                UninstallerApplication.class, true);

        setIcons(ICON);
    }

    @Override
    public void initializeBean(Bean bean) {
        // Both setters are needed: the flag turns the custom name on, and the name itself is an
        // i18n message UninstallerMenuEntry whose argument is the ${compiler:sys.fullName}
        // expression.
        UninstallerApplication application = (UninstallerApplication) bean;
        application.setUseCustomMacosExecutableName(true);
        application.setCustomMacosExecutableName("${i18n:UninstallerMenuEntry(${compiler:sys.fullName})}");
    }
}
