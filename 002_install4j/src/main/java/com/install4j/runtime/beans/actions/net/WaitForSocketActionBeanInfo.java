/*
 * Describes the socket wait action: host and port properties, then the common wait properties from
 * the superclass, and a validator over them.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class WaitForSocketActionBeanInfo extends AbstractWaitForConnectionActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_HOST = "host";
    private static final String PROPERTY_PORT = "port";

    public WaitForSocketActionBeanInfo() {
        super("Wait for Socket", "Wait until a socket can be connected to. This is useful if you start a non-HTTP server. " +
                "For HTTP and HTTPS, use the \"Wait for HTTP server\" action instead.", WaitForSocketAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_HOST, getBeanClass(), "Host", "The host on which the server socket should be checked. Can be a host " +
                "name or an IP address."));
        // The port is registered without a range or type hint here, and its check is left to
        // validateBean.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_PORT, getBeanClass(), "Port", "The port on which the server socket should be checked."));
        addCommonProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Both fields must be filled in, but only the port gets a further format check through
        // BeanInfoUtil.checkPort; no further check is made here on the host.
        checkNotEmpty(PROPERTY_HOST, bean);
        checkNotEmpty(PROPERTY_PORT, bean);
        BeanInfoUtil.checkPort(PROPERTY_PORT, this, bean);
    }
}
