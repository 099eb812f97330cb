/*
 * Adds no properties; toggle buttons use the inherited label style.
 */
package com.install4j.runtime.beans.widgets;

public class ToggleButtonWidgetStyle extends AbstractLabelWidgetStyle {
}
