/*
 * Describes the HTTP wait action to the bean framework: its title and help text, the properties a
 * user can edit, and the checks a configured bean must pass. The constructor registers the URL
 * first, then the common wait properties supplied by the superclass, then the response-code
 * options. validateBean later checks the URL property that was registered here.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class WaitForHttpServerActionBeanInfo extends AbstractWaitForConnectionActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_URL = "url";
    private static final String PROPERTY_ACCEPT_ALL_RESPONSE_CODES = "acceptAllResponseCodes";
    /**
     * Public, unlike the other two keys, so code outside this class can refer to the response-code
     * variable property by name.
     */
    public static final String PROPERTY_RESPONSE_CODE_VARIABLE_NAME = "responseCodeVariableName";

    public WaitForHttpServerActionBeanInfo() {
        super("Wait for HTTP server",
                "Wait until an HTTP or HTTPS port becomes available. This is useful if you start a server, for example with a " +
                        "\"Start a service\" action, and need to wait until the server is operational before proceeding with the installation.", WaitForHttpServerAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_URL, getBeanClass(), "URL", "The URL that should be checked.  The URL must start " +
                "with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be " +
                "URL encoded."));
        addCommonProperties();
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ACCEPT_ALL_RESPONSE_CODES, getBeanClass(), "Accept all response codes", "If selected, all " +
                "response codes returned by the HTTP server will be accepted for the action to succeed. Otherwise, the action will " +
                "continue to wait for a 2xx response code."));

        // Declares Integer as the value class of the named variable, matching a numeric HTTP
        // status such as 200.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_RESPONSE_CODE_VARIABLE_NAME, getBeanClass(), "Variable name for response code", "If set, the response code will be saved to this " +
                "installer variable. The variable will only be set in case of success. If the action fails, it always fails due to the timeout and there is no associated response code.",
                "variableName").setVariableValueClass(Integer.class));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The emptiness check runs before BeanInfoUtil.checkUrl, so a missing URL and a malformed
        // one are checked separately and in that order.
        checkNotEmpty(PROPERTY_URL, bean);
        BeanInfoUtil.checkUrl(PROPERTY_URL, this, bean);
    }
}
