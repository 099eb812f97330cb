/*
 * Configures the response-file writer that saves user input, reusing the base's file and
 * variable-selection properties. It sets the installer's finished screen and the uninstaller's
 * success screen as target screens, passing each as a fully qualified class name.
 */
package com.install4j.runtime.beans.actions.misc;

import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.screens.FinishedScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;

@BeanInfo
public class CreateResponseFileActionBeanInfo extends AbstractWriteResponseFileActionBeanInfo {
    public CreateResponseFileActionBeanInfo() {
        super("Create a response file", "Create a response file at an arbitrary location to save user input for subsequent installations. This file can be used with the <tt>-varfile</tt> command-line option.", CreateResponseFileAction.class);
        setInstallerTargetScreen(FinishedScreen.class.getName());
        setUninstallerTargetScreen(UninstallSuccessScreen.class.getName());
    }
}
