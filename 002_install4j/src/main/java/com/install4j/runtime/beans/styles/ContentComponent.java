/*
 * System form component with no settings beyond those of SystemFormComponent.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.runtime.beans.formcomponents.SystemFormComponent;

public class ContentComponent extends SystemFormComponent {
}
