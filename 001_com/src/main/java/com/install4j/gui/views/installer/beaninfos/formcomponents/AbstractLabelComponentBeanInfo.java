/*
 * Base for form components that carry a label. Subclasses call addLabelProperties, and optionally
 * addLabelIconProperty, with their own property names and prefix. All label descriptors land in
 * one category derived from that prefix. A null or empty prefix yields the plain "Label" category
 * and unprefixed descriptions. Text help mentions mnemonics only when isFocusable is overridden to
 * return true.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.formcomponents.SystemFormComponentBeanInfo;

/**
 * Base bean info that adds text, icon and widget style properties for a component label.
 */
public abstract class AbstractLabelComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {

    /**
     * Default property names that subclasses pass into the add methods. They are protected so a
     * subclass can reuse them.
     */
    protected static final String LABEL_TEXT_PROPERTY = "labelText";
    protected static final String LABEL_ICON_FILE_PROPERTY = "labelIconFile";
    /**
     * Name matched by the widget style filter, to drop the icon-text gap for labels without an
     * icon.
     */
    private static final String ICON_TEXT_GAP_PROPERTY = "iconTextGap";

    protected AbstractLabelComponentBeanInfo(String info, String longDescription, String category, Integer sectionId,
                                             Class beanClass) {
        super(info, longDescription, category, sectionId, beanClass);
    }

    protected AbstractLabelComponentBeanInfo(String info, String longDescription, String category, Integer sectionId,
                                             Class beanClass, Class specialTypeMarker) {
        super(info, longDescription, category, sectionId, beanClass, specialTypeMarker);
    }

    /**
     * Property names are parameters, so a subclass can add a second label set under other names
     * and another prefix. Without a text property only the widget style is added. A label
     * without an icon (noIcon) does not offer the icon-text gap of the widget style.
     */
    protected void addLabelProperties(String labelPrefix, String labelTextProperty, String widgetStyleIdProperty,
                                      String widgetStyleProperty, boolean noIcon) {
        // A null text property skips only the text descriptor. The widget style is still added
        // below.
        if (labelTextProperty != null) {
            addLabelTextProperty(labelPrefix, labelTextProperty);
        }
        addLabelWidgetStyleProperties(labelPrefix, widgetStyleIdProperty, widgetStyleProperty, noIcon);
    }

    protected void addLabelTextProperty(String labelPrefix, String labelTextProperty) {
        // The prefix is lowercased and followed by a space. For example, "Secondary" gives "The
        // text of the secondary label.", and null or "" gives "The text of the label.".
        String prefix = hasNoPrefix(labelPrefix) ? "" : labelPrefix.toLowerCase() + " ";
        // The mnemonic hint is appended only when isFocusable returns true. Otherwise an empty
        // string is appended.
        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(labelTextProperty, getBeanClass(), "Text",
                "The text of the " + prefix + "label. Can be empty." +
                        (isFocusable() ? FormComponentUtil.getMnemonicHelp("label text", "form component") : "")), labelPrefix));
    }

    /**
     * addLabelProperties never calls this, so a subclass wanting an icon must call it separately.
     * It uses the same lowercased prefix rule as the text property.
     */
    protected void addLabelIconProperty(String labelPrefix, String labelIconFileProperty) {
        String prefix = hasNoPrefix(labelPrefix) ? "" : labelPrefix.toLowerCase() + " ";
        addPropertyDescriptor(categoryLabel(FilePropertyDescriptor.create(labelIconFileProperty, getBeanClass(), "Icon",
                "An image file with an icon for the " + prefix + "label. Can be empty.", FileSelectionMode.FILES_ONLY,
                BeanInfoUtil.IMAGE_SUFFIXES, "Image files"), labelPrefix));
    }

    protected void addLabelWidgetStyleProperties(String labelPrefix, String widgetStyleIdProperty, String widgetStyleProperty, boolean noIcon) {
        // The filter keeps every style name when noIcon is false, since !noIcon is true. When
        // noIcon is true, it keeps every name except iconTextGap.
        BeanInfoUtil.addWidgetStyleProperties(this, "Widget style", getLabelCategory(labelPrefix),
                name -> !noIcon || !name.equals(ICON_TEXT_GAP_PROPERTY), widgetStyleIdProperty, widgetStyleProperty);
    }

    /**
     * Default for label-only components. Subclasses return true to get mnemonic help in the text
     * description.
     */
    protected boolean isFocusable() {
        return false;
    }

    /**
     * Mutates the passed descriptor and returns that same instance, so it can wrap the factory
     * call inline.
     */
    protected Install4JPropertyDescriptor categoryLabel(Install4JPropertyDescriptor propertyDescriptor, String labelPrefix) {
        propertyDescriptor.setPropertyCategory(getLabelCategory(labelPrefix));
        return propertyDescriptor;
    }

    /**
     * Unlike the descriptions, the prefix keeps its case here. "Secondary" gives "Secondary
     * Label", and null gives "Label".
     */
    private static String getLabelCategory(String labelPrefix) {
        return (hasNoPrefix(labelPrefix) ? "" : labelPrefix + " ") + "Label";
    }

    /**
     * Treats null and "" alike, so callers may pass either to mean no prefix.
     */
    private static boolean hasNoPrefix(String labelPrefix) {
        return labelPrefix == null || labelPrefix.isEmpty();
    }

    protected String getLabelCategoryPrefix() {
        return null;
    }

    /**
     * The label properties may all be empty; subclasses add their checks.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
    }
}
