/*
 * Declares a form template whose default screen style is Banner and whose form starts with an
 * exported header label.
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
public class BannerFormScreenBeanInfo extends FormTemplateBeanInfo {
    private static final Class<BannerFormScreen> BEAN_CLASS = BannerFormScreen.class;

    public BannerFormScreenBeanInfo() {
        // The raw Class cast hands BannerFormScreen to the superclass constructor without a
        // generic type check.
        super(
                "Banner with header at the top",
                "A form that has \"Banner\" as the default screen style and a configurable header label at the top.",
                (Class) BEAN_CLASS);
        setDefaultStyleName("Banner");
    }


    @Override
    public @NotNull List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> inProjectComponents) {
        List<BeanConfig> result = new ArrayList<>();
        // The header is built before the first list element is removed, so the initializer still
        // sees the original list.
        var headerLabelComponent = FormComponentsInitializer.createExportedHeaderLabelComponent(projectConfig, inProjectComponents);
        result.add(headerLabelComponent);

        if (inProjectComponents != null) {
            // the first existing component is taken as the header label and replaced by the one created above
            if (!inProjectComponents.isEmpty()) {
                // This also changes the caller's list; for [A, B, C] the result is [header, B, C].
                inProjectComponents.removeFirst();
            }

            result.addAll(inProjectComponents);
        }
        return result;
    }
}
