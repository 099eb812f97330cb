/*
 * Describes the "Display progress" form template: the constructor registers its name, description
 * and a default post-activation script. createFormComponentConfigs supplies a single progress
 * component configuration, and initializeBean adjusts a new screen after the superclass has run.
 * The default script hides the Next and Previous buttons and then calls context.goForward(1, true,
 * true). The progress component offers just two of its properties through an include-mode name
 * list.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beans.Bean;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.beans.ComponentProperties;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.formcomponents.ProgressComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class CustomizableProgressScreenBeanInfo extends FormTemplateBeanInfo {
    
    private static final Class<CustomizableProgressScreen> BEAN_CLASS = CustomizableProgressScreen.class;
    
    public CustomizableProgressScreenBeanInfo() {
        super("Display progress", "A form that displays a progress bar with a status line capturing the progress information of " +
                "associated actions. " +
                "The default post-activation script executes any associated actions immediately when the screen is activated. " +
                "All displayed messages are configurable.", 
                (Class)BEAN_CLASS);

        // The script is stored as plain text and runs in the installer's script context. The
        // buttons are hidden before goForward is called, so the user has no Next or Previous
        // button while the screen is shown.
        setDefaultPostActivationScript(
                "context.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);\n" +
                "context.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);\n" +
                "context.goForward(1, true, true);"
        );
        
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(createProgressComponent(projectConfig, existingConfigs));
        return beanConfigs;
    }

    private BeanConfig createProgressComponent(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        ProgressComponent progressComponent = FormComponentsInitializer.findOrCreateFormComponent(existingConfigs, ProgressComponent.class);
        FormComponentConfig formComponentConfig = new FormComponentConfig(projectConfig, progressComponent);
        ComponentProperties componentOptions = formComponentConfig.getProperties();
        componentOptions.setEnabled(true);
        // INCLUDE mode with the names set below means only statusVisible and initialStatusMessage
        // are offered as configurable properties of the progress component.
        componentOptions.setPropertyMode(PropertyMode.INCLUDE);
        componentOptions.setLabel("Progress display");
        componentOptions.setPropertyNames(Arrays.asList("statusVisible", "initialStatusMessage"));
        return formComponentConfig;
    }

    @Override
    public void initializeBean(Bean template) {
        // The superclass step changes nothing here: isFillVertical is not overridden, so it
        // returns false and scrolling is left as is. The cast that follows assumes the template is
        // a FormScreen.
        super.initializeBean(template);
        ((FormScreen)template).setVisibilityForNavigationDirection(VisibilityForNavigationDirection.NEXT_ONLY);
    }
}
