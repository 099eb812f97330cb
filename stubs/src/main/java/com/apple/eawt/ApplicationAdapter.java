package com.apple.eawt;

/**
 * STAND-IN for the macOS-only com.apple.eawt API (see Application).
 */
public class ApplicationAdapter implements ApplicationListener {
    public void handleQuit(ApplicationEvent event) {
    }

    public void handleAbout(ApplicationEvent event) {
    }
}
