/*
 * Declares the show-file action for the Finish screen. It has a single file property restricted to
 * files, a confirmation message, and a default condition that skips the action in unattended runs.
 * Validation requires the file to be set. The elevation default is NONE, matching the
 * description's note that the action runs in the original process with limited rights.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.screens.FinishedScreen;

@BeanInfo
public class ShowFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final Class<ShowFileAction> BEAN_CLASS = ShowFileAction.class;

    private static final String PROPERTY_FILE = "file";

    public ShowFileActionBeanInfo() {
        super("Show file",
                "Show a file with the associated application. Usually, a text file or an HTML file is appropriate. This action is intended to be placed on the \"Finish\" screen. " +
                        "A confirmation can be added automatically to the \"Finish\" screen." +
                        "<p>If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the " +
                        "original process with limited rights. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "Final options", true, true, null, BEAN_CLASS);
        setDefaultActionElevationType(ActionElevationType.NONE, true);
        // FILES_ONLY keeps directories out of the selection, because the action opens the chosen
        // file with its associated application.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "File", "The file that will be shown.", FileSelectionMode.FILES_ONLY));

        setInstallerTargetScreen(FinishedScreen.class.getName());
        // The confirmation uses the ShowReadmeCheck message key. The two null arguments match
        // those in the execute-launcher action.
        setAssociatedConfirmation("${i18n:ShowReadmeCheck}", null, null);
        setDefaultConditionExpression("!context.isUnattended()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only presence is checked, so the file's existence is not verified during validation.
        checkNotEmpty(PROPERTY_FILE, bean);
    }
}
