/*
 * Stores the state the cancel button should take: enabled, disabled or hidden. The field stays
 * null until setButtonState is called.
 */
package com.install4j.runtime.beans.actions.control;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

public class ChangeCancelButtonAction extends SystemInstallOrUninstallAction {
    public enum ButtonState {
        ENABLED, DISABLED, HIDDEN
    }

    private ButtonState buttonState;

    public ButtonState getButtonState() {
        return buttonState;
    }

    public void setButtonState(ButtonState buttonState) {
        this.buttonState = buttonState;
    }
}
