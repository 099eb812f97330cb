/*
 * Describes the "HTTP request" action: request method, optional custom body, form data and
 * headers. It also covers an optional rollback request with its own URL, method, body and form
 * data, and variables that receive the response body, code and headers. Request descriptors are
 * added through the addRequestProperties hook while the base constructor runs, and the overridden
 * categoryRequest tags them, the base URL and the inherited headers with the "Request" category.
 * Response descriptors are added once the base constructor returns, under a "Response" category.
 * validateBean extends the inherited URL checks with checks that apply only when rollback or a
 * custom body is switched on.
 */
package com.install4j.runtime.beans.actions.net;

import com.google.common.base.Joiner;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.KeyValuePairsListPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.FormDataCustomizer;

import java.util.Map;

@BeanInfo
public class HttpRequestActionBeanInfo extends AbstractHttpRequestActionBeanInfo {
    private static final String PROPERTY_REQUEST_METHOD = "requestMethod";
    private static final String FORM_DATA = "formData";
    private static final String PROPERTY_RESPONSE_VARIABLE_NAME = "responseVariableName";
    private static final String PROPERTY_RESPONSE_CODE_VARIABLE_NAME = "responseCodeVariableName";
    /**
     * This context is shared by both form-data lists; the single converter registered at the end
     * of addRequestProperties is keyed by it.
     */
    private static final String CONTEXT_KEY_VALUE_PAIRS = "keyValuePairs";
    private static final String PROPERTY_RESPONSE_HEADERS_VARIABLE_NAME = "responseHeadersVariableName";
    private static final String PROPERTY_PERFORM_ROLLBACK_REQUEST = "performRollbackRequest";
    private static final String PROPERTY_ROLLBACK_URL = "rollbackUrl";
    private static final String PROPERTY_ROLLBACK_REQUEST_METHOD = "rollbackRequestMethod";
    private static final String PROPERTY_ROLLBACK_FORM_DATA = "rollbackFormData";
    /**
     * The use, content-type and body names for the main and the rollback request are each passed
     * as a group to addRequestBodyProperties.
     */
    private static final String PROPERTY_USE_REQUEST_BODY = "useRequestBody";
    private static final String PROPERTY_REQUEST_BODY_CONTENT_TYPE = "requestBodyContentType";
    private static final String PROPERTY_REQUEST_BODY = "requestBody";
    private static final String PROPERTY_USE_ROLLBACK_REQUEST_BODY = "useRollbackRequestBody";
    private static final String PROPERTY_ROLLBACK_REQUEST_BODY_CONTENT_TYPE = "rollbackRequestBodyContentType";
    private static final String PROPERTY_ROLLBACK_REQUEST_BODY = "rollbackRequestBody";

    public HttpRequestActionBeanInfo() {
        super(
                "HTTP request",
                "Make an HTTP request to a specified URL. " +
                        "All common HTTP request methods are supported for REST calls. " +
                        "For mime types starting with <tt>text</tt> or containing \"charset\" information, " +
                        "the response body can be saved to an installer variable. " +
                        "To download large files, use the \"Download file\" action instead.<p>" +
                        "The action will succeed if an HTTP response code in the 2xx range is received, otherwise it will fail. " +
                        "You can save the response code to a variable to inspect it in a later action.</p>",
                "HTTP and network",
                true,
                false,
                null,
                HttpRequestAction.class);

        // These are added after the base constructor, so they follow every request descriptor;
        // each uses the "variableName" context and declares the class of value its variable will
        // receive.
        addPropertyDescriptor(categoryResponse(Install4JPropertyDescriptor.create(
                PROPERTY_RESPONSE_VARIABLE_NAME,
                getBeanClass(),
                "Variable name for response body",
                "Optionally, you can enter a variable name that will be set with the text of the response body as an instance of <tt>java.lang.String</tt>. The variable value will not be written to the log file." +
                        "Enter the variable without the installer prefix and the dollar sign.<p>The variable will not be set if the mime type does not start with <tt>text/</tt> or contain \"charset\" information.</p>",
                "variableName").setVariableValueClass(String.class)));

        addPropertyDescriptor(categoryResponse(Install4JPropertyDescriptor.create(
                PROPERTY_RESPONSE_CODE_VARIABLE_NAME,
                getBeanClass(),
                "Variable name for response code",
                "Optionally, you can enter a variable name that will be set with the response code as an instance of <tt>java.lang.Integer</tt>." +
                        " Enter the variable without the installer prefix and the dollar sign.",
                "variableName").setVariableValueClass(Integer.class)));

        addPropertyDescriptor(categoryResponse(Install4JPropertyDescriptor.create(
                PROPERTY_RESPONSE_HEADERS_VARIABLE_NAME,
                getBeanClass(),
                "Variable name for response headers",
                "Optionally, you can enter a variable name that will be set with the response headers as an instance of <tt>java.util.Map</tt>." +
                        " The keys in the map are the header names, and the values are instances of <tt>java.util.List&lt;String&gt;</tt> with the header values." +
                        " The variable value will not be written to the log file." +
                        "Enter the variable without the installer prefix and the dollar sign.",
                "variableName").setVariableValueClass(Map.class)));
    }

