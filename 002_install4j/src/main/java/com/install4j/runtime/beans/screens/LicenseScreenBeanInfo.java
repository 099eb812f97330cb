/*
 * Describes the license agreement screen to the configuration layer. The constructor registers the
 * screen under the standard category, with a sort key taken from ScreenSorter.
 * createFormComponentConfigs builds the default form: a localized label followed by a license
 * component that fills the remaining vertical space and exposes a fixed set of its properties.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.LicenseComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class LicenseScreenBeanInfo extends SystemFormScreenBeanInfo {

    /**
     * Used both to look up the sort key and as the screen class, so both always refer to the same
     * class.
     */
    private static final Class<LicenseScreen> BEAN_CLASS = LicenseScreen.class;

    public LicenseScreenBeanInfo() {
        super("Display license agreement", "A screen that displays a license agreement to the user, either plain text or HTML. " +
                "The license agreement must be accepted before the installation continues.", ScreenCategories.STANDARD, true, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        List<BeanConfig> components = new ArrayList<>();
        components.add(FormComponentsInitializer.createI8nLabelComponent(".LicenseLabel3", false, false, projectConfig));
        components.add(createLicenseComponent(projectConfig, existingComponents));
        return components;
    }

    private BeanConfig createLicenseComponent(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        // Reuses a LicenseComponent from existingComponents when findOrCreateFormComponent finds
        // one; fill and properties are reapplied either way.
        LicenseComponent component = FormComponentsInitializer.findOrCreateFormComponent(existingComponents, LicenseComponent.class);
        component.setFillVertical(true);
        FormComponentConfig componentConfig = new FormComponentConfig(projectConfig, component);
        ComponentProperties componentProperties = componentConfig.getProperties();
        componentProperties.setEnabled(true);
        // With INCLUDE mode, only the six names listed below are exposed on the screen's component
        // properties.
        componentProperties.setPropertyMode(PropertyMode.INCLUDE);
        componentProperties.setLabel("License Agreement");
        componentProperties.setPropertyNames(Arrays.asList("textSource", "displayedText", "displayedTextFile", "variableName", "acceptInitiallySelected", "readAllRequired"));

        return componentConfig;
    }

}
