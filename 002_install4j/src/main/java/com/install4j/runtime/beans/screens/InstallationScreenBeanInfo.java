/*
 * Registers the "Installation" standard screen and adds a cancelEnabled property with its display
 * name and description. It attaches install icons through FilesBeanUtil and makes the screen a
 * rollback barrier by default. Its default form is one progress component whose initial status
 * message refers to the form variable initialStatusMessage.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.FilesBeanUtil;
import com.install4j.runtime.beans.formcomponents.ProgressComponent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class InstallationScreenBeanInfo extends SystemFormScreenBeanInfo {
    
    private static final Class<InstallationScreen> BEAN_CLASS = InstallationScreen.class;
    /**
     * Name of the InstallationScreen property described in the constructor, with getBeanClass()
     * given as the owning class.
     */
    private static final String PROPERTY_CANCEL_ENABLED = "cancelEnabled";
    
    public InstallationScreenBeanInfo() {
        super("Installation", "The screen that displays the installation progress. Where possible, installation actions" +
                " should be added to this screen.", "Standard screens", 
                false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_CANCEL_ENABLED, getBeanClass(), "Cancel enabled", "If the cancel button should be enabled."));
        FilesBeanUtil.addInstallIcons(this);
        setDefaultRollbackBarrier(true);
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
        // The ${form:initialStatusMessage} reference takes the starting progress text from the
        // screen's form variable rather than a fixed string. The component is then wrapped without
        // any property settings, unlike the customizable progress template, which offers
        // statusVisible and initialStatusMessage.
        progressComponent.setInitialStatusMessage("${form:initialStatusMessage}");
        return new FormComponentConfig(projectConfig, progressComponent);
    }
}
