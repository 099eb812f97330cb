/*
 * Configures the action that loads a text file into an installer variable. It extends the general
 * system base directly, so it gets neither the ELEVATE default nor the shared file, fail and
 * escape options. It registers a source file, an encoding, a target variable name and a flag that
 * stores the lines as a string array. Validation requires the file and the variable name.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class ReadTextFromFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_ENCODING = "encoding";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";
    /**
     * Unselected, the variable gets a single String. Selected, it gets a String[] with one element
     * per line.
     */
    private static final String PROPERTY_SAVE_AS_ARRAY = "saveAsArray";

    public ReadTextFromFileActionBeanInfo() {
        super("Read text from file", "Read the content of a text file and save it to an installer variable. The variable value will be of type <tt>String</tt>.",
                "Text files", true, false, null, ReadTextFromFileAction.class);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "File", "The file from which the text should be read. If the file does not exist, the variable value will not be set.", FileSelectionMode.FILES_ONLY));
        // The encoding comes from the shared helper with a null argument, not from the plain
        // descriptor that the text-rewriting actions create.
        BeanInfoUtil.addEncodingProperty(this, PROPERTY_ENCODING, null, "File encoding");
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name", "The name of the variable whose value will be set to the text content of the file. If the file cannot be found, the variable value will not be set.", "variableName"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SAVE_AS_ARRAY, getBeanClass(), "Save as string array", "If selected, the text will be split into separate lines and saved as a value of type <tt>String[]</tt>."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Encoding is not checked, so an empty value passes. The array flag needs no check.
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
