/*
 * Describes the create-ZIP action. It registers the output ZIP file with its resolution root, the
 * flag deciding whether source directories keep their own names inside the archive, and the
 * compression method. The overridden hooks give the recursive-file base class its source-files
 * wording and capability flags. Validation requires a ZIP file after the base checks, and
 * initializeAction points the ZIP root at the extracted archive whenever it runs.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionListInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.ActionUtil;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.util.List;

@BeanInfo
public class CreateZipFileActionBeanInfo extends AbstractRecursiveFileActionBeanInfo implements ActionListInitializer {
    private static final String PROPERTY_ZIP_FILE = "zipFile";
    private static final String PROPERTY_ADD_TOP_LEVEL_DIRECTORIES_TO_RELATIVE_PATH = "addTopLevelDirectoriesToRelativePath";
    private static final String PROPERTY_ZIP_ROOT = "zipRoot";
    private static final String PROPERTY_METHOD = "method";

    public CreateZipFileActionBeanInfo() {
        super("Create a ZIP file", "Create a ZIP file from the specified source files and directories.",
                CreateZipFileAction.class, "ZIP files and archives");
        // FILES_ONLY because the target is the archive file itself, never a directory; sort key
        // -10 as for the copy destination.
        this.addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_ZIP_FILE, this.getBeanClass(),
                "ZIP file", "The ZIP file that should be created.", FileSelectionMode.FILES_ONLY)
                        .setSortKey(-10));
        // Offered only in action lists with the "archive" key, as for the copy destination root.
        this.addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ZIP_FILE, Install4JPropertyDescriptor.create(
                PROPERTY_ZIP_ROOT, this.getBeanClass(), "Resolve relative file in",
                "A relative zip file can be resolved against the installation directory or against the root of the temporarily "
                        + "extracted archive.").setActionListShownKeys("archive")));

        // Example: a source directory docs holding a.txt becomes docs/a.txt in the ZIP when
        // selected, and a.txt at the ZIP root otherwise.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ADD_TOP_LEVEL_DIRECTORIES_TO_RELATIVE_PATH,
                this.getBeanClass(), "Add top level directories",
                "If selected, all directories that you have added to the source files will be added under the name of the directory. Otherwise, "
                        + "the contents of the directories will be added directly to the root of ZIP file."));

        // ActionUtil.COMPRESSION_METHOD_NOTICE is appended to the description, the same notice the
        // Modify ZIP bean info uses for new files.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_METHOD,
                this.getBeanClass(), "ZIP method", "The compression method used to add files."
                        + ActionUtil.COMPRESSION_METHOD_NOTICE));
    }

    @Override
    protected String getFilesDisplayName() {
        return "Source files or directories";
    }

    @Override
    protected boolean isRecursiveSupported() {
        return false;
    }

    @Override
    protected boolean isProgressSupported() {
        return true;
    }

    @Override
    protected String getFilesOperationClause() {
        return "to be zipped";
    }

    /**
     * The key list is ignored, so the ZIP root is set to ARCHIVE whenever this initializer runs,
     * whereas the copy bean info first checks for "archive".
     */
    @Override
    public void initializeAction(Action action, List<String> list) {
        ((CreateZipFileAction) action).setZipRoot(ArchiveFileOperationRoot.ARCHIVE);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Base checks run first, then the ZIP file must be non-empty.
        super.validateBean(bean);
        this.checkNotEmpty(PROPERTY_ZIP_FILE, bean);
    }
}
