/*
 * Configures the action that substitutes installer, i18n and compiler variables in installed text
 * files. It adds the files, an ignore-missing flag and the shared options, and relies on the base
 * class to require a file list. Unlike the other rewriting actions, it registers no log option.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ReplaceInstallerVariablesActionBeanInfo extends AbstractModifyTextFileActionBeanInfo {

    private static final String PROPERTY_IGNORE_MISSING = "ignoreMissing";

    public ReplaceInstallerVariablesActionBeanInfo() {
        super("Replace installer variables in text files",
                "Modify installed text files by replacing all occurrences of installer variables of the form <tt>${installer:myVariable}</tt>" +
                        " with their current values. The action also replaces i18n variables like ${i18n;myKey} and compiler variables" +
                        " like <tt>${compiler:myCompilerVariable}</tt>",
                "Text files", true, true, null, ReplaceInstallerVariablesAction.class);

        addFileProperty();
        // Selected, unknown variables stay as written in the file. Unselected, a single unknown
        // variable is a fatal error that ends the installer.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_IGNORE_MISSING, getBeanClass(), "Ignore missing variables", "If selected, all missing occurrences of variables will be left as they are. If unselected, a missing variable will be a fatal error leading to the termination of the installer."));
        addCommonProperties();
    }
}
