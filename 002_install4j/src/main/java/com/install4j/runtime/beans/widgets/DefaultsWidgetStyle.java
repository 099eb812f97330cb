/*
 * Adds no properties of its own and offers only what it inherits.
 */
package com.install4j.runtime.beans.widgets;

public class DefaultsWidgetStyle extends AbstractFocusedBackgroundWidgetStyle {
}
