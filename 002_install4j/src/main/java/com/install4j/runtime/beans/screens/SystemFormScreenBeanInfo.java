/*
 * Base class for screens built from form components. It implements both initializer interfaces, so
 * the SystemScreenBeanInfo constructor registers every subclass as its own form component and
 * action initializer. The two constructors pass their arguments straight through. Default actions
 * are none, and subclasses provide the form components.
 */
package com.install4j.runtime.beans.screens;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.screens.Screen;
import com.install4j.config.beans.ActionsInitializer;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.ProjectConfig;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class SystemFormScreenBeanInfo extends SystemScreenBeanInfo implements ActionsInitializer, FormComponentsInitializer {
    protected SystemFormScreenBeanInfo(String name, @HtmlText String description, String category, boolean enableDisableable, boolean visibilityChangeable, Integer defaultSortKey, Class<? extends Screen> screenClass, Class beanClass) {
        super(name, description, category, enableDisableable, visibilityChangeable, defaultSortKey, screenClass, beanClass);
    }

    protected SystemFormScreenBeanInfo(String name, @HtmlText String description, String category, boolean enableDisableable, boolean visibilityChangeable, Integer defaultSortKey, Class<? extends Screen> screenClass) {
        super(name, description, category, enableDisableable, visibilityChangeable, defaultSortKey, screenClass);
    }

    @NotNull
    @Override
    public List<BeanConfig> createActionConfigs(ProjectConfig projectConfig, List<BeanConfig> existingActions) {
        // Returning an empty list means that a form screen of this kind is created with no default
        // actions.
        return Collections.emptyList();
    }

}
