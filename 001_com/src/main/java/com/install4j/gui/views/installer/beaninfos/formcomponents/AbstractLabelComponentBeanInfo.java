package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;

/**
 * Base bean info that adds text, icon, gap, color and font properties for a component label.
 */
public abstract class AbstractLabelComponentBeanInfo extends FormComponentBeanInfo {

    protected static final String LABEL_TEXT_PROPERTY = "labelText";
    protected static final String LABEL_ICON_FILE_PROPERTY = "labelIconFile";
    private static final String ICON_TEXT_GAP_PROPERTY = "iconTextGap";
    private static final String LABEL_COLOR_PROPERTY = "labelColor";
    private static final String LABEL_FONT_PROPERTY = "labelFont";

    protected AbstractLabelComponentBeanInfo(String info, String longDescription, String category, Integer sectionId,
                                             Class beanClass) {
        super(info, longDescription, category, sectionId, beanClass);
        // Label descriptors are added right after the superclass constructor, so they come before
        // any properties a subclass adds.
        initLabelProperties();
    }

    protected AbstractLabelComponentBeanInfo(String info, String longDescription, String category, Integer sectionId,
                                             Class beanClass, Class specialTypeMarker) {
        super(info, longDescription, category, sectionId, beanClass, specialTypeMarker);
        initLabelProperties();
    }

    /**
     * getLabelPrefix and usesMnemonics are called during construction, so overrides must not
     * depend on subclass fields.
     */
    private void initLabelProperties() {
        addLabelDescriptors(getLabelPrefix(), LABEL_TEXT_PROPERTY, LABEL_ICON_FILE_PROPERTY, ICON_TEXT_GAP_PROPERTY,
                LABEL_COLOR_PROPERTY, LABEL_FONT_PROPERTY);
    }

    /**
     * Property names are parameters, so a subclass can add a second label set under other names
     * and another prefix.
     */
    protected void addLabelDescriptors(String labelPrefix, String labelTextProperty, String labelIconFileProperty,
                                       String iconTextGapProperty, String labelColorProperty, String labelFontProperty) {
        // A null prefix yields "", so the text reads "the label". The prefix "Leading" yields "the
        // leading label".
        String prefix = labelPrefix == null ? "" : labelPrefix.toLowerCase() + " ";
        addPropertyDescriptor(applyLabelCategory(Install4JPropertyDescriptor.create(labelTextProperty, getBeanClass(), "Text",
                "The text of the " + prefix + "label. Can be empty." +
                        (usesMnemonics() ? FormComponentUtil.getMnemonicHelp("label text", "form component") : "")), labelPrefix));

        addPropertyDescriptor(applyLabelCategory(FilePropertyDescriptor.create(labelIconFileProperty, getBeanClass(), "Icon",
                "An image file with an icon for the " + prefix + "label. Can be empty.", FileSelectionMode.FILES_ONLY,
                BeanInfoUtil.IMAGE_EXTENSIONS, "Image files"), labelPrefix));

        addPropertyDescriptor(applyLabelCategory(Install4JPropertyDescriptor.create(iconTextGapProperty, getBeanClass(), "Icon-text gap",
                "The gap between the " + prefix + "label icon and the " + prefix + "label text in pixels."), labelPrefix));

        addPropertyDescriptor(applyLabelCategory(Install4JPropertyDescriptor.create(labelColorProperty, getBeanClass(), "Font color",
                "The color of the " + prefix + "label font. If empty, the default color will be used."), labelPrefix));

        addPropertyDescriptor(applyLabelCategory(Install4JPropertyDescriptor.create(labelFontProperty, getBeanClass(), "Font", "The font of the " + prefix + "label." +
                " If empty, the default font is used. Use the font name \"dialog\" for the default label font and a \"0\" size value for the default size."), labelPrefix));
    }

    /**
     * Defaults to false. Overrides must return a constant, because this is read while the
     * constructor runs.
     */
    protected boolean usesMnemonics() {
        return false;
    }

    protected Install4JPropertyDescriptor applyLabelCategory(Install4JPropertyDescriptor propertyDescriptor, String labelPrefix) {
        // Here the prefix is not lowercased. For example, "Leading" gives the category "Leading
        // Label", and null gives "Label".
        propertyDescriptor.setPropertyCategory((labelPrefix == null ? "" : labelPrefix + " ") + "Label");
        return propertyDescriptor;
    }

    /**
     * Null means the label has no prefix.
     */
    protected String getLabelPrefix() {
        return null;
    }
}
