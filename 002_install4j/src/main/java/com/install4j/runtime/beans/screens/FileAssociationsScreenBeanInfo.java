/*
 * Registers the "File associations" standard screen and associates it with
 * CreateFileAssociationAction as its action type. createFormComponentConfigs builds the default
 * form as a localized selection label followed by a file associations component. The helper sets
 * that component to fill vertical space and offers only its selection button settings as
 * properties. The constructor also calls onlyIfNotStreamlined from the superclass.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.desktop.CreateFileAssociationAction;
import com.install4j.runtime.beans.formcomponents.FileAssociationsComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class FileAssociationsScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<FileAssociationsScreen> BEAN_CLASS = FileAssociationsScreen.class;
    
    public FileAssociationsScreenBeanInfo() {
        super("File associations", 
                "A screen that displays a list of all subsequent file association actions and asks the user " +
                "which associations should be made. This screen will not be shown if there are no corresponding file " +
                "association actions after this screen.", "Standard screens", 
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), (Class)BEAN_CLASS);
        // Only the action class name is given. The second argument is null, whereas
        // InstallationScopeScreenBeanInfo passes a screen class name, a condition and an
        // initializer.
        setAssociatedAction(CreateFileAssociationAction.class.getName(), null);
        onlyIfNotStreamlined();
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(FormComponentsInitializer.createI8nLabelComponent(".SelectAssociationsLabel", false, false, projectConfig));
        beanConfigs.add(createFileAssociationsComponent(projectConfig, existingConfigs));
        return beanConfigs;
    }

    private BeanConfig createFileAssociationsComponent(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        FileAssociationsComponent fileAssociationsComponent = FormComponentsInitializer.findOrCreateFormComponent(existingConfigs, FileAssociationsComponent.class);
        // Fill-vertical is set on the component before it is wrapped, so the FormComponentConfig
        // is built from the adjusted component.
        fileAssociationsComponent.setFillVertical(true);
        FormComponentConfig formComponentConfig = new FormComponentConfig(projectConfig, fileAssociationsComponent);
        ComponentProperties componentOptions = formComponentConfig.getProperties();
        componentOptions.setEnabled(true);
        // In INCLUDE mode the names given below, showSelectionButtons and selectionButtonPosition,
        // are the only component properties offered. The label names this group in the
        // configuration.
        componentOptions.setPropertyMode(PropertyMode.INCLUDE);
        componentOptions.setLabel("File Associations");
        componentOptions.setPropertyNames(Arrays.asList("showSelectionButtons", "selectionButtonPosition"));
        return formComponentConfig;
    }
}
