/*
 * Form screen that inherits every FormScreen setting and declares no fields.
 */
package com.install4j.runtime.beans.screens;

public class CustomizableDirectoryScreen extends FormScreen {
}
