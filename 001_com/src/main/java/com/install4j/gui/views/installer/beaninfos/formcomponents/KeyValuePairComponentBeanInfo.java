/*
 * Describes the key value pair label form component, a key label aligned with the form's leading
 * labels and a value label filling the remaining width. The leading label base provides the key
 * label, titled with the "Key" prefix; the constructor adds a second label descriptor set for the
 * value with the "Value" prefix. validateBean checks only the value label.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.KeyValuePairComponent;

public class KeyValuePairComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final String valueLabelTextProperty = "valueLabelText";
    private static final String valueLabelIconFileProperty = "valueLabelIconFile";
    private static final String valueIconTextGapProperty = "valueIconTextGap";
    private static final String valueLabelColorProperty = "valueLabelColor";
    private static final String valueLabelFontProperty = "valueLabelFont";

    private static final Class beanClass = KeyValuePairComponent.class;

    public KeyValuePairComponentBeanInfo() {
        super("Key value pair label", "A pair of labels. The first ('key') label aligns with other leading labels " +
                "on the form, the second ('value') label consumes the remaining horizontal space,",
                "Labels and spacers", null, beanClass);

        // Registers text, icon file, icon-text gap, color and font descriptors for the value
        // label, using the property names declared above.
        addLabelDescriptors("Value", valueLabelTextProperty, valueLabelIconFileProperty, valueIconTextGapProperty,
                valueLabelColorProperty, valueLabelFontProperty);
    }

    /**
     * Overrides the leading label prefix so the inherited label properties read as the key label.
     */
    @Override
    protected String getLabelPrefix() {
        return "Key";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Passes if either the text or the icon is set; only when both are empty does it fail, and
        // the error is attached to the text property.
        if (isEmpty(valueLabelTextProperty, bean) && isEmpty(valueLabelIconFileProperty, bean)) {
            throw new BeanValidationException("Text and icon cannot both be empty.", valueLabelTextProperty);
        }
    }
}
