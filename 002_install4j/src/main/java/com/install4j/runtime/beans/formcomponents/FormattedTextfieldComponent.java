/*
 * Adds one flag, false by default, to the text field settings; the date and integer text field
 * components inherit it.
 */
package com.install4j.runtime.beans.formcomponents;

public abstract class FormattedTextfieldComponent extends TextfieldComponent {
    private boolean allowsInvalid;

    public boolean isAllowsInvalid() {
        return allowsInvalid;
    }

    public void setAllowsInvalid(boolean allowsInvalid) {
        this.allowsInvalid = allowsInvalid;
    }
}
