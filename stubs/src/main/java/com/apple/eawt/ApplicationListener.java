package com.apple.eawt;

/**
 * STAND-IN for the macOS-only com.apple.eawt API (see Application).
 */
public interface ApplicationListener {
    void handleQuit(ApplicationEvent event);

    void handleAbout(ApplicationEvent event);
}