    @Override
    protected String getUrlShortDescription() {
        // Adds, to the common URL format rules, a pointer to the form-data property for
        // URL-encoded pairs.
        return "The URL for the HTTP request. The URL must start with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be URL encoded." +
                "<p>To post a query string with URL-encoded key-value pairs, use the \"Form data\" property instead of adding the query string here.</p>";
    }

    @Override
    protected void addRequestProperties() {
        // The method list is the HttpRequestMethod values joined by ", ", so the help follows that
        // enum; the same text is reused for the rollback method.
        String requestMethodHelp = "The request method for the HTTP protocol can be one of " +
                Joiner.on(", ").join(HttpRequestMethod.values()) +
                ". For " + HttpRequestMethod.POST + " and " + HttpRequestMethod.PUT + ", the values entered in the \"Form data\" property are transmitted in the HTTP message body with the mime type \"application/x-www-form-urlencoded\". For other request methods, the data is appended as a query string to the URL.";

        addPropertyDescriptor(categoryRequest(Install4JPropertyDescriptor.create(
                PROPERTY_REQUEST_METHOD,
                getBeanClass(),
                "HTTP request method",
                requestMethodHelp)));

        // The main body options hang under the request method and are visible only for methods
        // that report body form data.
        addRequestBodyProperties(PROPERTY_REQUEST_METHOD, PROPERTY_USE_REQUEST_BODY, PROPERTY_REQUEST_BODY_CONTENT_TYPE, PROPERTY_REQUEST_BODY);

        String formDataHelp = "A list of key-value pairs that should be transmitted with this request. Depending on the request method, " +
                "they are either appended as a query string to the URL or transmitted in the HTTP message body.<p>" +
                BeanInfoUtil.getArrayExpansionHelp("key-value pairs") + "</p>";
        // Form data uses the same key-value context as the rollback form data, so one converter
        // covers both.
        addPropertyDescriptor(categoryRequest(Install4JPropertyDescriptor.create(
                FORM_DATA,
                getBeanClass(),
                "Form data",
                formDataHelp,
                CONTEXT_KEY_VALUE_PAIRS)));

        // The inherited headers and header-logging switch go after form data and before the
        // rollback group.
        super.addRequestProperties();

        // The "noRollback" key is handed to setActionListHiddenKeys; the rollback children below
        // attach to this switch without a visibility rule of their own.
        addPropertyDescriptor(categoryRequest(Install4JPropertyDescriptor.create(
                PROPERTY_PERFORM_ROLLBACK_REQUEST,
                getBeanClass(),
                "Perform rollback request",
                "If selected, a request is performed in case of a rollback. " +
                        " You can configure the rollback request with the child properties. " +
                        "All other properties, such as error handling are shared with the regular request.").setActionListHiddenKeys("noRollback")));
        addPropertyDescriptor(reparentRollback(Install4JPropertyDescriptor.create(
                PROPERTY_ROLLBACK_URL,
                getBeanClass(),
                "Rollback URL",
                "The URL for the rollback request. " +
                        "The URL must start with <tt>http://</tt> or <tt>https://</tt>. " +
                        "If you add a query string, it must already be URL encoded.")));
        addPropertyDescriptor(reparentRollback(Install4JPropertyDescriptor.create(
                PROPERTY_ROLLBACK_REQUEST_METHOD,
                getBeanClass(),
                "Rollback HTTP request method",
                requestMethodHelp)));
        // These are the same body options as for the main request, but they hang under the
        // rollback request method.
        addRequestBodyProperties(PROPERTY_ROLLBACK_REQUEST_METHOD, PROPERTY_USE_ROLLBACK_REQUEST_BODY, PROPERTY_ROLLBACK_REQUEST_BODY_CONTENT_TYPE, PROPERTY_ROLLBACK_REQUEST_BODY);
        addPropertyDescriptor(reparentRollback(Install4JPropertyDescriptor.create(
                PROPERTY_ROLLBACK_FORM_DATA,
                getBeanClass(),
                "Rollback form data",
                formDataHelp,
                CONTEXT_KEY_VALUE_PAIRS)));
        // The converter is registered once for the shared context, after both form-data
        // descriptors exist.
        BeanInfoUtil.addPropertyConverters(new KeyValuePairsListPropertyConverter(CONTEXT_KEY_VALUE_PAIRS, FormDataCustomizer.class), this);
    }

