/*
 * Describes the editable properties that actions modifying text files share, for subclasses to
 * assemble. The constructor only forwards its arguments to ActionBeanInfo and adds no properties
 * itself. Each subclass picks the groups it wants by calling addFilesProperty and
 * addReplacementProperties, and the static addLogReplacementProperty can attach the log switch to
 * any ActionBeanInfo. Validation requires a non-empty files property whether or not the subclass
 * registered it.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;

public abstract class AbstractModifyTextFileActionBeanInfo extends ActionBeanInfo implements BeanValidator {

    /**
     * Protected so that subclasses use the same property name when they add or check the files
     * property.
     */
    protected static final String FILES_PROPERTY = "files";
    private static final String FAIL_IF_NO_REPLACEMENT_PROPERTY = "failIfNoReplacement";
    private static final String ENCODING_PROPERTY = "encoding";
    private static final String ESCAPE_FOR_PROPERTY_FILE_PROPERTY = "escapeForPropertyFile";
    private static final String LOG_REPLACEMENT_PROPERTY = "logReplacement";

    /**
     * Static and takes the target bean info, so the descriptor is created against
     * beanInfo.getBeanClass() and not this instance's bean class. That lets bean infos outside
     * this hierarchy add the same log-replacement property.
     */
    public static void addLogReplacementProperty(ActionBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(
                LOG_REPLACEMENT_PROPERTY,
                beanInfo.getBeanClass(),
                "Log replacement",
                "If the replacement text should be written into the log file or not. If the modified file has different security settings than the log file, " +
                        "you might want to disable this property for security reasons."
        ));
    }

    protected AbstractModifyTextFileActionBeanInfo(String name, String description, String category, boolean guiControl, boolean unattendedControl, Integer version, Class beanClass) {
        super(name, description, category, guiControl, unattendedControl, version, beanClass);
    }

    /**
     * Not called from the constructor, so a subclass must call it to expose the files property.
     * The selection mode limits the choice to files, not directories.
     */
    protected void addFilesProperty() {
        addPropertyDescriptor(FilePropertyDescriptor.create(
                FILES_PROPERTY,
                getBeanClass(),
                "Text files",
                BeanInfoUtil.fileListDescription("text files", "that should be modified"),
                FileSelectionMode.FILES_ONLY
        ));
    }

    /**
     * Adds three descriptors in a fixed order: fail-if-no-replacement, escape-for-property-file,
     * then encoding. Subclasses that call this get all three together.
     */
    protected void addReplacementProperties() {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                FAIL_IF_NO_REPLACEMENT_PROPERTY,
                getBeanClass(),
                "Fail if no replacement occurred",
                "If selected, the action will fail if no replacement was performed by the action. " +
                        "Note that you have to set the error message property in order to display the error to the user."
        ));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                ESCAPE_FOR_PROPERTY_FILE_PROPERTY,
                getBeanClass(),
                "Escape for property file",
                "If set, the replaced values will be escaped for use in a Java property file."
        ));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                ENCODING_PROPERTY,
                getBeanClass(),
                "Encoding",
                "The encoding of the file. If you leave this empty the system default will be used. Common encodings are UTF-8, UTF-16, ISO-8859-1."
        ));
    }

    /**
     * Checks only the files property. Subclasses that override this must call super to keep that
     * check.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(FILES_PROPERTY, bean);
    }
}
