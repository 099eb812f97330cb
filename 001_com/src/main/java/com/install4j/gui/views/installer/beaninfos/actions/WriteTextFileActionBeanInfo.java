/*
 * Registers the write-text-file action with six properties: target file, text, encoding, escape
 * flag, append flag and log flag. validateBean requires the file and the text. The help text gives
 * the behaviour: the file is created if it is missing, and otherwise it is appended to or
 * overwritten depending on the append flag.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.text.WriteTextFileAction;

public class WriteTextFileActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public WriteTextFileActionBeanInfo() {
        super("Write text to a file", "Write text to a new file or append text to an existing file.", "Text files", true, true, null, WriteTextFileAction.class);
        addPropertyDescriptor(FilePropertyDescriptor.create(fileProperty, getBeanClass(), "File", "The file that the text should be appended to. If it doesn't exist it will be created.", FileSelectionMode.FILES_ONLY));
        // The extra "multiline" argument is passed only for the text property, and no other
        // property here takes one.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(textProperty, getBeanClass(), "Text", "The text that should be appended.", "multiline"));
        // By the help text, an empty encoding falls back to the system default, so this property
        // is not validated.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(encodingProperty, getBeanClass(), "Encoding", "The encoding of the file. If you leave this empty the system default will be used."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(escapedProperty, getBeanClass(), "Escaped text", "If selected, escape sequences like \\n,\\t or \\u1234 in the text property will be replaced."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(appendProperty, getBeanClass(), "Append", "If selected, and the file exists, the text will be appended to the existing file. If the file does not exist, it will be created in any case."));
        // The help text warns that the log flag controls whether the text is copied into the log
        // file, which may have different security settings than the written file.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(logTextProperty, getBeanClass(), "Log text", "If the text should be written into the log file or not. If the written file has different security settings than the log file, you might want to disable this property for security reasons."));

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(fileProperty, bean);
        checkNotEmpty(textProperty, bean);
    }

    private static final String fileProperty = "file";
    private static final String textProperty = "text";
    private static final String encodingProperty = "encoding";
    private static final String escapedProperty = "escaped";
    private static final String appendProperty = "append";
    private static final String logTextProperty = "logText";
}
