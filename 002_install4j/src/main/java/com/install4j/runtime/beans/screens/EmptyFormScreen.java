/*
 * Subclass of FormScreen with no settings of its own added.
 */
package com.install4j.runtime.beans.screens;

public class EmptyFormScreen extends FormScreen {
}
