/*
 * Configures the action that converts the line feeds of text files to the platform type. It
 * registers its own descriptor under the inherited files name so that directories are accepted
 * too. It then adds a suffix filter and a recursion flag, which only affect directory entries. It
 * calls neither addFileProperty nor addCommonProperties, and keeps the base validation, so a
 * non-empty file list is the only requirement.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class FixCrLfActionBeanInfo extends AbstractModifyTextFileActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_SUFFIXES = "suffixes";
    private static final String PROPERTY_RECURSIVE = "recursive";

    public FixCrLfActionBeanInfo() {
        super("Fix line feeds", "Changes the line feeds of text files to the platform-specific type.",
                "Text files", true, false, null, FixCrLfAction.class);

        // Uses PROPERTY_FILES so that the inherited validateBean still checks this field.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILES, getBeanClass(), "Text files", BeanInfoUtil.getMultipleFilesHelp("text files", "that should be fixed") + " You can add directories as well. In this case, all files in the selected directories that satisfy the \"Suffixes\" property will be fixed.", FileSelectionMode.FILES_AND_DIRECTORIES));
        // An empty suffix list selects every file, and the editor then shows "[All]". Each suffix
        // includes its leading dot, for example ".txt".
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SUFFIXES, getBeanClass(), "Suffixes", "The suffixes with a leading dot of the files to be fixed if the \"File\" property is a directory. If empty, all files will be used. " +
                BeanInfoUtil.getStringArrayHelp("suffixes"))
                .setEmptyMessage("[All]"));
        // When unselected, only the files directly inside a chosen directory are converted.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_RECURSIVE, getBeanClass(), "Recursive", "If selected, the operation will be performed recursively on directories. If no selected, all files in directories will be fixed, but subdirectories will not be touched."));
    }
}
