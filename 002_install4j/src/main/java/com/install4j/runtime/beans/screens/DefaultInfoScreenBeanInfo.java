/*
 * Registers the "Display information" standard screen and builds its default form as three
 * component configurations in a fixed order. These are a localized label keyed
 * .InfoBeforeClickLabel, an HTML display component built with existingConfigs, and a console
 * handler component for waiting on Enter. The constructor passes the category, two boolean flags
 * and a sort key from ScreenSorter. What the flags mean is decided by SystemFormScreenBeanInfo.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class DefaultInfoScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<DefaultInfoScreen> BEAN_CLASS = DefaultInfoScreen.class;
    
    public DefaultInfoScreenBeanInfo() {
        super("Display information", "A screen that displays text to the user, either plain " +
                "text or HTML. In contrast to the \"Display text\" form template, all messages on this screen are pre-defined and localized.",
                "Standard screens", true, false, ScreenSorter.getSortKey(BEAN_CLASS), (Class)BEAN_CLASS);
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(FormComponentsInitializer.createI8nLabelComponent(".InfoBeforeClickLabel", true, false, projectConfig));
        beanConfigs.add(FormComponentsInitializer.createExportedHtmlDisplayComponent(projectConfig, existingConfigs));
        beanConfigs.add(FormComponentsInitializer.createWaitForEnterConsoleHandlerComponent(projectConfig));
        return beanConfigs;
    }
}
