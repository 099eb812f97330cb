/*
 * Extends AbstractHttpRequestAction with a description of one request, an optional rollback
 * request and variable names for the response body, code and headers. The main and rollback halves
 * have the same shape: a HttpRequestMethod defaulting to GET, a body flag, a content type, body
 * text and a form-data list. All members are plain fields with accessors. Nothing here sends a
 * request or checks that the settings fit together.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class HttpRequestAction extends AbstractHttpRequestAction {
    /**
     * GET is the default. In HttpRequestMethod, GET, DELETE and HEAD have isBodyFormData false,
     * while POST and PUT have it true.
     */
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    /**
     * False by default; the content type and body below are stored whether or not this flag is on.
     */
    private boolean useRequestBody;
    private String requestBodyContentType = "";
    private String requestBody = "";
    /**
     * Starts as an empty ArrayList that the getter hands out directly, so pairs can be appended in
     * place. rollbackFormData works the same way and is a separate list.
     */
    private List<KeyValuePair> formData = new ArrayList<>();
    /**
     * False by default. The rollback URL, method, body and form data are independent of the main
     * request, so setting the main URL does not fill in rollbackUrl.
     */
    private boolean performRollbackRequest;
    private String rollbackUrl = "";
    private HttpRequestMethod rollbackRequestMethod = HttpRequestMethod.GET;
    private boolean useRollbackRequestBody;
    private String rollbackRequestBodyContentType = "";
    private String rollbackRequestBody = "";
    private List<KeyValuePair> rollbackFormData = new ArrayList<>();
    /**
     * The three response variable names all start empty.
     */
    private String responseVariableName = "";
    private String responseCodeVariableName = "";
    private String responseHeadersVariableName = "";

    public HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public boolean isUseRequestBody() {
        return useRequestBody;
    }

    public void setUseRequestBody(boolean useRequestBody) {
        this.useRequestBody = useRequestBody;
    }

    public String getRequestBodyContentType() {
        return requestBodyContentType;
    }

    public void setRequestBodyContentType(String requestBodyContentType) {
        this.requestBodyContentType = requestBodyContentType;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public List<KeyValuePair> getFormData() {
        return formData;
    }

    /**
     * Replaces the list reference; null is accepted and then returned by getFormData.
     */
    public void setFormData(List<KeyValuePair> formData) {
        this.formData = formData;
    }

    public boolean isPerformRollbackRequest() {
        return performRollbackRequest;
    }

    public void setPerformRollbackRequest(boolean performRollbackRequest) {
        this.performRollbackRequest = performRollbackRequest;
    }

    public String getRollbackUrl() {
        return rollbackUrl;
    }

    public void setRollbackUrl(String rollbackUrl) {
        this.rollbackUrl = rollbackUrl;
    }

    public HttpRequestMethod getRollbackRequestMethod() {
        return rollbackRequestMethod;
    }

    public void setRollbackRequestMethod(HttpRequestMethod rollbackRequestMethod) {
        this.rollbackRequestMethod = rollbackRequestMethod;
    }

    public boolean isUseRollbackRequestBody() {
        return useRollbackRequestBody;
    }

    public void setUseRollbackRequestBody(boolean useRollbackRequestBody) {
        this.useRollbackRequestBody = useRollbackRequestBody;
    }

    public String getRollbackRequestBodyContentType() {
        return rollbackRequestBodyContentType;
    }

    public void setRollbackRequestBodyContentType(String rollbackRequestBodyContentType) {
        this.rollbackRequestBodyContentType = rollbackRequestBodyContentType;
    }

    public String getRollbackRequestBody() {
        return rollbackRequestBody;
    }

    public void setRollbackRequestBody(String rollbackRequestBody) {
        this.rollbackRequestBody = rollbackRequestBody;
    }

    public List<KeyValuePair> getRollbackFormData() {
        return rollbackFormData;
    }

    public void setRollbackFormData(List<KeyValuePair> rollbackFormData) {
        this.rollbackFormData = rollbackFormData;
    }

    public String getResponseVariableName() {
        return responseVariableName;
    }

    public void setResponseVariableName(String responseVariableName) {
        this.responseVariableName = responseVariableName;
    }

    public String getResponseCodeVariableName() {
        return responseCodeVariableName;
    }

    public void setResponseCodeVariableName(String responseCodeVariableName) {
        this.responseCodeVariableName = responseCodeVariableName;
    }

    public String getResponseHeadersVariableName() {
        return responseHeadersVariableName;
    }

    public void setResponseHeadersVariableName(String responseHeadersVariableName) {
        this.responseHeadersVariableName = responseHeadersVariableName;
    }
}
