/*
 * Describes the list widget style: inherited font, foreground and background colors, plus four
 * colors for selected items, split by focused and unfocused list. It overrides
 * hasDisabledBackgroundColor to return false, so the superclass constructor skips the disabled
 * background descriptor; the disabled foreground color is still added. getComponentName supplies
 * "list".
 */
package com.install4j.runtime.beans.widgets;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ListWidgetStyleBeanInfo extends AbstractBackgroundWidgetStyleBeanInfo {
    public ListWidgetStyleBeanInfo() {
        super(ListWidgetStyle.class);

        // These four property names are string literals rather than constants, so any other code
        // that refers to them must repeat the exact same strings.
        addPropertyDescriptor(Install4JPropertyDescriptor.create("selectionBackgroundColor", getBeanClass(), "Selection background color",
                "The background color of selected list items. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("selectionForegroundColor", getBeanClass(), "Selection foreground color",
                "The foreground color of selected list items. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("selectionInactiveBackgroundColor", getBeanClass(), "Inactive selection background color",
                "The background color of selected list items when the list is not focused. " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create("selectionInactiveForegroundColor", getBeanClass(), "Inactive selection foreground color",
                "The foreground color of selected list items when the list is not focused " +
                        "Select \"None\" in the drop-down or enter the empty string to use the default color."));
    }

    /**
     * Consulted inside the AbstractBackgroundWidgetStyleBeanInfo constructor, before this class's
     * constructor body runs. Returning false there means disabledBackgroundColor is never
     * registered for lists.
     */
    @Override
    protected boolean hasDisabledBackgroundColor() {
        return false;
    }

    @NotNull
    @Override
    protected String getComponentName() {
        return "list";
    }
}
