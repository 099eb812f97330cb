/*
 * Registers the "Finish" standard screen and sets its defaults to quit after the screen and to use
 * the "Banner" style. Its default form holds a label bound to the finishedMessage form variable,
 * with any existingConfigs appended after it.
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
public class FinishedScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<FinishedScreen> BEAN_CLASS = FinishedScreen.class;
    
    public FinishedScreenBeanInfo() {
        super("Finish", "A screen that tells the user that the installation is finished. " +
                "This screen should be placed at the end of the installation.", "Standard screens", 
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS, null);
        setDefaultQuitAfterScreen(true);
        setDefaultStyleName("Banner");
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        List<BeanConfig> beanConfigs = new ArrayList<>();
        beanConfigs.add(FormComponentsInitializer.createFormVariableLabelComponent("finishedMessage", false, true, projectConfig));
        // A null existingConfigs is skipped, giving a one-element list. Otherwise the existing
        // configurations follow the label in their given order; for example, two existing configs
        // give a list of three.
        if (existingConfigs != null) beanConfigs.addAll(existingConfigs);
        return beanConfigs;
    }
}
