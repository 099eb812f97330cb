/*
 * Describes the plain multi-line label form component. The constructor adds the text and
 * hide-if-blank properties plus the common and selectable-text properties. isLabelTextRequired
 * relaxes the inherited text requirement when the label is set to hide itself when blank.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class MultilineLabelComponentBeanInfo extends AbstractMultilineLabelComponentBeanInfo {

    private static final Class<MultilineLabelComponent> BEAN_CLASS = MultilineLabelComponent.class;

    private static final String PROPERTY_LABEL_TEXT = "labelText";
    public static final String PROPERTY_HIDE_IF_BLANK = "hideIfBlank";

    /**
     * One constant serves as both the text property's display name and the quoted name in the
     * hide-if-blank help. This keeps the two strings identical.
     */
    private static final String LABEL_TEXT_NAME = "Text";

    public MultilineLabelComponentBeanInfo() {
        super("Multi-line label", "A multi-line label that wraps text as needed.", "Labels and spacers", null, BEAN_CLASS);

        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_LABEL_TEXT, getBeanClass(), LABEL_TEXT_NAME,
                "The text of the label.", "multiline")));

        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_HIDE_IF_BLANK, getBeanClass(), "Hide if text is blank",
                "If the text is blank, hide the form component when the form is activated. In that case you can also leave the " +
                        "\"" + LABEL_TEXT_NAME + "\" property empty.", "multiline")));

        // addCommonProperties is inherited from the abstract multi-line label bean info.
        addCommonProperties();

        FormComponentUtil.addIsMakeTextSelectableProperty(this);
    }

    /**
     * Requires the text only when the superclass requires it and hideIfBlank is off. For example,
     * superclass true with hideIfBlank true gives false, so an empty text is allowed. The cast
     * throws ClassCastException for any bean that is not a MultilineLabelComponent.
     */
    protected boolean isLabelTextRequired(Bean bean) {
        return super.isLabelTextRequired(bean) && !((MultilineLabelComponent) bean).isHideIfBlank();
    }
}
