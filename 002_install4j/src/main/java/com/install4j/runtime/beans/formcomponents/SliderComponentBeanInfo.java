/*
 * Describes the slider form component. The constructor registers an Integer-typed variable
 * descriptor and six slider settings: minimum, maximum, initial value, the two tick spacings and
 * snapping. Each of these is tagged with the Slider category through categorySlider, and the
 * widget style properties are filed under that same category. validateBean adds only the variable
 * check after the superclass checks.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class SliderComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    private static final Class<SliderComponent> BEAN_CLASS = SliderComponent.class;

    private static final String PROPERTY_MIN_VALUE = "minValue";
    private static final String PROPERTY_MAX_VALUE = "maxValue";
    private static final String PROPERTY_INITIAL_VALUE = "initialValue";
    private static final String PROPERTY_MAJOR_TICK_SPACING = "majorTickSpacing";
    private static final String PROPERTY_MINOR_TICK_SPACING = "minorTickSpacing";
    private static final String PROPERTY_SNAP_TO_TICKS = "snapToTicks";

    /**
     * Public constant shared by categorySlider and the widget style call, so every slider setting
     * ends up in one category.
     */
    public static final String CATEGORY_SLIDER = "Slider";


    public SliderComponentBeanInfo() {
        super("Slider", "A slider with an optional leading label. The user input (a <tt>java.lang.Integer</tt>) is saved to a variable.", "Sliders and spinners", null, BEAN_CLASS);

        // Integer.class matches the description, which states that the stored user input is a
        // java.lang.Integer.
        FormComponentUtil.addVariableDescriptor(this, Integer.class);
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_MIN_VALUE, getBeanClass(), "Minimum value", "The minimum value on the left side of the slider.")));
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_MAX_VALUE, getBeanClass(), "Maximum value", "The maximum value on the right side of the slider.")));
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_VALUE, getBeanClass(), "Initial value", "The initial value of the slider.")));
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_MAJOR_TICK_SPACING, getBeanClass(), "Major tick spacing", "The spacing between major ticks expressed as a value.")));
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_MINOR_TICK_SPACING, getBeanClass(), "Minor tick spacing", "The spacing between minor ticks expressed as a value.")));
        addPropertyDescriptor(categorySlider(Install4JPropertyDescriptor.create(PROPERTY_SNAP_TO_TICKS, getBeanClass(), "Snap to ticks", "If set, the user selection is snapped to the closest tick value.")));
        BeanInfoUtil.addWidgetStyleProperties(this, "Slider widget style", CATEGORY_SLIDER);
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    /**
     * Protected so subclasses can file extra descriptors under the same category; it mutates the
     * argument and returns it for inline use.
     */
    protected Install4JPropertyDescriptor categorySlider(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(CATEGORY_SLIDER);
        return propertyDescriptor;
    }

    /**
     * Superclass checks run first; if they throw, the variable check is never reached.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
    }
}
