/*
 * Describes the control button form component, which moves the wizard to the next or previous
 * screen or cancels it. It registers the button-type property, wrapped by
 * CategoryUtil.categoryButton, and the shared button properties from FormComponentUtil. Validation
 * is delegated to the matching FormComponentUtil check. Through BeanInitializer, every newly
 * initialized component is set up as a Next button.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.context.ControlButtonType;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.CategoryUtil;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.formcomponents.SystemFormComponentBeanInfo;

@BeanInfo
public class StandardControlButtonComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanInitializer, BeanValidator {
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("control_component.svg");

    private static final String PROPERTY_CONTROL_BUTTON_TYPE = "controlButtonType";

    public StandardControlButtonComponentBeanInfo() {
        // The description is HTML, so the <p>, <ul>, <li> and <tt> tags are part of the text
        // passed to the superclass.
        super("Control button", "A control button that handles the user actions with respect to the screen flow. "
                + "This includes activating the next screen, activating the previous screen and cancelling the wizard." +
                "<p>The keyboard shortcuts for control buttons are</p>" +
                "<ul>" +
                "<li>Previous: <tt>Alt + Left Arrow</tt> / <tt>\u2303\u2325\u2190</tt> on macOS</li>" +
                "<li>Next: <tt>Alt + Right Arrow</tt> / <tt>\u2303\u2325\u2192</tt> on macOS</li>" +
                "<li>Cancel: Escape</li>" +
                "</ul>",
                null, null, StandardControlButtonComponent.class);

        addPropertyDescriptor(CategoryUtil.categoryButton(Install4JPropertyDescriptor.create(PROPERTY_CONTROL_BUTTON_TYPE,
                getBeanClass(), "Control button type", "Depending on the selected control button type, the appropriate action will be performed when the user activates the button.")));
        // Adds the properties that FormComponentUtil shares among button components. validateBean
        // checks them with the paired validateCommonButtonProperties call, so the two must stay in
        // step.
        FormComponentUtil.addCommonButtonProperties(this);

        setIcons(ICON);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        FormComponentUtil.validateCommonButtonProperties(bean, this);
    }

    @Override
    public void initializeBean(Bean bean) {
        StandardControlButtonComponent component = (StandardControlButtonComponent) bean;
        // The type and the label are set together so that a fresh component is consistent. The
        // text is the ${i18n:ButtonNext} variable rather than a literal string.
        component.setControlButtonType(ControlButtonType.NEXT);
        component.setButtonText("${i18n:ButtonNext}");
    }

}
