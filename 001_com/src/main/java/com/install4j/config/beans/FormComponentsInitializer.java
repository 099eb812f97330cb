package com.install4j.config.beans;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.formcomponents.ConsoleHandlerFormComponent;
import com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent;
import com.install4j.runtime.beans.formcomponents.MultilineLabelComponent;
import com.install4j.runtime.installer.frontend.Messages;

import java.awt.Insets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by screen BeanInfos that fill a new screen with default form components. The IDE finds
 * the implementation under the bean descriptor key "formComponentsInitializer". The static helpers
 * build the components the screens share.
 */
public interface FormComponentsInitializer {

    /**
     * @param existingComponents the form components the screen has so far, may be null
     */
    @NotNull
    List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents);

    /**
     * A label that shows the form variable, e.g. "welcomeMessage" gives the text
     * "${form:welcomeMessage}".
     */
    static FormComponentConfig createFormVariableLabelComponent(String variableName, boolean hideIfBlank, boolean makeTextSelectable, ProjectConfig projectConfig) {
        return createLabelComponent("${form:" + variableName + "}", hideIfBlank, makeTextSelectable, projectConfig);
    }

    /**
     * A label that shows a message of the installer's message bundle, e.g. ".LicenseLabel3" gives
     * the text "${i18n:LicenseLabel3}".
     */
    static FormComponentConfig createI8nLabelComponent(String key, boolean hideIfBlank, boolean makeTextSelectable, ProjectConfig projectConfig) {
        return createLabelComponent("${i18n:" + Messages.keyWithoutLeadingDot(key) + "}", hideIfBlank, makeTextSelectable, projectConfig);
    }

    private static FormComponentConfig createLabelComponent(String text, boolean hideIfBlank, boolean makeTextSelectable, ProjectConfig projectConfig) {
        MultilineLabelComponent label = new MultilineLabelComponent();
        label.setLabelText(text);
        label.setHideIfBlank(hideIfBlank);
        label.setMakeTextSelectable(makeTextSelectable);
        return new FormComponentConfig(projectConfig, label);
    }

    /**
     * A header label whose text is set on the screen; an existing multi-line label is reused.
     */
    static FormComponentConfig createExportedHeaderLabelComponent(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        MultilineLabelComponent label = findOrCreateFormComponent(existingComponents, MultilineLabelComponent.class);
        return export(new FormComponentConfig(projectConfig, label), "Header Label", Collections.singletonList("labelText"));
    }

    /**
     * An HTML display that fills the remaining height and whose text is set on the screen; an
     * existing one is reused.
     */
    static FormComponentConfig createExportedHtmlDisplayComponent(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        HtmlDisplayFormComponent display = findOrCreateFormComponent(existingComponents, HtmlDisplayFormComponent.class);
        display.setFillVertical(true);
        return export(new FormComponentConfig(projectConfig, display), "Displayed Text",
                Arrays.asList("textSource", "displayedText", "displayedTextFile", "variableName"));
    }

    private static FormComponentConfig export(FormComponentConfig config, String label, List<String> propertyNames) {
        ComponentProperties properties = config.getProperties();
        properties.setEnabled(true);
        properties.setPropertyMode(PropertyMode.INCLUDE);
        properties.setLabel(label);
        properties.setPropertyNames(propertyNames);
        return config;
    }

    /**
     * A console handler that lets a console installer wait until the user presses Enter.
     */
    static FormComponentConfig createWaitForEnterConsoleHandlerComponent(ProjectConfig projectConfig) {
        ConsoleHandlerFormComponent component = new ConsoleHandlerFormComponent();
        component.setConsoleScript(new ScriptProperty("console.waitForEnter();\nreturn true;\n"));
        return new FormComponentConfig(projectConfig, component);
    }

    /**
     * The first form component of the class among the configs, or a new one; the list may be null.
     */
    static <T> T findOrCreateFormComponent(List<BeanConfig> existingComponents, Class<T> componentClass) {
        return findOrCreateBean(existingComponents, componentClass);
    }

    static <T> T findOrCreateBean(List<BeanConfig> beanConfigs, Class<T> beanClass) {
        if (beanConfigs != null) {
            for (BeanConfig beanConfig : beanConfigs) {
                if (beanClass.isInstance(beanConfig.getBean())) {
                    return beanClass.cast(beanConfig.getBean());
                }
            }
        }
        try {
            return beanClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + beanClass.getName(), e);
        }
    }

    /**
     * Removes the configs of form components of the class; the list may be null.
     */
    static void removeFormComponents(List<BeanConfig> components, Class<?> componentClass) {
        if (components != null) {
            components.removeIf(config -> componentClass.isInstance(config.getBean()));
        }
    }

    static FormComponentConfig setBottomInset(FormComponentConfig config, int bottom) {
        Insets insets = config.getInsets();
        insets.bottom = bottom;
        config.setInsets(insets);
        return config;
    }

    static FormComponentConfig setTopInset(FormComponentConfig config, int top) {
        Insets insets = config.getInsets();
        insets.top = top;
        config.setInsets(insets);
        return config;
    }
}
