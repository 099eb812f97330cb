/*
 * Declares the "Empty form" template, which returns no form components. By overriding
 * hasTemplateIcon it falls back to the superclass icons instead of the shared form template icon.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.runtime.beans.BeanInfo;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class EmptyFormScreenBeanInfo extends FormTemplateBeanInfo {
    
    public EmptyFormScreenBeanInfo() {
        // The null category and sort key -1 go straight to FormTemplateBeanInfo, instead of the
        // "Form templates" default.
        super("Empty form ", getGenericDescription("An empty form"), null, -1, EmptyFormScreen.class);
    }
    
    @NotNull
    @Override
    public List<BeanConfig> createFormComponentConfigs(ProjectConfig projectConfig, List<BeanConfig> existingConfigs) {
        return Collections.emptyList();
    }

    @Override
    protected boolean hasTemplateIcon() {
        return false;
    }
}
