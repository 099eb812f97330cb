/*
 * Form screen with nothing beyond the settings inherited from FormScreen.
 */
package com.install4j.runtime.beans.screens;

public class CustomizableProgramGroupScreen extends FormScreen {
}
