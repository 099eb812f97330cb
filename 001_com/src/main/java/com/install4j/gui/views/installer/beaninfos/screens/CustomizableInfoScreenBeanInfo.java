/*
 * Describes the customizable display text screen on top of InfoScreenBeanInfo. It adds title,
 * subtitle and info text descriptors through CustomizableScreenUtil and requires a non-empty title
 * and subtitle on validation.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.screens.CustomizableInfoScreen;

public class CustomizableInfoScreenBeanInfo extends InfoScreenBeanInfo implements BeanValidator {

    public CustomizableInfoScreenBeanInfo() {
        super("Display text", "A screen that displays text to the user, either plain text or HTML. All displayed messages are configurable.",
                "Customizable screens", null, screenClass);
        CustomizableScreenUtil.initBean(this, true, false);
    }

    @Override
    protected String getScreenKey() {
        return "text";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The false flag matches initBean, so the registered subtitle is also required.
        CustomizableScreenUtil.validateProperties(this, bean, false);
    }

    private static final Class screenClass = CustomizableInfoScreen.class;
}
