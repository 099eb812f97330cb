/*
 * Describes the screen that shows uninstallation progress and sets its uninstall icons. As a
 * SequenceValidator, it places a new uninstallation screen just before the first failure screen,
 * and it treats the success and failure screens as barriers. The default form holds only a
 * progress component, which starts with the "UninstallerPreparing" message.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.FilesBeanUtil;
import com.install4j.runtime.beans.formcomponents.ProgressComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class UninstallationScreenBeanInfo extends SystemFormScreenBeanInfo implements SequenceValidator {

    private static final Class<UninstallationScreen> BEAN_CLASS = UninstallationScreen.class;

    public UninstallationScreenBeanInfo() {
        super("Uninstallation", "The screen that displays the uninstallation progress. Where " +
                "possible, uninstallation actions should be added to this screen.", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
        FilesBeanUtil.addUninstallIcons(this);
    }

    @Override
    public int getInsertIndex(Bean bean, List list) {
        ListIterator iter = list.listIterator();
        while (iter.hasNext()) {
            if (iter.next() instanceof UninstallFailureScreen) {
                return iter.nextIndex() - 1;
            }
        }
        return list.size();
    }

    @Override
    public boolean isBarrier(Bean bean, Bean otherBean) {
        return otherBean instanceof UninstallSuccessScreen || otherBean instanceof UninstallFailureScreen;
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        List<BeanConfig> components;
        components = new ArrayList<>();

        // Only the progress component is returned, so any other components in existingComponents
        // are dropped.
        components.add(createProgressComponent(projectConfig, existingComponents));
        return components;
    }

    private BeanConfig createProgressComponent(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        // The initial status message is set whether the component was found in existingComponents
        // or newly created, replacing any earlier value.
        ProgressComponent component = FormComponentsInitializer.findOrCreateFormComponent(existingComponents, ProgressComponent.class);
        component.setInitialStatusMessage("${i18n:UninstallerPreparing}");
        return new FormComponentConfig(projectConfig, component);
    }
}
