/*
 * Describes the single-label form component to the bean framework. As a BeanValidator it rejects a
 * label whose text and icon file are both empty, and it reports that error against the text
 * property.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.LabelComponent;

public class LabelComponentBeanInfo extends AbstractLabelComponentBeanInfo implements BeanValidator {
    public LabelComponentBeanInfo() {
        super("Label", "A single label.", "Labels and spacers", null, componentClass);
    }

    private static final Class componentClass = LabelComponent.class;

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Either property alone is enough. The check fails only when isEmpty is true for both the
        // text and the icon file.
        if(isEmpty("labelText", bean) && isEmpty("labelIconFile", bean))
            throw new BeanValidationException("Text and icon cannot both be empty.", "labelText");
    }

}
