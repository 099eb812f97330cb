/*
 * Base bean info for widget styles. It holds the shared insets key and the color notice that
 * subclasses append to color descriptions, and it builds an inner-margin property whose text
 * depends on a component name that subclasses override. The constructor registers the style class
 * with an empty name and description.
 */
package com.install4j.runtime.beans.widgets;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

import org.jetbrains.annotations.NotNull;

public class WidgetStyleBeanInfo extends Install4JBeanInfo {

    public static final String PROPERTY_INSETS = "insets";
    /**
     * The leading space lets this be appended right after a description's closing period.
     */
    protected static final String COLOR_DEFAULT_NOTICE = " Select \"None\" in the drop-down or enter the empty string to use the default color.";

    protected WidgetStyleBeanInfo(Class<? extends WidgetStyle> widgetStyleClass) {
        super("", "", null, true, false, null, (Class) widgetStyleClass);
    }

    /**
     * Not called here; subclasses that want insets call it. With the base name the text reads "The
     * inner margin of the component.", and a value such as "5;10;5;10" means top 5, left 10,
     * bottom 5, right 10.
     */
    protected void addInsetsProperty() {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INSETS, getBeanClass(), "Inner margin", "The inner margin of the " + getComponentName() + ". The format is top;left;bottom;right, use the drop-down button at the right side to show the insets editor.", "widgetStyle"));
    }

    @NotNull
    protected String getComponentName() {
        return "component";
    }

    @HtmlText
    protected String getDefaultsNotice() {
        // Names the category by literal text, so it must be kept in step with
        // WidgetStyleCollectionBeanInfo.CATEGORY_DEFAULTS if that value changes.
        return "<p>If this value is not set, the fallback value from the \"Defaults\" category is used.</p>";
    }
}
