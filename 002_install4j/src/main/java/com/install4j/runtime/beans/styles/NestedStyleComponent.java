/*
 * System form component that refers to another style by its id, which stays null until set.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.runtime.beans.formcomponents.SystemFormComponent;

public class NestedStyleComponent extends SystemFormComponent {
    private String styleId;

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
