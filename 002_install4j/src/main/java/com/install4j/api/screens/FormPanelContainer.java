package com.install4j.api.screens;

/**
 * A screen that shows form components.
 */
public interface FormPanelContainer extends Screen {
}
