/*
 * Base bean info for the Java preference store actions in this package. The constructor passes a
 * fixed category, the instance flags and the action class to SystemActionBeanInfo, then makes
 * ELEVATE the default elevation type. Subclasses append PACKAGE_ESCAPE_NOTICE to their
 * package-name descriptions.
 */
package com.install4j.runtime.beans.actions.registry;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public class AbstractPreferencesActionBeanInfo extends SystemActionBeanInfo {

    @HtmlText
    protected final static String PACKAGE_ESCAPE_NOTICE = "<p>For your convenience, install4j replaces \".\" with \"/\" and \"_\" with \"-\" in package names " +
            "to make it possible to use the package syntax rather than the path syntax. If you do not want these " +
            "characters to be replaced, you have to prefix them with a backslash, like \"\\.\"</p>";

    public AbstractPreferencesActionBeanInfo(String shortDescription, @HtmlText String description, Class<? extends PreferencesAction> cls) {
        // The fixed arguments mean multiple instances are supported and installed files are not
        // required.
        super(shortDescription, description, "Java preference store", true, false, null, cls);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);
    }

}
