package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.formcomponents.AbstractLabelComponentBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

/**
 * Base bean info for components with a label that can show an icon. The constructor adds the text,
 * icon and widget style of the label, under the category prefix of the subclass.
 */
public abstract class AbstractLabelWithIconComponentBeanInfo extends AbstractLabelComponentBeanInfo {
    private static final String PROPERTY_LABEL_WIDGET_STYLE_ID = "labelWidgetStyleId";
    private static final String PROPERTY_LABEL_WIDGET_STYLE = "labelWidgetStyle";
    private static final String PROPERTY_MAKE_TEXT_SELECTABLE = "makeTextSelectable";

    protected AbstractLabelWithIconComponentBeanInfo(String name, @HtmlText String description, String category, Integer sortKey, Class<? extends AbstractLabelComponent> beanClass) {
        super(name, description, category, sortKey, beanClass);
        addLabelProperties(getLabelCategoryPrefix(), LABEL_TEXT_PROPERTY, LABEL_ICON_FILE_PROPERTY, PROPERTY_LABEL_WIDGET_STYLE_ID, PROPERTY_LABEL_WIDGET_STYLE);
    }

    protected AbstractLabelWithIconComponentBeanInfo(String name, @HtmlText String description, String category, Integer sortKey, Class<? extends AbstractLabelComponent> beanClass, Class customizerClass) {
        super(name, description, category, sortKey, beanClass, customizerClass);
        addLabelProperties(getLabelCategoryPrefix(), LABEL_TEXT_PROPERTY, LABEL_ICON_FILE_PROPERTY, PROPERTY_LABEL_WIDGET_STYLE_ID, PROPERTY_LABEL_WIDGET_STYLE);
    }

    /**
     * Adds text, icon and widget style of a label. The constructor calls this before subclass fields
     * are set, so overrides must not depend on them.
     */
    protected void addLabelProperties(String categoryPrefix, String textProperty, String iconFileProperty, String widgetStyleIdProperty, String widgetStyleProperty) {
        addLabelTextProperty(categoryPrefix, textProperty);
        addLabelIconProperty(categoryPrefix, iconFileProperty);
        addLabelWidgetStyleProperties(categoryPrefix, widgetStyleIdProperty, widgetStyleProperty, false);
    }

    /**
     * A label that shows a value instead of naming a component can have selectable text.
     */
    protected void addValueLabelProperties(String categoryPrefix) {
        FormComponentUtil.addIsMakeTextSelectableProperty(this);
        categoryLabel((Install4JPropertyDescriptor)findPropertyDescriptor(PROPERTY_MAKE_TEXT_SELECTABLE), categoryPrefix);
    }

    /**
     * The widget style of the hyperlink that follows the label.
     */
    protected void addHyperlinkLabelProperties() {
        BeanInfoUtil.addWidgetStyleProperties(this, "Hyperlink widget style", "Hyperlink");
    }
}
