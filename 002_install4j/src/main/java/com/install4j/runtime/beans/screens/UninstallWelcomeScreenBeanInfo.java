/*
 * Describes the uninstaller's welcome screen, with the banner style by default. The default form
 * has two components: a label bound to the welcomeMessage variable, and a console handler. In
 * console mode, the handler asks the user to confirm the uninstallation. existingComponents is not
 * used, so this screen's form is always rebuilt from these two components.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.ConsoleHandlerFormComponent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class UninstallWelcomeScreenBeanInfo extends SystemFormScreenBeanInfo {

    private static final Class<UninstallWelcomeScreen> BEAN_CLASS = UninstallWelcomeScreen.class;

    public UninstallWelcomeScreenBeanInfo() {
        super("Uninstall Welcome", "A screen that welcomes the user to the uninstallation of your " +
                "application. This screen should be placed at the beginning of the uninstallation.", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS, null);
        setDefaultStyleName(STYLE_NAME_BANNER);
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        List<BeanConfig> components = new ArrayList<>();
        components.add(FormComponentsInitializer.createFormVariableLabelComponent("welcomeMessage", true, true, projectConfig));
        components.add(createConsoleHandlerComponent(projectConfig));
        return components;
    }

    /**
     * A new component is created on each call; no existing component is reused.
     */
    private BeanConfig createConsoleHandlerComponent(ProjectConfig projectConfig) {
        ConsoleHandlerFormComponent component = new ConsoleHandlerFormComponent();
        // The script returns the result of a yes/no question, with yes as the default answer. The
        // question is the ConfirmUninstall message formatted with the application name.
        component.setConsoleScript(new ScriptProperty("String message = context.getMessage(\"ConfirmUninstall\", context.getApplicationName());\n" +
                "return console.askYesNo(message, true);\n"));
        return new FormComponentConfig(projectConfig, component);
    }
}
