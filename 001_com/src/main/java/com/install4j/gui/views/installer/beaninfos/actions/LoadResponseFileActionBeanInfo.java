/*
 * Describes the response-file loading action for the editor with two properties: the file to load
 * and the variables to skip. No validator is declared, so both may stay empty. The help texts give
 * the meaning of each empty value: the automatically saved response.varfile in the installation
 * directory for the file, and loading every variable for the exclusions.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.runtime.beans.actions.misc.LoadResponseFileAction;

public class LoadResponseFileActionBeanInfo extends ActionBeanInfo {
    private static final String fileProperty = "file";
    private static final String excludedVariablesProperty = "excludedVariables";

    public LoadResponseFileActionBeanInfo() {
        super("Load a response file",
                "Load a response file that has previously been saved with the \"Create a response file\" action.",
                "Persistence of installer variables",
                true, false, null, LoadResponseFileAction.class);

        // FILES_ONLY limits selection to files, unlike the files-and-directories mode used by the
        // line-feed fixer.
        addPropertyDescriptor(FilePropertyDescriptor.create(fileProperty, getBeanClass(),
                "File",
                "The response file that should be loaded. If empty, the action will try to load the automatically created response file named <tt>response.varfile</tt> that has been saved by a previous installer in the installation directory.",
                FileSelectionMode.FILES_ONLY));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(excludedVariablesProperty, getBeanClass(),
                "Excluded variables",
                "The variables in the response file that should be ignored. If empty, all variables will be loaded."
                        + BeanInfoUtil.getListEntryHint("entries")));
    }
}
