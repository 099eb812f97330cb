/*
 * Describes the combo box widget style. It adds editable and popup background colors to the
 * inherited font, foreground, background and focus background properties. getComponentName
 * supplies "combo box" to the inherited descriptions, for example "The background color of the
 * combo box when it is focused."
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ComboBoxWidgetStyleBeanInfo extends AbstractFocusedBackgroundWidgetStyleBeanInfo {
    public static final String PROPERTY_EDITABLE_BACKGROUND_COLOR = "editableBackgroundColor";
    public static final String PROPERTY_POPUP_BACKGROUND_COLOR = "popupBackgroundColor";

    public ComboBoxWidgetStyleBeanInfo() {
        super(ComboBoxWidgetStyle.class);

        // Both descriptors added in this class use fixed wording, without the getDefaultsNotice()
        // suffix that the inherited ones append.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_EDITABLE_BACKGROUND_COLOR, getBeanClass(), "Editable background color",
                "The background color of an editable combo box." +
                        "<p>This property is not applicable to drop-down list components.</p> "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_POPUP_BACKGROUND_COLOR, getBeanClass(), "Popup background color",
                "The background color of the popup. "
                        + "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }

    @NotNull
    @Override
    protected String getComponentName() {
        return "combo box";
    }
}
