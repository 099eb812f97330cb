/*
 * Describes the configuration of a text-file writing action: which file to write, the text, the
 * encoding, escape handling, whether to append and whether to log the text. The constructor
 * registers one descriptor per property on the action class, and validateBean only accepts a
 * configuration that names a file and has some text.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

@BeanInfo
public class WriteTextFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * These names are given both to the descriptor factories and to checkNotEmpty, so each must
     * match a property of the action class.
     */
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_TEXT = "text";
    private static final String PROPERTY_ENCODING = "encoding";
    private static final String PROPERTY_ESCAPED = "escaped";
    private static final String PROPERTY_APPEND = "append";
    private static final String PROPERTY_LOG_TEXT = "logText";

    public WriteTextFileActionBeanInfo() {
        super("Write text to a file", "Write text to a new file or append text to an existing file.", "Text files", true, true, null, WriteTextFileAction.class);
        // Writing an arbitrary file can need administrator rights, so elevation is the default for
        // this action.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);

        // FILES_ONLY restricts the chooser to regular files, because the target is a single file
        // and not a directory.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "File",
                "The file that the text should be appended to. If it doesn't exist it will be created.",
                FileSelectionMode.FILES_ONLY));
        // The "multiline" argument is a context passed to the descriptor, selecting a multi-line
        // style of editor for the text.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_TEXT, getBeanClass(), "Text",
                "The text that should be appended.", "multiline"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ENCODING, getBeanClass(), "Encoding",
                "The encoding of the file. If you leave this empty the system default will be used."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ESCAPED, getBeanClass(), "Escaped text",
                "If selected, escape sequences like \\n,\\t or \\u1234 in the text property will be replaced."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_APPEND, getBeanClass(), "Append",
                "If selected, and the file exists, the text will be appended to the existing file. If the file does not exist, it will be created in any case."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_LOG_TEXT, getBeanClass(), "Log text",
                "If the text should be written into the log file or not. If the written file has different security settings than the log file, you might want to disable this property for security reasons."));
    }

    /**
     * Only the file and the text are required. Encoding may stay empty, and the escaped, append
     * and logText flags are never checked here.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(PROPERTY_TEXT, bean);
    }
}
