/*
 * Registers the show-file action for the editor with one file property limited to files. It sets
 * defaults that place the action on the finished screen with an associated confirmation and a
 * condition that skips it in unattended runs. validateBean requires the file to be set.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.finish.ShowFileAction;
import com.install4j.runtime.beans.screens.FinishedScreen;

public class ShowFileActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public ShowFileActionBeanInfo() {
        // showFileActionClass is a static field, so it is already set when this super call reads
        // it.
        super("Show file", "Show a file with the associated application. Usually, a text file or an HTML file is appropriate. This action is intended to be placed on the \"Finish\" screen. A confirmation can be added automatically to the \"Finish\" screen." +
                "<p>If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the original process with limited rights. " +
                "Please see the help topic on \"Elevation Of Privileges\" for more information.",
                "Final options", true, true, null, showFileActionClass);
        addPropertyDescriptor(FilePropertyDescriptor.create(fileProperty, getBeanClass(),
                "File", "The file that will be shown.", FileSelectionMode.FILES_ONLY));
        // The target screen is given by class name, and the confirmation text is an i18n key
        // reference rather than literal text.
        setInstallerTargetScreen(FinishedScreen.class.getName());
        setAssociatedConfirmation("${i18n:ShowReadmeCheck}", null, null);
        // This default condition is false whenever the installer runs unattended, so the action is
        // not run then unless the condition is changed.
        setDefaultConditionExpression("!context.isUnattended()");

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(fileProperty, bean);
    }

    private static final Class showFileActionClass = ShowFileAction.class;

    private static final String fileProperty = "file";
}
