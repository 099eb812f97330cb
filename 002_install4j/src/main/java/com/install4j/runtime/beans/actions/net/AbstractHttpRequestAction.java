/*
 * Base class for the settings shared by the HTTP actions: a URL, request headers, connect and read
 * timeouts, a certificate flag, a header-logging flag and a ScriptProperty for connection
 * failures. DownloadAction, HttpRequestAction and UploadFileAction extend it, so a change here
 * reaches all three.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.api.beans.ScriptProperty;
import com.install4j.runtime.beans.KeyValuePair;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractHttpRequestAction extends SystemInstallOrUninstallAction {
    /**
     * Null until set; no script is supplied by default.
     */
    private ScriptProperty connectionFailureScript;
    private boolean acceptAllCertificates;
    /**
     * Both timeouts start at zero and accept any int; no unit is fixed here.
     */
    private int connectTimeout;
    private int readTimeout;
    private String url = "";
    /**
     * Starts as an empty ArrayList, and the getter returns this same list, so headers can be added
     * in place. setRequestHeaders replaces the list and accepts null.
     */
    private List<KeyValuePair> requestHeaders = new ArrayList<>();
    private boolean logRequestHeaders;

    public ScriptProperty getConnectionFailureScript() {
        return connectionFailureScript;
    }

    public void setConnectionFailureScript(ScriptProperty connectionFailureScript) {
        this.connectionFailureScript = connectionFailureScript;
    }

    public boolean isAcceptAllCertificates() {
        return acceptAllCertificates;
    }

    public void setAcceptAllCertificates(boolean acceptAllCertificates) {
        this.acceptAllCertificates = acceptAllCertificates;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<KeyValuePair> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(List<KeyValuePair> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public boolean isLogRequestHeaders() {
        return logRequestHeaders;
    }

    public void setLogRequestHeaders(boolean logRequestHeaders) {
        this.logRequestHeaders = logRequestHeaders;
    }
}
