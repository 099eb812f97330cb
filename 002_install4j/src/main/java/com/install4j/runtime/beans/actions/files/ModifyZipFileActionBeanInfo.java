/*
 * Describes the action that edits a ZIP file through a nested action list, adding that list and
 * the compression method for new files to the common modify-ZIP base. The list passes the keys
 * "noRollback" and "archive" to its members, which the copy, create-ZIP, extract-ZIP and delete
 * bean infos use to offer archive roots or hide rollback backups. Only the listed action classes
 * may be added.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.ActionListPropertyDescriptor;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.ActionUtil;
import com.install4j.runtime.beans.actions.control.RunScriptAction;
import com.install4j.runtime.beans.actions.control.SetProgressAction;
import com.install4j.runtime.beans.actions.control.SetVariableAction;
import com.install4j.runtime.beans.actions.control.SleepAction;
import com.install4j.runtime.beans.actions.properties.AbstractPropertiesFileAction;

@BeanInfo
public class ModifyZipFileActionBeanInfo extends AbstractModifyZipFileActionBeanInfo {
    private static final String PROPERTY_ACTION_LIST = "actionList";
    private static final String PROPERTY_NEW_FILE_METHOD = "newFileMethod";

    public ModifyZipFileActionBeanInfo() {
        super("Modify a ZIP file", "Modify the contents of a ZIP file with a configurable list of actions.",
                ModifyZipFileAction.class);

        // "archive" makes nested copy actions resolve against the extracted ZIP and shows the root
        // selectors; "noRollback" hides the delete action's backup option. ModifyZipFileAction is
        // itself in the allowed list, so a modification list may contain another one.
        this.addPropertyDescriptor(ActionListPropertyDescriptor.create(PROPERTY_ACTION_LIST, this.getBeanClass(),
                "Modification actions", "The actions that modify the contents of the ZIP file. All actions operate in the root "
                        + "directory of the temporarily extracted ZIP file, except where configurable otherwise."
                        + "<p>The \"Copy files and directories\" action can be used to copy files into or from the archive, the "
                        + "\"Delete files and directories\" action is used for removing files. All actions for modifying text files, "
                        + "XML files, property files and ZIP files are also supported.</p>")
                .setActionKeys("noRollback", "archive")
                .setAllowedActionClasses(DeleteFileAction.class, CopyFileAction.class, CreateZipFileAction.class,
                        SetFiletimeAction.class, AbstractModifyFileAction.class, AbstractPropertiesFileAction.class,
                        SetProgressAction.class, RunScriptAction.class, SetVariableAction.class, ExtractZipFileAction.class,
                        ModifyZipFileAction.class, SleepAction.class)
        );

        // Covers only files newly added to the archive; the appended notice is the same one the
        // create-ZIP method property uses.
        this.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_NEW_FILE_METHOD, this.getBeanClass(),
                "ZIP method for new files", "The compression method for new files." + ActionUtil.COMPRESSION_METHOD_NOTICE));
    }
}
