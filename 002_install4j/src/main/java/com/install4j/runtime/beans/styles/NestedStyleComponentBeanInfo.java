/*
 * Describes the form component that embeds another screen style by its id, and checks that id
 * against the current project. The bean config is stored by setBeanConfig, and validateBean reads
 * the project's style list through it. The setter must therefore run before validation, or the
 * lookup fails on a null field.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.formcomponents.SystemFormComponentBeanInfo;

@BeanInfo
public class NestedStyleComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator, BeanConfigAware {
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("nested_style.svg");

    public static final String PROPERTY_STYLE_ID = "styleId";
    public static final String DISPLAY_NAME = "Nested screen style";

    /**
     * Stored by setBeanConfig and read only in validateBean, to reach the project's styles.
     */
    private BeanConfig beanConfig;

    public NestedStyleComponentBeanInfo() {
        super(DISPLAY_NAME, "Insert another screen style that is defined in this project. "
                + "Both top-level screen styles and non-top-level screen styles can be nested.", null, null, NestedStyleComponent.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_STYLE_ID, getBeanClass(), "Screen Style",
                "The screen style that should be nested.", "style"));
        setIcons(ICON);
    }

    @Override
    public void setBeanConfig(BeanConfig beanConfig) {
        this.beanConfig = beanConfig;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Requires a non-empty style id before any lookup is attempted, reporting against the
        // styleId property.
        checkNotEmpty(PROPERTY_STYLE_ID, bean);
        String styleId = ((NestedStyleComponent) bean).getStyleId();
        // A non-empty id can still name a style that has since been removed from the project. A
        // null result from getStyle is turned into a validation error tied to the styleId
        // property.
        if (((ProjectConfig) beanConfig.getProjectConfig()).getStyles().getStyle(styleId) == null) {
            throw new BeanValidationException("The selected screen style does not exist anymore", PROPERTY_STYLE_ID);
        }
    }

}
