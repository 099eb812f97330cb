/*
 * Adds a URL, an accept-all-response-codes flag defaulting to false and a response-code variable
 * name to the timeout and progress settings inherited from AbstractWaitForConnectionAction.
 */
package com.install4j.runtime.beans.actions.net;

public class WaitForHttpServerAction extends AbstractWaitForConnectionAction {
    /**
     * Both strings start empty. This url is separate from the one in AbstractHttpRequestAction,
     * since this class does not extend that one.
     */
    private String url = "";
    private boolean acceptAllResponseCodes;
    private String responseCodeVariableName = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAcceptAllResponseCodes() {
        return acceptAllResponseCodes;
    }

    public void setAcceptAllResponseCodes(boolean acceptAllResponseCodes) {
        this.acceptAllResponseCodes = acceptAllResponseCodes;
    }

    public String getResponseCodeVariableName() {
        return responseCodeVariableName;
    }

    public void setResponseCodeVariableName(String responseCodeVariableName) {
        this.responseCodeVariableName = responseCodeVariableName;
    }
}
