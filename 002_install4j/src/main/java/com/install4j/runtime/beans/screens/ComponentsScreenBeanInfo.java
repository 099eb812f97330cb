/*
 * Declares the installation components screen and builds its default form: an introductory label,
 * then the component selector, then the project's remaining components. The selector is obtained
 * from findOrCreateFormComponent on the incoming list and then configured. After that,
 * removeFormComponents is called on that list for the selector class before the rest is appended.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.ComponentSelectorComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ComponentsScreenBeanInfo extends SystemFormScreenBeanInfo {
    private static final Class<ComponentsScreen> BEAN_CLASS = ComponentsScreen.class;

    public ComponentsScreenBeanInfo() {
        super(
                "Installation components",
                "A screen that displays all installation components and asks the user which components should be installed. This screen will not be shown if no installation components are defined.",
                "Standard screens", false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS, null);
        onlyIfNotStreamlined();
    }

    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        result.add(FormComponentsInitializer.createI8nLabelComponent(".SelectComponentsLabel2", true, false, projectConfig));
        // This must run before removeFormComponents, because findOrCreateFormComponent searches
        // the same incoming list.
        result.add(createComponentsSelectorComponent(projectConfig, inProjectComponents));
        // For example, incoming [X, S, Y] with S a ComponentSelectorComponent gives [intro label,
        // selector config, X, Y] if this call drops S.
        FormComponentsInitializer.removeFormComponents(inProjectComponents, ComponentSelectorComponent.class);
        if (inProjectComponents != null) {
            result.addAll(inProjectComponents);
        }
        return result;
    }

    private BeanConfig createComponentsSelectorComponent(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        ComponentSelectorComponent component = FormComponentsInitializer.findOrCreateFormComponent(inProjectComponents, ComponentSelectorComponent.class);
        component.setFillVertical(true);

        FormComponentConfig beanConfig = new FormComponentConfig(projectConfig, component);
        ComponentProperties settings = beanConfig.getProperties();
        settings.setEnabled(true);
        // In INCLUDE mode, selectionChangedScript is the only property named, under the label
        // Installation Components. Collections.singletonList makes that name list immutable.
        settings.setPropertyMode(PropertyMode.INCLUDE);
        settings.setLabel("Installation Components");
        settings.setPropertyNames(Collections.singletonList("selectionChangedScript"));
        return beanConfig;
    }
}
