/*
 * Describes the plain label form component, which has a single label with an icon. It hooks into
 * the inherited label property setup: every run of addLabelProperties also adds the
 * empty-leading-label option and the value label properties under the same category prefix.
 * Validation requires the label to have text or an icon.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class LabelComponentBeanInfo extends AbstractLabelWithIconComponentBeanInfo implements BeanValidator {
    private final static String PROPERTY_EMPTY_LEADING_LABEL = "emptyLeadingLabel";

    private final static Class<LabelComponent> BEAN_CLASS = LabelComponent.class;

    public LabelComponentBeanInfo() {
        super("Label", "A single label. It is left-aligned with leading labels from other form components and extends beyond other leading labels.", "Labels and spacers", null, BEAN_CLASS);
    }

    /**
     * Overrides the base helper, so any call to it registers the inherited label descriptors first
     * and then the two additions with the same categoryPrefix.
     */
    @Override
    protected void addLabelProperties(String categoryPrefix, String textProperty, String iconFileProperty, String widgetStyleIdProperty, String widgetStyleProperty) {
        super.addLabelProperties(categoryPrefix, textProperty, iconFileProperty, widgetStyleIdProperty, widgetStyleProperty);
        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_EMPTY_LEADING_LABEL, getBeanClass(), "Add empty leading label",
                "If selected, the label will not be aligned at the very left, but it will start after the leading labels of other form components in the same vertical group."), categoryPrefix));

        addValueLabelProperties(categoryPrefix);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Uses literal property names, which must name the text and icon properties that the base
        // label setup registers for this component. If both are empty, the error is attached to
        // labelText.
        if (isEmpty("labelText", bean) && isEmpty("labelIconFile", bean)) {
            throw new BeanValidationException("Text and icon cannot both be empty.", "labelText");
        }
    }
}
