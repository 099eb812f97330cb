/*
 * Stores one flag for a system form component, false by default, with a getter and a setter.
 */
package com.install4j.runtime.beans.formcomponents;

public class DarkModeSwitcherComponent extends SystemFormComponent {
    private boolean iconOnly;

    public boolean isIconOnly() {
        return iconOnly;
    }

    public void setIconOnly(boolean iconOnly) {
        this.iconOnly = iconOnly;
    }
}
