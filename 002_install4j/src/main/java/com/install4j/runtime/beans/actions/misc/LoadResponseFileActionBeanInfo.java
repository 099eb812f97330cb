/*
 * Describes the action that reads a response file back into installer variables. It offers an
 * optional file, a list of excluded variables, an overwrite strategy, and whether loaded variables
 * are registered for later response files. The class does not implement BeanValidator, so no
 * property is required, and an empty file falls back to the response.varfile left in the
 * installation directory.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class LoadResponseFileActionBeanInfo extends SystemActionBeanInfo {
    private static final String PROPERTY_FILE = "file";
    /**
     * Same key string as the public constant in AbstractWriteResponseFileActionBeanInfo, but
     * declared separately because this class does not extend that one.
     */
    private static final String PROPERTY_EXCLUDED_VARIABLES = "excludedVariables";
    private static final String PROPERTY_OVERWRITE_STRATEGY = "overwriteStrategy";
    private static final String PROPERTY_REGISTER_FOR_RESPONSE_FILE = "registerForResponseFile";

    public LoadResponseFileActionBeanInfo() {
        super("Load a response file", "Load a response file that has previously been saved with the \"Create a response file\" action.", "Persistence of installer variables", true, false, null, LoadResponseFileAction.class);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(),
                "File",
                "The response file that should be loaded. If empty, the action will try to load the automatically created response file named <tt>response.varfile</tt> that has been saved by a previous installer in the installation directory.",
                FileSelectionMode.FILES_ONLY).setEmptyMessage("[Default]"));

        // An empty list excludes nothing, so every variable in the file is loaded.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_EXCLUDED_VARIABLES, getBeanClass(),
                "Excluded variables",
                "The variables in the response file that should be ignored. If empty, all variables will be loaded." +
                        BeanInfoUtil.getStringArrayHelp("entries"),
                "variableName"));

        // The help text concatenates the OverwriteStrategy constants, so it shows whatever their
        // string form is, and that text changes if their string form changes.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_OVERWRITE_STRATEGY, getBeanClass(),
                "Overwrite strategy",
                "If \"" + OverwriteStrategy.ON + "\" is selected, already defined installer variables will be overwritten by variable definitions in the response file. With \"" +
                        OverwriteStrategy.NOT_COMMAND_LINE + "\", you can give priority to command line variable definitions of the form <tt>-Vname=value</tt>, but still overwrite previous variable definitions for other variables."));

        // System variables starting with "sys." and excluded variables are not registered even
        // when this option is selected.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REGISTER_FOR_RESPONSE_FILE, getBeanClass(),
                "Register variables for response file",
                "If selected, all variables in the response file will be registered as response file variables, except for variables that are excluded or system variables (starting with \"sys.\"). Response file created by subsequent \"Create a response file\" actions and the automatically created response file by the installer will contain these variables. <p>Note that form screens register bound variables for response files only when they are displayed, so if this option is deselected, the response file created by an update installation may not contain all variables from the original installation.</p>"));

    }
}
