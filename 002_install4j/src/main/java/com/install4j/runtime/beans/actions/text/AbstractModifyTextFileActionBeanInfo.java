/*
 * Shared base for actions that rewrite text files, with ELEVATE as the default elevation type.
 * Subclass constructors call its building blocks: first the file list, then their own fields, then
 * the common group of fail, escape and encoding options. The two static helpers accept any
 * ActionBeanInfo, so they can also add the log and fail-if-no-replacement options to bean infos
 * outside this hierarchy. Validation here only requires a non-empty file list, and subclasses run
 * it before their own checks.
 */
package com.install4j.runtime.beans.actions.text;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.actions.files.AbstractModifyFileAction;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class AbstractModifyTextFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * Protected so that a subclass can register its own descriptor under this name and still pass
     * the check in validateBean.
     */
    protected static final String PROPERTY_FILES = "files";
    private static final String PROPERTY_FAIL_IF_NO_REPLACEMENT = "failIfNoReplacement";
    private static final String PROPERTY_ENCODING = "encoding";
    private static final String PROPERTY_ESCAPE_FOR_PROPERTY_FILE = "escapeForPropertyFile";
    private static final String PROPERTY_LOG_REPLACEMENT = "logReplacement";

    /**
     * The descriptor is returned so that the caller can adjust it further.
     * addFailIfNoReplacementProperty returns nothing.
     */
    public static Install4JPropertyDescriptor addLogReplacementProperty(ActionBeanInfo beanInfo) {
        Install4JPropertyDescriptor propertyDescriptor = Install4JPropertyDescriptor.create(PROPERTY_LOG_REPLACEMENT, beanInfo.getBeanClass(), "Log replacement", "If the replacement text should be written into the log file or not. If the modified file has different security settings than the log file, you might want to disable this property for security reasons.");
        beanInfo.addPropertyDescriptor(propertyDescriptor);
        return propertyDescriptor;
    }

    public static void addFailIfNoReplacementProperty(ActionBeanInfo beanInfo) {
        // The help text notes that the failure is only shown to the user if the action's error
        // message property is also set.
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FAIL_IF_NO_REPLACEMENT, beanInfo.getBeanClass(), "Fail if no replacement occurred", "If selected, the action will fail if no replacement was performed by the action. Note that you have to set the error message property to display the error to the user."));
    }

    protected AbstractModifyTextFileActionBeanInfo(String name, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends AbstractModifyFileAction> actionClass) {
        super(name, description, category, multipleInstancesSupported, installedFilesRequired, sortKey, actionClass);
        // Subclasses get ELEVATE as the default unless they change it after this constructor runs.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);
    }

    /**
     * Accepts multiple entries, files only. A subclass that needs directories registers its own
     * descriptor under PROPERTY_FILES instead of calling this.
     */
    protected void addFileProperty() {
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILES, getBeanClass(), "Text files", BeanInfoUtil.getMultipleFilesHelp("text files", "that should be modified"), FileSelectionMode.FILES_ONLY));
    }

    /**
     * Adds fail-if-no-replacement, then property escaping, then encoding. Subclasses call this
     * after registering their own fields.
     */
    protected void addCommonProperties() {
        addFailIfNoReplacementProperty(this);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ESCAPE_FOR_PROPERTY_FILE, getBeanClass(), "Escape for property file", "If set, the replaced values will be escaped for use in a Java property file."));
        // An empty encoding means the system default is used.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ENCODING, getBeanClass(), "Encoding", "The encoding of the file. If you leave this empty, the system default will be used. Common encodings are UTF-8, UTF-16, ISO-8859-1."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the file list is checked here. Overriding subclasses call this first, so the files
        // are checked before their own fields.
        checkNotEmpty(PROPERTY_FILES, bean);
    }
}
