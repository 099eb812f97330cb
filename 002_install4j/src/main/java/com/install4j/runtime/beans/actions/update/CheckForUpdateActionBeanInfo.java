/*
 * Describes an action that downloads an update descriptor and stores it in an installer variable.
 * It reuses the download action's bean info and overrides only the display name and help of the
 * URL property. validateBean keeps the download checks and also requires a variable name.
 * initializeBean fills in a default URL on each new action.
 */
package com.install4j.runtime.beans.actions.update;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.net.DownloadActionBeanInfo;

@BeanInfo
public class CheckForUpdateActionBeanInfo extends DownloadActionBeanInfo implements BeanInitializer, BeanValidator {
    private static final String PROPERTY_VARIABLE = "variable";

    public CheckForUpdateActionBeanInfo() {
        super("Check for update", "Load the update descriptor from a URL and save it to a variable. If successful, the variable will contain an instance of <tt>com.install4j.api.UpdateDescriptor</tt>", "Update", true, false, null, CheckForUpdateAction.class);
        // No elevation by default, since fetching a descriptor only needs network access and a
        // variable.
        setDefaultActionElevationType(ActionElevationType.NONE, true);

        // Declaring UpdateDescriptor as the value class tells the variable property what type of
        // object the action will store there.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE, getBeanClass(), "Variable", "The installer variable to which an instance of class <tt>com.install4j.api.UpdateDescriptor</tt> will be saved if the action is successful.", "variableName").setVariableValueClass(UpdateDescriptor.class));
    }

    /**
     * Overrides the superclass hook so the URL property gets help text about update descriptors
     * instead of generic download text.
     */
    @Override
    protected String getUrlShortDescription() {
        return "The URL from which the update descriptor for this project can be downloaded. The update descriptor file is automatically created when compiling the project and can be found in the media output directory.  The URL must start with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be URL encoded.<p>For testing purposes, you can also use a file URL like <tt>file:/c:/test/updates.xml</tt>.</p>";
    }

    @Override
    protected String getUrlDisplayName() {
        return "Update descriptor URL";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Calling the superclass first keeps all the download checks; the variable check is added
        // after them.
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_VARIABLE, bean);
    }

    @Override
    public void initializeBean(Bean bean) {
        // The bean must be a CheckForUpdateAction; any other Bean type fails here with a
        // ClassCastException.
        CheckForUpdateAction action = (CheckForUpdateAction) bean;
        // The default is an expression that names the installer variable updatesUrl, with the
        // compiler variable sys.updatesUrl given after ?: as the alternative.
        action.setUrl("${installer:updatesUrl?:${compiler:sys.updatesUrl}}");
    }
}
