/*
 * Describes the settings shared by the HTTP-based actions as property descriptors: a network
 * failure script, certificate and timeout settings, the URL and the request headers. It also
 * validates a bean by requiring a non-empty URL and passing it to BeanInfoUtil.checkUrl. The
 * constructor registers descriptors in a fixed sequence and calls overridable hooks along the way:
 * addTopProperties before the URL, categoryRequest and the two URL text getters for the URL, and
 * addRequestProperties after it. Subclasses shape their property list by overriding these hooks
 * and by adding more descriptors after this constructor returns.
 */
package com.install4j.runtime.beans.actions.net;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.beans.ErrorHandlingMode;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.ActionUtil;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.KeyValuePairsListPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.RequestHeadersCustomizer;

@BeanInfo
public abstract class AbstractHttpRequestActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_URL = "url";
    private static final String PROPERTY_CONNECTION_FAILURE_SCRIPT = "connectionFailureScript";
    /**
     * One string serves three roles: the property name of the headers list, the context passed to
     * its descriptor, and the key of the converter registered for it, so all three stay in step.
     */
    private static final String CONTEXT_REQUEST_HEADERS = "requestHeaders";
    private static final String PROPERTY_CONNECT_TIMEOUT = "connectTimeout";
    private static final String PROPERTY_READ_TIMEOUT = "readTimeout";
    private static final String PROPERTY_LOG_REQUEST_HEADERS = "logRequestHeaders";

    /**
     * Begins with a space so it can be appended directly after a preceding sentence in HTML help
     * text.
     */
    @HtmlText
    public static final String TEXT_URL_FORMAT = " The URL must start with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be URL encoded.";

    /**
     * This runs before any subclass constructor body and before subclass instance fields are set,
     * yet it calls the overridable hooks below, so overrides of those hooks must rely only on
     * static constants and their arguments.
     */
    protected AbstractHttpRequestActionBeanInfo(String displayName, @HtmlText String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends AbstractHttpRequestAction> beanClass) {
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);

        // The failure script receives the caught exception under the name e and must return an
        // ErrorHandlingMode, as declared in the descriptor below.
        ScriptParameter[] scriptParameters = new ScriptParameter[] {
                new ScriptParameter("e", Exception.class)
        };
        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(ScriptPropertyDescriptor.create(
                PROPERTY_CONNECTION_FAILURE_SCRIPT,
                getBeanClass(),
                "Network failure script",
                "A script that is executed if the HTTP connection fails in such a way, " +
                        "that the proxy dialog would have to be shown. " +
                        "If you return <tt>ErrorHandlingMode.IGNORE</tt>, the regular proxy or failure handling will proceed, " +
                        "if you return <tt>ErrorHandlingMode.CANCEL</tt>, the action will fail immediately. " +
                        "If you can take corrective action in the script, you can return <tt>ErrorHandlingMode.RETRY</tt> to make the same " +
                        "HTTP request again. However, you have to take special care not to enter an infinite loop. Typically, " +
                        "there should be user input before you retry and the user " +
                        "should be given the option to cancel.<p>" +
                        "The script is only executed for actual network failures, " +
                        "and not if the server or the proxy connection requires authentication.</p>",
                ErrorHandlingMode.class,
                scriptParameters)));

        ActionUtil.addAcceptAllCertificatesProperty(this);

        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(
                PROPERTY_CONNECT_TIMEOUT,
                getBeanClass(),
                "Connect timeout in ms",
                "The timeout for establishing the socket connection in milliseconds. A timeout of zero is interpreted as an infinite timeout.")));
        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(
                PROPERTY_READ_TIMEOUT,
                getBeanClass(),
                "Read timeout in ms",
                "The timeout for reading data from the socket connection in milliseconds. A timeout of zero is interpreted as an infinite timeout.")));

        // Hook for properties that must come ahead of the URL; the base version adds nothing.
        addTopProperties();

        // Goes through categoryRequest so that a subclass override can assign a category to the
        // URL as well, which the base version leaves unchanged.
        Install4JPropertyDescriptor urlProperty = categoryRequest(Install4JPropertyDescriptor.create(
                PROPERTY_URL,
                getBeanClass(),
                getUrlDisplayName(),
                getUrlShortDescription()));
        addPropertyDescriptor(urlProperty);
        addRequestProperties();
    }

    protected void addTopProperties() {
        // can be overridden and implemented by subclasses
    }

    protected String getUrlDisplayName() {
        return "URL";
    }

    @HtmlText
    protected abstract String getUrlShortDescription();

    /**
     * Registers the headers list and its logging switch; overrides add their own descriptors
     * before or after calling this version, so the headers are kept.
     */
    protected void addRequestProperties() {
        addPropertyDescriptor(categoryRequest(Install4JPropertyDescriptor.create(
                CONTEXT_REQUEST_HEADERS,
                getBeanClass(),
                "Request headers",
                "A list of name-value pairs that should be set as additional headers for the request.<p>" +
                        BeanInfoUtil.getArrayExpansionHelp("request headers")
                        + "</p>",
                CONTEXT_REQUEST_HEADERS)));

        // Links the key-value list converter to the headers property through the shared context
        // string, with RequestHeadersCustomizer as the customizer class.
        BeanInfoUtil.addPropertyConverters(new KeyValuePairsListPropertyConverter(CONTEXT_REQUEST_HEADERS, RequestHeadersCustomizer.class), this);

        addPropertyDescriptor(categoryRequest(Install4JPropertyDescriptor.create(
                PROPERTY_LOG_REQUEST_HEADERS,
                getBeanClass(),
                "Log request headers",
                "If the request headers should be written into the log file or not. Disabled by default due to security reasons.")));
    }

    /**
     * Identity by default; subclasses may override it to tag request descriptors, and callers
     * register whatever it returns.
     */
    protected Install4JPropertyDescriptor categoryRequest(Install4JPropertyDescriptor descriptor) {
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_URL, bean);
        BeanInfoUtil.checkUrl(PROPERTY_URL, this, bean);
    }

}
