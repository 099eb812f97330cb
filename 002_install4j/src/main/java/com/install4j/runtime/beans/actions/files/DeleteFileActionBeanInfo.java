/*
 * Describes the delete action on top of the recursive-file base class, adding a
 * backup-for-rollback option and the phrase describing what the selected files are for.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DeleteFileActionBeanInfo extends AbstractRecursiveFileActionBeanInfo {
    private static final String PROPERTY_BACKUP_FOR_ROLLBACK = "backupForRollback";

    public DeleteFileActionBeanInfo() {
        super("Delete files and directories", "Deletes files and directory. Directories can be deleted recursively.", DeleteFileAction.class, "File operations");
        // Hidden in action lists carrying the "noRollback" key, such as the Modify ZIP list, so
        // the backup option is not offered there.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_BACKUP_FOR_ROLLBACK, this.getBeanClass(),
                "Backup for rollback", "If selected, a backup of the files to be deleted will be made and restored in case of rollback.")
                .setActionListHiddenKeys("noRollback"));
    }

    @Override
    protected String getFilesOperationClause() {
        return "to be deleted";
    }
}
