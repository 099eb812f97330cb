/*
 * Registers the "Installation location" standard screen and builds its default form from two
 * configurations: a header label and a directory chooser. The header text passes the compiler
 * variable sys.fullName into an i18n message and gets a bottom inset of 25. The chooser comes from
 * findOrCreateFormComponent over existingConfigs and is asked to request focus. Its configuration
 * includes a fixed list of property names covering validation, writability, disk space and manual
 * entry. The constructor also calls onlyIfNotStreamlined.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.InstallationDirectoryChooserComponent;
import com.install4j.runtime.beans.formcomponents.MultilineLabelComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class InstallationDirectoryScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<InstallationDirectoryScreen> BEAN_CLASS = InstallationDirectoryScreen.class;
    /**
     * Used as the screen name in the constructor; because it is public, other classes can read it
     * too.
     */
    public static final String NAME = "Installation location";

    public InstallationDirectoryScreenBeanInfo() {
        super(NAME, "The screen that asks the user where to install the " +
                "application. This determines the principal installation directory.",
                "Standard screens", 
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
        onlyIfNotStreamlined();
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(createHeaderLabelComponent(projectConfig));
        beanConfigs.add(createDirectorySelector(projectConfig, existingConfigs));
        return beanConfigs;
    }

    @NotNull
    public FormComponentConfig createHeaderLabelComponent(ProjectConfig projectConfig) {
        MultilineLabelComponent headerLabelComponent = new MultilineLabelComponent();
        // The ${compiler:sys.fullName} reference is nested as the argument of the
        // ${i18n:SelectDirLabel(...)} message, so the localized text is filled with the value of
        // sys.fullName.
        headerLabelComponent.setLabelText("${i18n:SelectDirLabel(${compiler:sys.fullName})}");
        return FormComponentsInitializer.setBottomInset(new FormComponentConfig(projectConfig, headerLabelComponent), 25);
    }

    @NotNull
    private FormComponentConfig createDirectorySelector(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        InstallationDirectoryChooserComponent chooserComponent = FormComponentsInitializer.findOrCreateFormComponent(existingConfigs, InstallationDirectoryChooserComponent.class);
        // Focus is set on the component before it is wrapped, so the configuration is built from a
        // chooser that already has the flag.
        chooserComponent.setRequestFocus(true);
        FormComponentConfig formComponentConfig = new FormComponentConfig(projectConfig, chooserComponent);
        ComponentProperties componentOptions = formComponentConfig.getProperties();
        componentOptions.setEnabled(true);
        componentOptions.setLabel("Installation Directory Chooser");
        componentOptions.setPropertyMode(PropertyMode.INCLUDE);
        // INCLUDE mode with these twelve names means only they are offered as properties of the
        // chooser. Any property not named here is left out.
        componentOptions.setPropertyNames(Arrays.asList("suggestAppDir", "validateApplicationId", "existingDirWarning",
                "checkWritable", "noWritableCheckIfInstallingForAllUsers", "manualEntryAllowed", "checkFreeSpace",
                "showRequiredDiskSpace", "showFreeDiskSpace", "allowSpacesOnUnix", "validationScript",
                "standardValidation"));
        return formComponentConfig;
    }
}
