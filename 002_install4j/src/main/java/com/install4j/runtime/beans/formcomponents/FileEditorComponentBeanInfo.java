/*
 * Describes the text file editor form component. It reuses the text area bean info and adds a file
 * path and its encoding, both in a "File" category. The variable is optional for this component.
 * Validation adds a non-empty file path to the inherited checks.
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
public class FileEditorComponentBeanInfo extends AbstractTextAreaComponentBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_ENCODING = "encoding";

    /**
     * Shared by categoryFile and the encoding property, so the path and the encoding end up in the
     * same category.
     */
    private static final String CATEGORY_FILE = "File";

    @SuppressWarnings("unchecked")
    public FileEditorComponentBeanInfo() {
        super("Text file editor", "A text area for editing a file. If the file does not exist, a configurable initial text is presented to the user and the file is created. The file is saved when the user clicks on the \"Next\" button.", FileEditorComponent.class);

        // FILES_ONLY makes the path property accept files but not directories.
        addPropertyDescriptor(categoryFile(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "File",
                "The file from which the text should be read. If the file does not exist, the editor will show the text configured in the \"Initial text\" property.", FileSelectionMode.FILES_ONLY)));

        // The encoding property is added with the same category constant and the label "File
        // encoding".
        BeanInfoUtil.addEncodingProperty(this, PROPERTY_ENCODING, CATEGORY_FILE, "File encoding");
    }

    @Override
    protected String getTextCategory() {
        return "File editor";
    }

    /**
     * Sets the category on the given descriptor and returns that same descriptor, so the create
     * call can be wrapped inline.
     */
    private Install4JPropertyDescriptor categoryFile(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(CATEGORY_FILE);
        return propertyDescriptor;
    }

    /**
     * Overrides the superclass hook so the variable name is not mandatory for this component.
     */
    @Override
    protected boolean isVariableRequired() {
        return false;
    }

    /**
     * Adds the check of the file path to the inherited checks.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_FILE, bean);
    }
}
