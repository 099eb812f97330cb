package com.install4j.gui.views.installer.beaninfos.helpers;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.TextSource;

/**
 * The properties of screens and form components that display a text, entered directly or read
 * from a localizable file: "textSource" with the children "displayedText" and "displayedTextFile".
 */
public class InfoScreenHelper {
    private static final String PROPERTY_TEXT_SOURCE = "textSource";
    private static final String PROPERTY_DISPLAYED_TEXT = "displayedText";
    private static final String PROPERTY_DISPLAYED_TEXT_FILE = "displayedTextFile";

    private InfoScreenHelper() {
    }

    /**
     * @param textKind what is displayed, e.g. "text" or "license", as used in the help texts
     * @param category the property category, or null
     */
    public static void addProperties(Install4JBeanInfo beanInfo, String textKind, String category) {
        Class<?> beanClass = beanInfo.getBeanClass();
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TEXT_SOURCE, beanClass, "Text source",
                "Whether the " + textKind + " is entered directly or read from a file.").setPropertyCategory(category));
        beanInfo.addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_TEXT_SOURCE, Install4JPropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT, beanClass, "Displayed " + textKind,
                "The " + textKind + " that is displayed. If it starts with &lt;html&gt;, it is displayed as HTML, otherwise as plain text.", "html"))
                .setVisibilityDiscriminator((bean, value) -> value == TextSource.DIRECT));
        beanInfo.addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_TEXT_SOURCE, FilePropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT_FILE, beanClass, "Displayed file",
                "The file with the " + textKind + " that is displayed, plain text or HTML. You can enter separate files for all supported languages.",
                FileSelectionMode.FILES_ONLY, new String[] {"txt", "html", "htm"}, "Text and HTML files"))
                .setVisibilityDiscriminator((bean, value) -> value == TextSource.FILE));
    }

    /**
     * The text or the file is required, depending on the text source.
     */
    public static void validate(Bean bean, Install4JBeanInfo beanInfo) throws BeanValidationException {
        if (beanInfo.getPropertyValue(PROPERTY_TEXT_SOURCE, bean) == TextSource.FILE) {
            beanInfo.checkNotEmpty(PROPERTY_DISPLAYED_TEXT_FILE, bean);
        } else {
            beanInfo.checkNotEmpty(PROPERTY_DISPLAYED_TEXT, bean);
        }
    }
}
