/*
 * Adds a single flag, backupForRollback, to the AbstractFileAction settings; it starts true and
 * stays so until set false.
 */
package com.install4j.runtime.beans.actions.files;

public class DeleteFileAction extends AbstractFileAction {
    private boolean backupForRollback = true;

    public boolean isBackupForRollback() {
        return backupForRollback;
    }

    public void setBackupForRollback(boolean backupForRollback) {
        this.backupForRollback = backupForRollback;
    }
}
