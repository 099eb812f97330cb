/*
 * Registers the show-URL action for the editor with one URL property and a default condition that
 * is false in unattended runs. It names a target screen for the installer and another for the
 * uninstaller. validateBean requires a non-empty URL and then hands it to
 * BeanInfoUtil.validateUrl.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.BeanInfoUtil;
import com.install4j.runtime.beans.actions.finish.ShowURLAction;
import com.install4j.runtime.beans.screens.FinishedScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;

public class ShowURLActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public ShowURLActionBeanInfo() {
        super("Show URL", "Show a URL in the default browser. This action is intended to be placed on the \"Finish\" or the \"Uninstallation success\" screen." +
                "<p>If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the original process with limited rights. " +
                "Please see the help topic on \"Elevation Of Privileges\" for more information.",
                "Final options", true, true, null, showUrlActionClass);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(urlSpecProperty, getBeanClass(),
                "URL", "The URL that will be shown."));
        // Two target screens are set by class name: the finished screen for the installer and the
        // uninstall-success screen for the uninstaller.
        setInstallerTargetScreen(FinishedScreen.class.getName());
        setUninstallerTargetScreen(UninstallSuccessScreen.class.getName());
        setDefaultConditionExpression("!context.isUnattended()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(urlSpecProperty, bean);
        BeanInfoUtil.validateUrl(urlSpecProperty, this, bean);
    }

    private static final Class showUrlActionClass = ShowURLAction.class;

    private static final String urlSpecProperty = "urlSpec";
}
