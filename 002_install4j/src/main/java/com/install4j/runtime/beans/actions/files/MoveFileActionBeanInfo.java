/*
 * Reuses the copy action's bean info through its protected constructor, so move actions get the
 * same properties, validation and archive preset, and only the wording "to be moved" differs.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class MoveFileActionBeanInfo extends CopyFileActionBeanInfo {
    public MoveFileActionBeanInfo() {
        super("Move files and directories",
                "Moves files and directories. The newly created files are subject to removal by the 'Uninstall files' action.",
                MoveFileAction.class);
    }

    @Override
    protected String getFilesOperationClause() {
        return "to be moved";
    }
}
