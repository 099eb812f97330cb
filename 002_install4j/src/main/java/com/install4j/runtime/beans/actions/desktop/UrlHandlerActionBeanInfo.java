/*
 * Declares the URL handler action to the bean framework. The constructor builds the description
 * from MACOS_NOTICE and the StartupNotification class name, defaults to elevation, and adds the
 * scheme and launcher descriptors in the general category. When global config enables notices, it
 * also attaches a notice panel with the same macOS text, whose hidden state is read from and saved
 * to GlobalConfig. validateBean requires both a scheme and a launcher id.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.launcher.StartupNotification;
import com.install4j.config.GlobalConfig;
import com.install4j.gui.views.installer.propertyeditors.NoticePanel;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

@BeanInfo
public class UrlHandlerActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    /**
     * Used both in the description and in the notice panel, so the macOS hint reads the same in
     * both places.
     */
    private static final String MACOS_NOTICE = "For macOS, URL handlers have to be defined on the \"Executable info->macOS options\" step of the launcher wizard.";

    public static final String NAME = "Register a URL handler";

    private static final String PROPERTY_SCHEME = "scheme";

    public UrlHandlerActionBeanInfo() {
        // StartupNotification.class.getName() is inserted instead of a literal, so the help text
        // always shows that class's fully qualified name.
        super(NAME, "Register a URL handler for a custom scheme, so that the launcher is invoked " +
                        "when the user clicks on a link with the specified scheme. <p>On Windows and Linux, the arguments to the main method will contain the URL. On macOS, the arguments are " +
                        "available from the <tt>" + StartupNotification.class.getName() + "</tt> class. If the \"Allow only a single running instance of the application\" check box is selected on " +
                        "the \"Java invocation\" step of the launcher wizard, subsequent invocations are intercepted by the <tt>" + StartupNotification.class.getName() + "</tt> class on all platforms.</p>" +
                        "<p> This action will be automatically reverted by the 'Uninstall files' action.</p>" +
                        "<p>" + MACOS_NOTICE + "</p>",
                "Desktop integration",
                true, true, null,
                UrlHandlerAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_SCHEME, getBeanClass(), "Scheme",
                "The scheme for which the URL handler should be created. Must not include the trailing colon. For example, the scheme <tt>hello</tt> will match URLs like <tt>hello://world</tt>.")));
        // The property name "launcherId" is repeated as a literal in validateBean and must stay
        // identical there.
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create("launcherId", getBeanClass(), "Launcher",
                "The launcher that will be invoked.", "nonServiceLauncher")));

        // This is checked only once, in the constructor, so changing the setting afterwards
        // neither adds nor removes the panel for this instance.
        if (GlobalConfig.getInstance().isShowNotices()) {
            setNoticePanel(new NoticePanel(MACOS_NOTICE) {
                @Override
                protected boolean isHidden() {
                    return GlobalConfig.getInstance().isUrlHandlerNoticeHidden();
                }

                // Stores the dismissal in GlobalConfig with setShowUrlHandlerNotice(false).
                // isHidden reads the state back through isUrlHandlerNoticeHidden, not through
                // isShowNotices.
                @Override
                protected void saveHidden() {
                    GlobalConfig.getInstance().setShowUrlHandlerNotice(false);
                }
            });
        }
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The scheme is checked before the launcher id, so an empty scheme is reported first.
        checkNotEmpty(PROPERTY_SCHEME, bean);
        checkNotEmpty("launcherId", bean);
    }
}
