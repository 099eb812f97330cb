/*
 * Adds a host and a port to AbstractWaitForConnectionAction.
 */
package com.install4j.runtime.beans.actions.net;

public class WaitForSocketAction extends AbstractWaitForConnectionAction {
    /**
     * Host defaults to localhost. The port is a String that starts empty, so no numeric range is
     * checked here.
     */
    private String host = "localhost";
    private String port = "";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
