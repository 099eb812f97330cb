/*
 * Declares the directory selection form template and builds a default form of exactly two entries:
 * an exported header label and a directory chooser. Both helpers receive the components already in
 * the project, but those components are not appended to the result, unlike templates that keep the
 * remaining components.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.DirectoryChooserComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class CustomizableDirectoryScreenBeanInfo extends FormTemplateBeanInfo {
    public CustomizableDirectoryScreenBeanInfo() {
        super("Directory selection",
                "A form that asks the user to select a directory. All displayed messages are configurable.",
                CustomizableDirectoryScreen.class);
    }

    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        result.add(createHeaderLabelComponent(projectConfig, inProjectComponents));
        result.add(createDirectoryChooserComponent(projectConfig, inProjectComponents));
        // The result always has two elements in this order: the header first and the chooser
        // second.
        return result;
    }

    private FormComponentConfig createHeaderLabelComponent(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        FormComponentConfig headerLabelComponent = FormComponentsInitializer.createExportedHeaderLabelComponent(projectConfig, inProjectComponents);
        // Sets the header's bottom inset to 25, which leaves space between it and the chooser
        // below.
        FormComponentsInitializer.setBottomInset(headerLabelComponent, 25);
        return headerLabelComponent;
    }

    private BeanConfig createDirectoryChooserComponent(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        DirectoryChooserComponent component = FormComponentsInitializer.findOrCreateFormComponent(inProjectComponents, DirectoryChooserComponent.class);
        // nextOnEnter is switched on for the chooser, whether it was found in the list or newly
        // created.
        component.setNextOnEnter(true);

        FormComponentConfig result = new FormComponentConfig(projectConfig, component);
        ComponentProperties settings = result.getProperties();
        settings.setEnabled(true);
        // In INCLUDE mode, the nine names below are the properties listed for this component under
        // the label Directory. Arrays.asList gives a fixed-size list.
        settings.setPropertyMode(PropertyMode.INCLUDE);
        settings.setLabel("Directory");
        settings.setPropertyNames(Arrays.asList(
                "directoryDescription",
                "initialFile",
                "standardDirectoryName",
                "variableName",
                "allowSpacesOnUnix",
                "manualEntryAllowed",
                "validationScript",
                "standardValidation",
                "onlyWritable"
        ));
        return result;
    }
}
