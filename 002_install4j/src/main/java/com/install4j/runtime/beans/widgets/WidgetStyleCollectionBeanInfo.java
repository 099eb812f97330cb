/*
 * Describes the top-level widget style collection as eleven nested properties, one for each widget
 * kind, and names a category for each. The Defaults category holds fonts and colors shared by
 * several widgets, and the per-widget categories can override them. The constructor adds all
 * nested descriptors and then sets the category order so that Defaults comes first and every other
 * category follows it.
 */
package com.install4j.runtime.beans.widgets;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class WidgetStyleCollectionBeanInfo extends Install4JBeanInfo {

    /**
     * Used both as the category of the defaults nested property and in the sort order. The
     * collection description and the defaults notice in WidgetStyleBeanInfo spell "Defaults"
     * literally, so all of them must change together.
     */
    @HtmlText
    public static final String CATEGORY_DEFAULTS = "Defaults";

    /**
     * Keys of the nested styles on WidgetStyleCollection; each one is used by exactly one
     * descriptor in the constructor.
     */
    public static final String PROPERTY_BUTTON_WIDGET_STYLE = "buttonWidgetStyle";
    public static final String PROPERTY_DEFAULTS_WIDGET_STYLE = "defaultsWidgetStyle";
    public static final String PROPERTY_TEXT_COMPONENT_WIDGET_STYLE = "textComponentWidgetStyle";
    public static final String PROPERTY_COMBO_BOX_WIDGET_STYLE = "comboBoxWidgetStyle";
    public static final String PROPERTY_HYPERLINK_WIDGET_STYLE = "hyperlinkWidgetStyle";
    public static final String PROPERTY_LABEL_WIDGET_STYLE = "labelWidgetStyle";
    public static final String PROPERTY_TOGGLE_BUTTON_WIDGET_STYLE = "toggleButtonWidgetStyle";
    public static final String PROPERTY_LIST_WIDGET_STYLE = "listWidgetStyle";
    public static final String PROPERTY_SLIDER_WIDGET_STYLE = "sliderWidgetStyle";
    public static final String PROPERTY_PROGRESS_BAR_WIDGET_STYLE = "progressBarWidgetStyle";
    public static final String PROPERTY_WINDOW_WIDGET_STYLE = "windowWidgetStyle";

    public WidgetStyleCollectionBeanInfo() {
        // Starts with a plain sentence followed by an HTML paragraph; the quoted "Defaults" in it
        // must match CATEGORY_DEFAULTS.
        super("Widget style", "A widget style can be selected for a screen style or for individual form components.\n" +
                "<p>\n" +
                "For fonts and colors that are shared among multiple widgets, use the settings in the \"Defaults\" category,\n" +
                "then override them for specific widget types if needed.\n" +
                "</p>", null, true, false, null, WidgetStyleCollection.class);

        // The second argument is the category heading, so each widget kind gets its own group and
        // the shared settings go under Defaults.
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_DEFAULTS_WIDGET_STYLE, CATEGORY_DEFAULTS, getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_BUTTON_WIDGET_STYLE, "Buttons", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_TEXT_COMPONENT_WIDGET_STYLE, "Text Components", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_COMBO_BOX_WIDGET_STYLE, "Drop-Down Lists and Combo Boxes", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_HYPERLINK_WIDGET_STYLE, "Hyperlinks", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_LABEL_WIDGET_STYLE, "Labels", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_TOGGLE_BUTTON_WIDGET_STYLE, "Toggle Buttons", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_LIST_WIDGET_STYLE, "Lists and Trees", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_SLIDER_WIDGET_STYLE, "Sliders", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_PROGRESS_BAR_WIDGET_STYLE, "Progress Bars", getBeanClass()));
        addPropertyDescriptor(Install4JPropertyDescriptor.createNested(PROPERTY_WINDOW_WIDGET_STYLE, "Frames and Dialogs", getBeanClass()));
        // Only Defaults is ranked explicitly; the flag on the next line places every other
        // category, such as Buttons or Sliders, after it.
        setCategorySortOrder(new String[]{CATEGORY_DEFAULTS});
        setCategorySortOrderOtherAtBottom(true);
    }
}
