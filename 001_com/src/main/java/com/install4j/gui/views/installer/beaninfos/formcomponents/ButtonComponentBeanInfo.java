/*
 * Describes a button form component with an optional leading label. The constructor adds text,
 * icon and action script descriptors, all grouped under the "Button" category. The script
 * descriptor also gets an "action" code gallery tag. Validation requires at least one of text or
 * icon, and always requires the script.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.ButtonComponent;

public class ButtonComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    /**
     * Bean class held in a constant and passed to the parent constructor.
     */
    private static final Class BUTTON_COMPONENT_CLASS = ButtonComponent.class;

    private static final String BUTTON_TEXT_PROPERTY = "buttonText";
    private static final String BUTTON_ICON_FILE_PROPERTY = "buttonIconFile";
    private static final String ACTION_SCRIPT_PROPERTY = "actionScript";

    public ButtonComponentBeanInfo() {
        super("Button", "A standard button with an optional leading label. When the user clicks on the button, an action script is executed.",
                "Action components", null, BUTTON_COMPONENT_CLASS);

        addPropertyDescriptor(applyButtonCategory(Install4JPropertyDescriptor.create(BUTTON_TEXT_PROPERTY, getBeanClass(),
                "Button text", "The text that is displayed on the button. " +
                "Can be empty if the button icon is set.")));
        // The icon chooser is limited to files and filtered by the image extensions from
        // BeanInfoUtil.
        addPropertyDescriptor(applyButtonCategory(FilePropertyDescriptor.create(BUTTON_ICON_FILE_PROPERTY, getBeanClass(),
                "Button icon", "The icon displayed on the button. Can be empty if the button text is set.", FileSelectionMode.FILES_ONLY,
                BeanInfoUtil.IMAGE_EXTENSIONS, "Image files")));
        // Built into a local variable rather than inline, so its gallery tags can be set before it
        // is categorized and added. The script takes only the form environment and returns void.
        ScriptPropertyDescriptor scriptPropertyDescriptor = ScriptPropertyDescriptor.create(ACTION_SCRIPT_PROPERTY, getBeanClass(),
                "Action script", "The script that is executed when the button is clicked by the user. The return type is <tt>void</tt>.",
                void.class, new ScriptParameter[]{
                new ScriptParameter("formEnvironment", FormEnvironment.class),
                }
        );
        scriptPropertyDescriptor.setCodeGalleryTags(new String[]{"action"});
        addPropertyDescriptor(applyButtonCategory(scriptPropertyDescriptor));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Fails only when both are empty. For example, text "OK" with no icon passes on to the
        // script check.
        if (isEmpty(BUTTON_TEXT_PROPERTY, bean) && isEmpty(BUTTON_ICON_FILE_PROPERTY, bean))
            throw new BeanValidationException("Please enter either a button text or a button icon.");
        // Runs only after the text-or-icon check has passed.
        checkNotEmpty(ACTION_SCRIPT_PROPERTY, bean);
    }

    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    /**
     * Mutates the descriptor's category and returns the same instance, so it can wrap each factory
     * call inline.
     */
    private Install4JPropertyDescriptor applyButtonCategory(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Button");
        return propertyDescriptor;
    }
}
