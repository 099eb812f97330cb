/*
 * Registers the editor metadata for the line-feed fixing action. The constructor passes the title,
 * description, category and action class to the text-file base class, then adds three property
 * descriptors in sequence. The files property accepts both files and directories, and the suffixes
 * and recursive properties only shape how directory entries are expanded. No validation method is
 * declared here, so any validation comes from the base class.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.text.FixCrLfAction;

public class FixCrLfActionBeanInfo extends AbstractModifyTextFileActionBeanInfo implements BeanValidator {

    /**
     * These constants name the action-class properties, since each descriptor is created against
     * getBeanClass().
     */
    private static final String suffixesProperty = "suffixes";
    private static final String recursiveProperty = "recursive";

    public FixCrLfActionBeanInfo() {
        super("Fix line feeds",
                "Changes the line feeds of text files to the platform specific type.",
                "Text files",
                true, false, null, FixCrLfAction.class);

        // This help text refers to the "Suffixes" property by its display name, so renaming that
        // display name means updating this text as well.
        addPropertyDescriptor(FilePropertyDescriptor.create("files", getBeanClass(),
                "Text files",
                BeanInfoUtil.describeFiles("text files", "that should be fixed") +
                " You can add directories as well. In this case, all files in the selected directories that satisfy the \"Suffixes\" property will be fixed.",
                FileSelectionMode.FILES_AND_DIRECTORIES));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(suffixesProperty, getBeanClass(),
                "Suffixes",
                "The suffixes with a leading dot of the files to be fixed if the \"File\" property is a directory. If empty, all files will be used. " + BeanInfoUtil.getListEntryHint("suffixes")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(recursiveProperty, getBeanClass(),
                "Recursive",
                "If selected, the operation will be performed recursively on directories. If no selected, all files in directories will be fixed, but subdirectories will not be touched."));
    }
}
