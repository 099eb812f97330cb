/*
 * Declares the display text form template with vertical fill. Its form consists of a header label,
 * an HTML display and a console wait-for-Enter handler.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class CustomizableInfoScreenBeanInfo extends FormTemplateBeanInfo {
    private static final Class<CustomizableInfoScreen> BEAN_CLASS = CustomizableInfoScreen.class;


    public CustomizableInfoScreenBeanInfo() {
        // Passes the group Form templates and a null fourth argument, along with the raw-cast bean
        // class.
        super("Display text",
                "A form that displays text to the user, either plain text or HTML. All displayed messages are configurable.",
                "Form templates",
                null, (Class) BEAN_CLASS);
    }

    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        result.add(FormComponentsInitializer.createExportedHeaderLabelComponent(projectConfig, inProjectComponents));
        result.add(FormComponentsInitializer.createExportedHtmlDisplayComponent(projectConfig, inProjectComponents));
        // This entry is created from projectConfig alone, so existing project components have no
        // effect on it.
        result.add(FormComponentsInitializer.createWaitForEnterConsoleHandlerComponent(projectConfig));
        return result;
    }

    @Override
    protected boolean isFillVertical() {
        return true;
    }
}
