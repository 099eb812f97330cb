/*
 * Screen bean that only implements FormPanelContainer and declares no fields.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.FormPanelContainer;

public class UninstallWelcomeScreen implements FormPanelContainer {
}
