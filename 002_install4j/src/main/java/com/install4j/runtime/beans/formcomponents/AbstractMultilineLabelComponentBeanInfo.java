/*
 * Describes label-only form components and validates that their label text is set. A subclass can
 * relax that rule by overriding isLabelTextRequired. The constructor adds no properties itself;
 * subclasses call addCommonProperties to register the label properties.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.formcomponents.AbstractLabelComponentBeanInfo;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class AbstractMultilineLabelComponentBeanInfo extends AbstractLabelComponentBeanInfo implements BeanValidator {

    public AbstractMultilineLabelComponentBeanInfo(String name, @HtmlText String shortDescription, String propertyCategory, Integer ordinal, Class<? extends AbstractLabelComponent> beanClass) {
        super(name, shortDescription, propertyCategory, ordinal, beanClass);
    }

    /**
     * The constructor does not call this method, so a subclass that wants the label and
     * widget-style properties must call it itself.
     */
    protected void addCommonProperties() {
        addLabelProperties("", null, "labelWidgetStyleId", "labelWidgetStyle", true);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        if (isLabelTextRequired(bean)) {
            checkNotEmpty("labelText", bean);
        }
    }

    /**
     * Returns true by default. Overriding it to return false skips the non-empty labelText check
     * in validateBean.
     */
    protected boolean isLabelTextRequired(Bean bean) {
        return true;
    }

    protected Install4JPropertyDescriptor categoryLabel(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Label");
        return pd;
    }
}
