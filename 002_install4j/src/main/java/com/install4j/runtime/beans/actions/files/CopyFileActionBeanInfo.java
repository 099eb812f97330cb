/*
 * Describes the copy-files action to the installer editor. The constructor registers the
 * destination and its resolution root, the inherited source-files property, and the overwrite,
 * uninstall, symlink, UNIX and Windows options. The overridden hooks supply wording and capability
 * flags to the recursive-file base class. Most options share one visibility rule that reads the
 * action's destination root, so they drop out once the destination is set to the extracted
 * archive. When the action is created in an action list whose keys include "archive",
 * initializeAction preselects that root, and validation requires a non-empty destination after the
 * base checks pass.
 */
package com.install4j.runtime.beans.actions.files;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionListInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;

import java.util.List;

@BeanInfo
public class CopyFileActionBeanInfo extends AbstractRecursiveFileActionBeanInfo implements ActionListInitializer, BeanValidator {
    /**
     * Each constant is passed with the bean class to a descriptor factory, so it has to name a
     * property of the action class; destinationRoot, for instance, pairs with the
     * getDestinationRoot and setDestinationRoot calls below.
     */
    private static final String PROPERTY_DESTINATION_FILE = "destinationFile";
    private static final String PROPERTY_OVERWRITE_MODE = "overwriteMode";
    private static final String PROPERTY_UNINSTALL_MODE = "uninstallMode";
    private static final String PROPERTY_MODE = "mode";
    private static final String PROPERTY_DIRECTORY_MODE = "directoryMode";
    private static final String PROPERTY_SHARED = "shared";
    private static final String PROPERTY_DELAY = "delay";
    private static final String PROPERTY_TRIGGER_REBOOT = "triggerReboot";
    private static final String PROPERTY_DESTINATION_ROOT = "destinationRoot";
    private static final String PROPERTY_SYMLINK_MODE = "symlinkMode";
    private static final String PROPERTY_SYMLINK_FAILURE_MODE = "symlinkFailureMode";

    /**
     * Delegates to the protected constructor with the copy wording and CopyFileAction as the bean
     * class.
     */
    @BeanInfo
    public CopyFileActionBeanInfo() {
        this("Copy files and directories",
                "Copy files and directories. This action will be automatically reverted by the 'Uninstall files' action.",
                CopyFileAction.class);
    }

    /**
     * Protected so that subclasses such as the move action's bean info can pass their own name,
     * description and a CopyFileAction subclass; every descriptor below is registered against
     * getBeanClass(), so subclasses get the same property set.
     */
    protected CopyFileActionBeanInfo(String displayName, @HtmlText String description, Class<? extends CopyFileAction> beanClass) {
        super(displayName, description, beanClass, "File operations");
        // Files and directories are both selectable because a single source file may be copied to
        // a file path rather than into a directory; the sort key -10 matches the ZIP file property
        // of the create-ZIP bean info.
        this.addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_DESTINATION_FILE, this.getBeanClass(),
                "Destination directory", "The destination directory. If you have selected a single source file, this can "
                + "also be a file rather than a directory. The destination directory will not be created, it must exist "
                + "before this action is executed, otherwise it will be treated as a destination file.", FileSelectionMode.FILES_AND_DIRECTORIES)
                .setSortKey(-10));
        // Offered only in action lists carrying the "archive" key, the same key the Modify ZIP
        // action list declares. The descriptor is handed to BeanInfoUtil.reparent together with
        // the destination property's name.
        this.addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_DESTINATION_FILE, Install4JPropertyDescriptor.create(
                PROPERTY_DESTINATION_ROOT, this.getBeanClass(), "Resolve relative file in",
                "A relative destination file can be resolved against the installation directory or against the root of the "
                + "temporarily extracted archive.").setActionListShownKeys("archive")));
        addFilesRootProperty();
        // Properties below are hidden when the destination is inside the extracted archive
        final VisibilityDiscriminator discriminator = (bean, o) -> ((CopyFileAction) bean).getDestinationRoot() != ArchiveFileOperationRoot.ARCHIVE;
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_OVERWRITE_MODE, this.getBeanClass(),
                "Overwrite mode", "How to handle an existing destination file.")
                .setVisibilityDiscriminator(discriminator));
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_UNINSTALL_MODE, this.getBeanClass(),
                "Uninstall mode", "The mode how the uninstaller should handle the files created with this action.")
                .setVisibilityDiscriminator(discriminator));
        // Both symlink descriptors get this same category string.
        final String symlinkCategory = "Symlinks";
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SYMLINK_MODE, this.getBeanClass(),
                "Symlink handling", "If symlinks are created, absolute symlinks will always be created with the same "
                + "absolute target path. Relative symlinks can either retain the same relative target path or point to the same "
                + "file as the source as an absolute target.")
                .setVisibilityDiscriminator(discriminator).setPropertyCategory(symlinkCategory));
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SYMLINK_FAILURE_MODE, this.getBeanClass(),
                "On symlink creation failure", "How the action should handle a failure to create symlinks. This mainly "
                + "applies to Windows.")
                .setVisibilityDiscriminator(discriminator).setPropertyCategory(symlinkCategory));
        // categoryUnix and categoryWindows wrap the descriptor after the discriminator is set, so
        // the platform category and the archive rule both apply to it.
        this.addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_MODE, this.getBeanClass(),
                "Access mode", "The UNIX access mode for files.")
                .setVisibilityDiscriminator(discriminator)));
        this.addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_DIRECTORY_MODE, this.getBeanClass(),
                "Directory access mode", "The UNIX access mode for directories.")
                .setVisibilityDiscriminator(discriminator)));
        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_SHARED, this.getBeanClass(),
                "Shared file", "If created files should be registered as a shared files.")
                .setVisibilityDiscriminator(discriminator)));
        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_DELAY, this.getBeanClass(),
                "Delay if necessary", "If selected and a destination file cannot be replaced, the operation will be scheduled "
                + "for the next reboot. The context method <tt>isRebootRequired()</tt> will return <tt>true</tt> in this case.")
                .setVisibilityDiscriminator(discriminator)));
        // Pairs with the delay option above: the reboot prompt only concerns replacements that
        // delay has deferred until reboot.
        this.addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_TRIGGER_REBOOT, this.getBeanClass(),
                "Trigger reboot if required", "If selected and the operation is delayed until reboot, the user will be asked "
                + "for a reboot automatically at the end of installation.")
                .setVisibilityDiscriminator(discriminator)));
    }

    @Override
    protected String getFilesOperationClause() {
        return "to be copied";
    }

    @Override
    protected String getFilesDisplayName() {
        return "Source files or directories";
    }

    /**
     * Recursion is reported unsupported and progress supported, the same pair the create-ZIP bean
     * info returns.
     */
    @Override
    protected boolean isRecursiveSupported() {
        return false;
    }

    @Override
    protected boolean isProgressSupported() {
        return true;
    }

    /**
     * The base class checks run first, so any failure they report comes before a missing
     * destination.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        this.checkNotEmpty(PROPERTY_DESTINATION_FILE, bean);
    }

    /**
     * The list holds the keys of the enclosing action list and only "archive" is looked for;
     * without it the action keeps its default root. Example: inside the Modify ZIP list the keys
     * are noRollback and archive, so the destination resolves against the extracted archive.
     */
    @Override
    public void initializeAction(Action action, List<String> list) {
        if (list.contains("archive")) {
            ((CopyFileAction) action).setDestinationRoot(ArchiveFileOperationRoot.ARCHIVE);
        }

    }
}
