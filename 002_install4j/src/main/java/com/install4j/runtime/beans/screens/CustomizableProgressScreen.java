/*
 * Form screen that adds no fields to those of FormScreen.
 */
package com.install4j.runtime.beans.screens;

public class CustomizableProgressScreen extends FormScreen {
}
