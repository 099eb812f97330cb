/*
 * Declares the show-URL action for both the installer's Finish screen and the uninstaller's
 * success screen, with a single URL property. Unlike the show-file and execute-launcher actions,
 * no confirmation is attached. Validation requires a non-empty URL and then passes it to
 * BeanInfoUtil.checkUrl.
 */
package com.install4j.runtime.beans.actions.finish;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.screens.FinishedScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;

@BeanInfo
public class ShowURLActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    private static final Class<ShowURLAction> BEAN_CLASS = ShowURLAction.class;

    private static final String PROPERTY_URL_SPEC = "urlSpec";

    public ShowURLActionBeanInfo() {
        super("Show URL",
                "Show a URL in the default browser. This action is intended to be placed on the \"Finish\" or the \"Uninstallation success\" screen." +
                        "<p>If the main installation process has been elevated by the \"Request privileges\" action, this action is pushed to the " +
                        "original process with limited rights. Please see the help topic on \"Elevation Of Privileges\" for more information.</p>",
                "Final options", true, true, null, BEAN_CLASS);
        setDefaultActionElevationType(ActionElevationType.NONE, true);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_URL_SPEC, getBeanClass(), "URL", "The URL that will be shown."));

        setInstallerTargetScreen(FinishedScreen.class.getName());
        setUninstallerTargetScreen(UninstallSuccessScreen.class.getName());
        // This is the same unattended guard as the other final-options actions, so no browser is
        // opened during unattended runs.
        setDefaultConditionExpression("!context.isUnattended()");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Running this check first means an empty value is reported as missing before checkUrl
        // sees it.
        checkNotEmpty(PROPERTY_URL_SPEC, bean);
        // checkUrl receives this bean info along with the bean and the property key, so it can
        // look up the URL property itself.
        BeanInfoUtil.checkUrl(PROPERTY_URL_SPEC, this, bean);
    }
}
