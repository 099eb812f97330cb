/*
 * Describes the log file viewer form component to the bean framework. The constructor passes the
 * display name, help text, palette group and component class to the superclass. It then adds the
 * file, encoding, line-limit, rows, vertical-fill and text-style properties, all under one shared
 * category. validateBean rejects a configured bean that has no file or an invalid rows setting.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class LogFileViewerComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    /**
     * Category shared by every property this class adds. It is used both by categoryLogFile and by
     * the BeanInfoUtil and FormComponentUtil helpers, so they all land in the same group.
     */
    private static final String CATEGORY_LOG_FILE = "Log file viewer";

    /**
     * Property names are handed to the descriptor factories together with getBeanClass().
     * PROPERTY_FILE is also the key that validateBean checks.
     */
    public static final String PROPERTY_FILE = "file";
    public static final String PROPERTY_ENCODING = "encoding";
    public static final String PROPERTY_MAX_LINES = "maxLines";

    public LogFileViewerComponentBeanInfo() {
        super("Log file viewer", "A text area that shows the contents of a text file. The viewer follows additions to the file " +
                "like the UNIX command <tt>tail -f</tt>, with a configurable maximum number of displayed lines.<p>" +
                "The log file does not have to exist when the form is shown, it can be created later on. Also, the file can " +
                "be deleted and re-created. Modifications before the previously observed end of the file will not be picked up " +
                "by the viewer unless the length of the file decreases.</p>", "Special selectors and displays", null, LogFileViewerComponent.class);

        // The chooser accepts files only, not directories, and filters on the "log" and "txt"
        // extensions under the "Text files" label.
        addPropertyDescriptor(categoryLogFile(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "Log file",
                "The text file that should be displayed. It does not have to exist when the form is shown.", FileSelectionMode.FILES_ONLY,
                new String[] {"log", "txt"}, "Text files")));

        // Encoding is added through the shared helper rather than categoryLogFile, so the category
        // is passed to it directly.
        BeanInfoUtil.addEncodingProperty(this, PROPERTY_ENCODING, CATEGORY_LOG_FILE, "Log file encoding");
        addPropertyDescriptor(categoryLogFile(Install4JPropertyDescriptor.create(PROPERTY_MAX_LINES, getBeanClass(), "Maximum number of displayed lines",
                "The maximum number of lines that should be kept in the text display. Excess lines are removed from the beginning.")));

        FormComponentUtil.addRowsProperty(this, CATEGORY_LOG_FILE);

        FormComponentUtil.addFillVerticalDescriptor(this, CATEGORY_LOG_FILE);
        BeanInfoUtil.addWidgetStyleProperties(this, "Text component style", CATEGORY_LOG_FILE);
    }

    /**
     * Sets the category on the given descriptor in place and returns that same object. This lets a
     * descriptor be created, categorised and added in one nested expression.
     */
    private Install4JPropertyDescriptor categoryLogFile(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(CATEGORY_LOG_FILE);
        return propertyDescriptor;
    }

    /**
     * Checks run in a fixed order: superclass rules first, then a non-empty file, then the rows
     * setting. The first BeanValidationException thrown stops the remaining checks.
     */
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_FILE, bean);
        FormComponentUtil.validateRows(bean, this);
    }

}
