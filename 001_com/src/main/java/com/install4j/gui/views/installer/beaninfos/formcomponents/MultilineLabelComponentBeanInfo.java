/*
 * Registers the plain multi-line label with three properties: text, font color and font. The
 * private labelCategory helper files all three under Label. Validation requires only the text.
 * Color and font may stay empty, and their descriptions say the defaults are then used.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.MultilineLabelComponent;

public class MultilineLabelComponentBeanInfo extends FormComponentBeanInfo implements BeanValidator {

    public MultilineLabelComponentBeanInfo() {
        super("Multi-line label", "A multi-line label that wraps text as needed.", "Labels and spacers", null, componentClass);
        // The text property gets the extra "multiline" argument. Color and font use the
        // four-argument create without one.
        addPropertyDescriptor(labelCategory(Install4JPropertyDescriptor.create(labelTextPropertyName, getBeanClass(), "Text", "The text of the label.", "multiline")));
        addPropertyDescriptor(labelCategory(Install4JPropertyDescriptor.create(labelColorPropertyName, getBeanClass(), "Font color", "The color of the label font. If empty, the default color will be used.")));
        // As the description states, the font name "dialog" with size 0 means the default label
        // font at its default size.
        addPropertyDescriptor(labelCategory(Install4JPropertyDescriptor.create(labelFontPropertyName, getBeanClass(), "Font", "The font of the label. If empty, the default font is used. Use the font name \"dialog\" for the default label font and a \"0\" size value for the default size.")));
    }

    private static final Class componentClass = MultilineLabelComponent.class;
    private static final String labelTextPropertyName = "labelText";
    private static final String labelColorPropertyName = "labelColor";
    private static final String labelFontPropertyName = "labelFont";

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Color and font are left unchecked because an empty value for either is allowed.
        checkNotEmpty(labelTextPropertyName, bean);
    }

    /**
     * Returns the same descriptor it was given, so the category can be set inline inside
     * addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor labelCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Label");
        return pd;
    }
}
