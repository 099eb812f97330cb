/*
 * Describes the installer's welcome screen, with the welcome style by default. The default form is
 * built in a fixed order: a welcome label, a console handler, the streamlined installation chooser
 * and a footer label. The chooser is reused from existingComponents when present and is then
 * removed from that list. Whatever else was in existingComponents is appended after the footer, so
 * user-added components survive a rebuild.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.ConsoleHandlerFormComponent;
import com.install4j.runtime.beans.formcomponents.StreamlinedInstallationChooserComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class WelcomeScreenBeanInfo extends SystemFormScreenBeanInfo {

    /**
     * Public so that other code can refer to this screen by its display name.
     */
    public static final String NAME = "Welcome";

    private static final Class<WelcomeScreen> BEAN_CLASS = WelcomeScreen.class;

    public WelcomeScreenBeanInfo() {
        super(NAME, "A screen that welcomes the user to the installation of your " +
                "application. This screen should be placed at the beginning of the installation", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS, null);
        setDefaultStyleName(STYLE_NAME_WELCOME);
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        List<BeanConfig> components = new ArrayList<>();
        components.add(FormComponentsInitializer.createFormVariableLabelComponent("welcomeMessage", true, false, projectConfig));
        components.add(createConsoleHandlerComponent(projectConfig));
        components.add(createStreamlinedInstallationChooserComponent(projectConfig, existingComponents));
        FormComponentConfig footerLabelConfig = FormComponentsInitializer.createFormVariableLabelComponent("footerMessage", true, false, projectConfig);
        // A top inset of 20 separates the footer from the components above it.
        FormComponentsInitializer.setTopInset(footerLabelConfig, 20);
        components.add(footerLabelConfig);

        // the chooser has already been added above, so it is kept out of the remaining components
        FormComponentsInitializer.removeFormComponents(existingComponents, StreamlinedInstallationChooserComponent.class);
        
        // A null list adds nothing, so the result then holds only the four built-in components.
        if (existingComponents != null) {
            components.addAll(existingComponents);
        }
        return components;
    }

    private BeanConfig createConsoleHandlerComponent(ProjectConfig projectConfig) {
        ConsoleHandlerFormComponent component = new ConsoleHandlerFormComponent();
        // In console mode, the script shows the ConsoleWelcomeLabel message, formatted with the
        // application name, and returns the OK/Cancel answer, with OK as the default.
        component.setConsoleScript(new ScriptProperty("String message = context.getMessage(\"ConsoleWelcomeLabel\", context.getApplicationName());\n" +
                "return console.askOkCancel(message, true);\n"));
        return new FormComponentConfig(projectConfig, component);
    }

    private BeanConfig createStreamlinedInstallationChooserComponent(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        // May reuse an existing chooser, which is why the caller removes chooser components from
        // existingComponents before appending them.
        StreamlinedInstallationChooserComponent component = FormComponentsInitializer.findOrCreateFormComponent(existingComponents, StreamlinedInstallationChooserComponent.class);
        FormComponentConfig componentConfig = new FormComponentConfig(projectConfig, component);
        ComponentProperties componentProperties = componentConfig.getProperties();
        componentProperties.setEnabled(true);
        // INCLUDE mode with a single name exposes only the streamlinedInstallationStrategy
        // property on the screen.
        componentProperties.setPropertyMode(PropertyMode.INCLUDE);
        componentProperties.setLabel("Streamlined installation chooser");
        componentProperties.setPropertyNames(Collections.singletonList("streamlinedInstallationStrategy"));
        return componentConfig;
    }
}
