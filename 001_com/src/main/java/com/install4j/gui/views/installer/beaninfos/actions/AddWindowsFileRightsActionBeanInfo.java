/*
 * Describes the action that adds access rights to Windows files and directories. The constructor
 * adds the files property, whose help text is the shared multiple-files text plus a note on
 * inheritance, and then calls the inherited addRightsProperties. Validation runs the superclass
 * checks before requiring the files property to be non-empty.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.ActionCategories;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.actions.files.AddWindowsFileRightsAction;

public class AddWindowsFileRightsActionBeanInfo extends AbstractAddWindowsRightsActionBeanInfo implements BeanValidator {

    private static final String FILES_PROPERTY = "files";

    public AddWindowsFileRightsActionBeanInfo() {
        // ActionCategories here refers to the explicitly imported
        // com.install4j.runtime.beans.actions class. A single-type import shadows the class of the
        // same name in this package, so FILE_OPERATIONS comes from the imported class.
        super("Add Windows file rights",
                "Adds access rights to files and directories on Windows.<p>" +
                        "If a helper process with elevated privileges has been created by the \"Request privileges\" action, " +
                        "this action is pushed to the helper process. Please see the help topic on \"Elevation Of Privileges\" for more information.",
                ActionCategories.FILE_OPERATIONS,
                AddWindowsFileRightsAction.class);
        // Directories can be chosen as well as files. The appended sentence tells users that a
        // directory's rights carry down to its contents.
        addPropertyDescriptor(FilePropertyDescriptor.create(
                FILES_PROPERTY,
                getBeanClass(),
                "Files and directories",
                BeanInfoUtil.getMultipleFilesHelp("files and directories", "whose rights should be modified") + " The rights for a directory will be inherited by all subdirectories and their contained files.",
                FileSelectionMode.FILES_AND_DIRECTORIES));
        addRightsProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // If the superclass checks throw, the files property is never checked.
        super.validateBean(bean);
        checkNotEmpty(FILES_PROPERTY, bean);
    }
}
