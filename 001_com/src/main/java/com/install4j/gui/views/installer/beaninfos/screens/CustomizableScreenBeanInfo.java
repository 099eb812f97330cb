/*
 * Base class for the customizable screens. Each constructor calls the ScreenBeanInfo constructor
 * and then registers the title, an optional subtitle and optional info text through
 * CustomizableScreenUtil. Subclasses choose the optional parts through hasInfoText and
 * isSubTitleHidden. validateBean reuses the same subtitle flag, so only registered properties are
 * required.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beans.Bean;

public abstract class CustomizableScreenBeanInfo extends ScreenBeanInfo implements BeanValidator {
    public CustomizableScreenBeanInfo(String shortDescription, String longDescription, String category, boolean higherOrderBean,
                                         boolean hiddenInGUI, Integer sortKey, Class beanClass, Class associatedAction) {
        super(shortDescription, longDescription, category, higherOrderBean, hiddenInGUI, sortKey, beanClass, associatedAction);
        // Runs inside the base constructor, so subclass overrides of hasInfoText and
        // isSubTitleHidden are called before the subclass constructor body and must not rely on
        // its instance fields.
        initScreenBean();
    }

    public CustomizableScreenBeanInfo(String shortDescription, String longDescription, String category, boolean higherOrderBean,
                            boolean hiddenInGUI, Integer sortKey, Class beanClass) {
        super(shortDescription, longDescription, category, higherOrderBean, hiddenInGUI, sortKey, beanClass);
        initScreenBean();
    }

    protected abstract boolean hasInfoText();

    private void initScreenBean() {
        CustomizableScreenUtil.initBean(this, hasInfoText(), isSubTitleHidden());
    }

    protected boolean isSubTitleHidden() {
        return false;
    }


    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        CustomizableScreenUtil.validateProperties(this, bean, isSubTitleHidden());
    }


}
