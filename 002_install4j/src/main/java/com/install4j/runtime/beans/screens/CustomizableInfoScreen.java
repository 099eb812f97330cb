/*
 * Subclass of FormScreen that adds no settings of its own.
 */
package com.install4j.runtime.beans.screens;

public class CustomizableInfoScreen extends FormScreen {
}
