/*
 * Declares the additional confirmations screen in the standard screen group. Its default form is a
 * confirmation message label followed by any components already in the project.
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
public class AdditionalConfirmationsScreenBeanInfo extends SystemFormScreenBeanInfo {
    /**
     * Used both for the sort key lookup and as the bean class passed to super.
     */
    private static final Class<AdditionalConfirmationsScreen> BEAN_CLASS = AdditionalConfirmationsScreen.class;


    public AdditionalConfirmationsScreenBeanInfo() {
        super("Additional confirmations",
                "A screen that displays a list of confirmations as check boxes whose " +
                        "results can be used in condition expressions for actions. " +
                        "While other types of form components can be added to this screen, " +
                        "only check boxes and other simple elements are consistent with the displayed text. " +
                        "For arbitrary forms, use the \"Configurable form\" screen instead.",
                "Standard screens", false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
        onlyIfNotStreamlined();
    }

    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        // The confirmationMessage label always comes first, so two existing components give a list
        // of three with the label at index 0.
        result.add(FormComponentsInitializer.createFormVariableLabelComponent("confirmationMessage", true, true, projectConfig));
        // A null list yields only the label; otherwise the existing components are appended
        // unchanged and in order.
        if (inProjectComponents != null) {
            result.addAll(inProjectComponents);
        }
        return result;
    }
}
