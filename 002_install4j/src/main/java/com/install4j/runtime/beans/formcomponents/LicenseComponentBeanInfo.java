/*
 * Describes the license agreement form component on top of the shared HTML display base, passing
 * "license" as the third constructor argument. It adds three properties in the HTML display
 * category: whether acceptance starts selected, whether the user must scroll to the bottom first,
 * and the axis of the accept radio buttons.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class LicenseComponentBeanInfo extends AbstractHtmlDisplayFormComponentBeanInfo {
    /**
     * Public names of the three bean properties registered below, so other code can refer to them
     * by the same strings.
     */
    public final static String PROPERTY_ACCEPT_INITIALLY_SELECTED = "acceptInitiallySelected";
    public final static String PROPERTY_READ_ALL_REQUIRED = "readAllRequired";
    public final static String PROPERTY_RADIO_BUTTONS_AXIS_TYPE = "radioButtonsAxisType";

    public LicenseComponentBeanInfo() {
        super("License agreement", "A form component that displays a license agreement to the user, either plain text or HTML. The license agreement must be accepted before the next screen can be shown.",
                "license", LicenseComponent.class);

        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_ACCEPT_INITIALLY_SELECTED, getBeanClass(), "Initially accepted",
                "If selected, the \"Accept\" radio button is initially selected.")));
        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_READ_ALL_REQUIRED, getBeanClass(), "User must scroll to bottom",
                "If selected, the user can only accept the license if the text area with the license text has been previously "+
                        "scrolled to the bottom. Has no effect if the \"Initially selected\" property is selected.")));

        // Added after the two acceptance options, so it is registered last in the HTML display
        // category.
        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_RADIO_BUTTONS_AXIS_TYPE, getBeanClass(), "Radio buttons axis",
                "The axis along which the radio buttons for accepting the license agreement are layouted.")));
    }
}
