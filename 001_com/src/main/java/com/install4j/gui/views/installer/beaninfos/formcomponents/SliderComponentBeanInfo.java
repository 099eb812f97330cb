/*
 * Describes the slider form component to the install4j bean framework: a display name, a help
 * text, a group and the runtime SliderComponent class. The constructor hands these to the
 * leading-label base class, then adds the variable descriptor and six slider properties, each
 * filed under the "Slider" category. Validation is limited to the variable setting.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.SliderComponent;

public class SliderComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    /**
     * Held in a static field so the constructor can pass it to super(...) before any instance
     * state exists.
     */
    private static final Class sliderClass = SliderComponent.class;

    private static final String minValuePropertyName = "minValue";
    private static final String maxValuePropertyName = "maxValue";
    private static final String initialValuePropertyName = "initialValue";
    private static final String majorTickSpacingPropertyName = "majorTickSpacing";
    private static final String minorTickSpacingPropertyName = "minorTickSpacing";
    private static final String snapToTicksPropertyName = "snapToTicks";

    public SliderComponentBeanInfo() {
        super("Slider", "A slider with an optional leading label. The user input (a <tt>java.lang.Integer</tt>) is saved to a variable.", "Sliders and spinners", null, sliderClass);

        // Integer.class is passed as the value type, which matches the help text saying the input
        // is saved as a java.lang.Integer.
        FormComponentUtil.addVariableDescriptor(this, Integer.class);

        // getBeanClass() is called only after super(...) has received sliderClass, and each
        // created descriptor is wrapped by categorizeSlider before it is registered.
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(minValuePropertyName, getBeanClass(), "Minimum value", "The minimum value on the left side of the slider.")));
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(maxValuePropertyName, getBeanClass(), "Maximum value", "The maximum value on the right side of the slider.")));
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(initialValuePropertyName, getBeanClass(), "Initial value", "The initial value of the slider.")));
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(majorTickSpacingPropertyName, getBeanClass(), "Major tick spacing", "The spacing between major ticks expressed as a value.")));
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(minorTickSpacingPropertyName, getBeanClass(), "Minor tick spacing", "The spacing between minor ticks expressed as a value.")));
        addPropertyDescriptor(categorizeSlider(Install4JPropertyDescriptor.create(snapToTicksPropertyName, getBeanClass(), "Snap to ticks", "If set, the user selection is snapped to the closest tick value.")));
    }

    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    /**
     * Sets the category on the same descriptor and returns it, so it can wrap
     * Install4JPropertyDescriptor.create(...) inline inside addPropertyDescriptor.
     */
    protected Install4JPropertyDescriptor categorizeSlider(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Slider");
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the variable setting is checked here. Any BeanValidationException from
        // FormComponentUtil propagates unchanged to the caller.
        FormComponentUtil.validateVariable(bean, this);
    }
}
