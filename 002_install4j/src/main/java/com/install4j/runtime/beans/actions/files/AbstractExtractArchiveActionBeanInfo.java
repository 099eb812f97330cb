/*
 * Describes the four properties of AbstractExtractArchiveAction to the bean framework and
 * validates them. The constructor passes the fixed archive category to SystemActionBeanInfo. It
 * then registers a file-only chooser for the archive, a boolean filter script, a directory-only
 * chooser for the destination and a plain progress switch. For these it asks the subclass hooks
 * for the archive's label, its description, the filter note and the script parameters.
 * validateBean then uses checkNotEmpty on the archive file and the destination directory.
 */
package com.install4j.runtime.beans.actions.files;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.ActionCategories;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import org.jetbrains.annotations.NotNull;

/**
 * Base for actions that extract an archive into a directory. Subclasses name the archive and give
 * the parameters of the entry filter script; the hooks run in the constructor.
 */
public abstract class AbstractExtractArchiveActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * Each string must equal a property of AbstractExtractArchiveAction, such as archiveFile for
     * getArchiveFile and setArchiveFile, because the descriptors and checks find the value by this
     * name.
     */
    private static final String PROPERTY_ARCHIVE_FILE = "archiveFile";
    private static final String PROPERTY_FILE_FILTER = "fileFilter";
    private static final String PROPERTY_DESTINATION_DIRECTORY = "destinationDirectory";
    private static final String PROPERTY_SHOW_PROGRESS = "showProgress";

    /**
     * Calls four abstract hooks while a subclass's own field initializers have not yet run. Those
     * hooks must therefore return values that do not depend on subclass instance fields.
     */
    protected AbstractExtractArchiveActionBeanInfo(String name, @HtmlText String description, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends AbstractExtractArchiveAction> beanClass) {
        super(name, description, ActionCategories.ZIP_FILES_AND_ARCHIVES, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_ARCHIVE_FILE, getBeanClass(), getArchiveDisplayName(), getArchiveDescription(), FileSelectionMode.FILES_ONLY));
        // The hierarchical note is concatenated right after the final period with no separator, so
        // a non-empty note needs its own leading space. Passing boolean.class makes the script's
        // result a boolean.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(PROPERTY_FILE_FILTER, getBeanClass(), "File filter script",
                "The file filter script is invoked for each entry in the archive that is about to be processed by this action. " +
                        "You can return <tt>true</tt> if the entry should be extracted or <tt>false</tt> if it should be excluded. " +
                        "If you leave the script empty, all entries are extracted." + getHierarchicalNote(),
                boolean.class, getScriptParameters()));
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_DESTINATION_DIRECTORY, getBeanClass(), "Destination directory",
                "The destination directory. Relative directory information in the archive will be added to this value. If the destination directory does not exist, it will be created.",
                FileSelectionMode.DIRECTORIES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_PROGRESS, getBeanClass(), "Show progress",
                "If the action should show its progress with the progress bar and the detail message."));
    }

    @HtmlText
    protected abstract String getArchiveDescription();

    /**
     * Appended to the filter script description; empty for none.
     */
    @HtmlText
    protected abstract String getHierarchicalNote();

    protected abstract String getArchiveDisplayName();

    @NotNull
    protected abstract ScriptParameter[] getScriptParameters();

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only these two properties are checked; an unset filter script and the progress switch
        // never fail validation.
        checkNotEmpty(PROPERTY_ARCHIVE_FILE, bean);
        checkNotEmpty(PROPERTY_DESTINATION_DIRECTORY, bean);
    }
}
