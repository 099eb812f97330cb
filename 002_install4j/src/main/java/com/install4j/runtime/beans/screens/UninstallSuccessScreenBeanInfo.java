/*
 * Describes the screen shown after a successful uninstallation. It quits after showing and uses
 * the banner style by default. A new success screen is inserted right after the first failure
 * screen. Its default form puts a success message label ahead of any existing components, which
 * are kept in their order.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.ProjectConfig;
import com.install4j.runtime.beans.BeanInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class UninstallSuccessScreenBeanInfo extends SystemFormScreenBeanInfo implements SequenceValidator {

    private static final Class<UninstallSuccessScreen> BEAN_CLASS = UninstallSuccessScreen.class;

    public UninstallSuccessScreenBeanInfo() {
        super("Uninstallation success", "The screen that is displayed if the uninstallation was " +
                "completed successfully.", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS, null);
        // Quitting after this screen is the default, since nothing more follows a successful
        // uninstallation.
        setDefaultQuitAfterScreen(true);
        setDefaultStyleName(STYLE_NAME_BANNER);
    }

    @Override
    public int getInsertIndex(Bean bean, List list) {
        ListIterator iter = list.listIterator();
        while (iter.hasNext()) {
            if (iter.next() instanceof UninstallFailureScreen) {
                return iter.nextIndex();
            }
        }
        return list.size();
    }

    @Override
    public boolean isBarrier(Bean bean, Bean otherBean) {
        return otherBean instanceof UninstallationScreen || otherBean instanceof UninstallFailureScreen;
    }

    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingComponents) {
        List<BeanConfig> components = new ArrayList<>();

        // The success message label always comes first, ahead of any kept components.
        components.add(FormComponentsInitializer.createFormVariableLabelComponent("successMessage", false, true, projectConfig));

        // A null list is treated as empty, so the result then holds only the label.
        if (existingComponents != null) {
            components.addAll(existingComponents);
        }

        return components;
    }
}
