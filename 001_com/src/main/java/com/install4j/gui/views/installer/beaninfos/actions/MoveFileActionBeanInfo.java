/*
 * Reuses the copy action's bean info for moving files and directories, changing only the title,
 * description, action class and the qualifier phrase returned by getFileQualifier.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.runtime.beans.actions.files.MoveFileAction;

public class MoveFileActionBeanInfo extends CopyFileActionBeanInfo {
    public MoveFileActionBeanInfo() {
        super("Move files and directories",
              "Moves files and directories. The newly created files are subject to removal by the 'Uninstall files' action.",
              MoveFileAction.class);
    }

    @Override
    protected String getFileQualifier() {
        return "to be moved";
    }
}
