/*
 * Declares the program group selection form template, built from an exported header label and a
 * program group chooser. It uses vertical fill and has Util.isWindows() as its default condition
 * expression.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.ProgramGroupComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class CustomizableProgramGroupScreenBeanInfo extends FormTemplateBeanInfo {
    public CustomizableProgramGroupScreenBeanInfo() {
        super("Program group selection",
                "A screen that allows the user to select a program group on Microsoft Windows. All displayed messages are configurable.",
                CustomizableProgramGroupScreen.class);
        // The expression is stored as source text, Util.isWindows(), rather than as a computed
        // value.
        setDefaultConditionExpression("Util.isWindows()");
    }

    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        // As in the directory template, other project components are not appended, so the form has
        // exactly two entries.
        result.add(FormComponentsInitializer.createExportedHeaderLabelComponent(projectConfig, inProjectComponents));
        result.add(createProgramGroupComponent(projectConfig, inProjectComponents));
        return result;
    }

    private BeanConfig createProgramGroupComponent(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        ProgramGroupComponent component = FormComponentsInitializer.findOrCreateFormComponent(inProjectComponents, ProgramGroupComponent.class);
        // Fill vertical is set on the component whether it was found in the project or newly
        // created.
        component.setFillVertical(true);

        FormComponentConfig beanConfig = new FormComponentConfig(projectConfig, component);
        ComponentProperties settings = beanConfig.getProperties();
        settings.setEnabled(true);
        // INCLUDE mode with the four names below lists only these properties, under the label
        // Program Group.
        settings.setPropertyMode(PropertyMode.INCLUDE);
        settings.setLabel("Program Group");
        settings.setPropertyNames(Arrays.asList(
                "variableName",
                "initialProgramGroup",
                "allUsers",
                "showWarningIfExists"));
        return beanConfig;
    }

    @Override
    protected boolean isFillVertical() {
        return true;
    }
}
