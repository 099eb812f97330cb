/*
 * Registers the wait-for-HTTP-port action with six properties: host, port, optional file part,
 * timeout, a response-code flag and a progress flag. validateBean requires a host and a port in a
 * fixed range. The host, port and file part together describe the URL that the action checks.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.control.WaitForHttpPortAction;

public class WaitForHttpPortActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public WaitForHttpPortActionBeanInfo() {
        super("Wait for HTTP port", "Wait until an HTTP port becomes available. This is useful if you start a server, for example with a \"Start a service\" action, and need to wait until the server is operational before proceeding with the installation.", "Control", true, false, null, WaitForHttpPortAction.class);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(hostProperty, getBeanClass(), "Host name", "The host to which the URL connection should be made. By default this is set to \"localhost\" which checks on the computer that the installer is running on."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(portProperty, getBeanClass(), "Port", "The port that should be checked. The default HTTP port is 80."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(fileProperty, getBeanClass(), "File part of URL", "An optional file part for the URL that should be checked. For example, if you enter \"myPath\", and the host name is \"localhost\" with port 80, the action will check <tt>http://localhost:80/myPath</tt>."));
        // By the help text, a timeout of 0 or less means waiting without limit, which is why the
        // validator places no bound on the timeout.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(timeoutProperty, getBeanClass(), "Timeout", "The timeout in seconds. After this timeout, the action will give up waiting for the HTTP port and fail. A timeout of 0 or a negative value means that the action will wait indefinitely for the HTTP port."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(acceptAllResponseCodesProperty, getBeanClass(), "Accept all response codes", "If selected, all response code returned by the HTTP server will by accepted for the action to succeed. Otherwise, the action will continue to wait for the response code 200 (HTTP_OK). If the "));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(indeterminateProgressProperty, getBeanClass(), "Set indeterminate progress", "If selected, the progress bar will be set to indeterminate mode while the action is running. Note that this only has an effect if a progress bar is available on the current screen."));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(hostProperty, bean);
        // The cast assumes the bean is a WaitForHttpPortAction; any other bean would throw
        // ClassCastException.
        int port = ((WaitForHttpPortAction)bean).getPort();
        // Only ports 1 through 65535 pass. For example, 0 and 65536 both throw, while 80 and 8080
        // pass.
        if (port <= 0 || port >= 65536)
            throw new BeanValidationException("The port must be between 0 and 65536.");

    }

    private static final String hostProperty = "host";
    private static final String portProperty = "port";
    private static final String fileProperty = "file";
    private static final String timeoutProperty = "timeout";
    private static final String acceptAllResponseCodesProperty = "acceptAllResponseCodes";
    private static final String indeterminateProgressProperty = "indeterminateProgress";
}
