package com.apple.eawt;

/**
 * STAND-IN for the macOS-only com.apple.eawt API (see Application).
 */
public class ApplicationEvent {
    private boolean handled;

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isHandled() {
        return handled;
    }
}