    /**
     * Builds a three-level group: the use-body switch under the given method property, then
     * content type and body under that switch. None of the three pass through categoryRequest.
     */
    private void addRequestBodyProperties(String parentProperty, String useRequestBodyProperty, String contentTypeProperty, String requestBodyProperty) {
        addPropertyDescriptor(reparentRequestMethod(parentProperty, Install4JPropertyDescriptor.create(
                useRequestBodyProperty,
                getBeanClass(),
                "Custom request body",
                "If selected, a custom request body is sent. " +
                        "For form data, use the \"Form data\" property instead. " +
                        "If both form data and a custom request body are present, the form data is appended to the URL.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(useRequestBodyProperty, Install4JPropertyDescriptor.create(
                contentTypeProperty,
                getBeanClass(),
                "Content type",
                "The content type of the request body. For JSON, use <tt>application/json</tt>.")));
        addPropertyDescriptor(BeanInfoUtil.reparent(useRequestBodyProperty, Install4JPropertyDescriptor.create(
                requestBodyProperty,
                getBeanClass(),
                "Request body",
                "The request body as a string.", "multiline")));

    }

    private Install4JPropertyDescriptor reparentRequestMethod(String parentProperty, Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(parentProperty);
        // Hides the child when no method is selected or when the method's isBodyFormData returns
        // false; the value is cast, so the parent property must hold an HttpRequestMethod.
        descriptor.setVisibilityDiscriminator(((bean, value) -> {
            HttpRequestMethod requestMethod = (HttpRequestMethod) value;
            return requestMethod != null && requestMethod.isBodyFormData();
        }));
        return descriptor;
    }

    /**
     * Sets only the parent; unlike reparentRequestMethod, it adds no visibility discriminator.
     */
    private Install4JPropertyDescriptor reparentRollback(Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_PERFORM_ROLLBACK_REQUEST);
        return descriptor;
    }

    @Override
    protected Install4JPropertyDescriptor categoryRequest(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Request");
        return descriptor;
    }

    /**
     * Used only by the constructor, for the three response variables.
     */
    private Install4JPropertyDescriptor categoryResponse(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Response");
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        HttpRequestAction beanImpl = (HttpRequestAction) bean;
        // With performRollbackRequest false, an empty rollback URL passes; with it true, the
        // rollback URL gets the same emptiness and format checks as the main URL.
        if (beanImpl.isPerformRollbackRequest()) {
            checkNotEmpty(PROPERTY_ROLLBACK_URL, bean);
            BeanInfoUtil.checkUrl(PROPERTY_ROLLBACK_URL, this, bean);
        }
        if (beanImpl.isUseRequestBody()) {
            checkNotEmpty(PROPERTY_REQUEST_BODY_CONTENT_TYPE, bean);
            checkNotEmpty(PROPERTY_REQUEST_BODY, bean);
        }
        if (beanImpl.isUseRollbackRequestBody()) {
            checkNotEmpty(PROPERTY_ROLLBACK_REQUEST_BODY_CONTENT_TYPE, bean);
            checkNotEmpty(PROPERTY_ROLLBACK_REQUEST_BODY, bean);
        }
    }

}
