/*
 * Describes a pair of labels. The inherited leading-label properties serve as the key label, and
 * the constructor adds a second full set of label properties for the value label under the "Value"
 * category prefix. The key side gets its own "Key" prefix by overriding getLabelCategoryPrefix.
 * Validation requires the value label to have text, an icon, or both.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class KeyValuePairComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_VALUE_LABEL_TEXT = "valueLabelText";

    private static final String PROPERTY_VALUE_LABEL_ICON_FILE = "valueLabelIconFile";

    private static final String PROPERTY_VALUE_LABEL_WIDGET_STYLE_ID = "valueLabelWidgetStyleId";

    private static final String PROPERTY_VALUE_LABEL_WIDGET_STYLE = "valueLabelWidgetStyle";

    private static final Class<KeyValuePairComponent> BEAN_CLASS = KeyValuePairComponent.class;
    private static final String VALUE_CATEGORY_PREFIX = "Value";

    public KeyValuePairComponentBeanInfo() {
        super("Key value pair label", "A pair of labels. The first ('key') label aligns with other leading labels on the form, the second ('value') label consumes the remaining horizontal space,",
                "Labels and spacers", null, BEAN_CLASS);

        // Passes this class's own value property names, so the shared label helper creates the
        // text, icon and widget style descriptors for the value label rather than for the key
        // label.
        addLabelProperties(VALUE_CATEGORY_PREFIX, PROPERTY_VALUE_LABEL_TEXT, PROPERTY_VALUE_LABEL_ICON_FILE, PROPERTY_VALUE_LABEL_WIDGET_STYLE_ID,
                PROPERTY_VALUE_LABEL_WIDGET_STYLE);
        addValueLabelProperties(VALUE_CATEGORY_PREFIX);
    }

    /**
     * Gives the inherited key-label properties the "Key" category prefix, which sets them apart
     * from the "Value" ones.
     */
    @Override
    protected String getLabelCategoryPrefix() {
        return "Key";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Fails only when both are empty: text "Version" with no icon passes, and an icon with no
        // text also passes. The error is attached to the value text property.
        if (isEmpty(PROPERTY_VALUE_LABEL_TEXT, bean) && isEmpty(PROPERTY_VALUE_LABEL_ICON_FILE, bean)) {
            throw new BeanValidationException("Text and icon cannot both be empty.", PROPERTY_VALUE_LABEL_TEXT);
        }
    }
}
