/*
 * Editors implement this to receive a property and exchange the edited value.
 */
package com.install4j.gui.views.installer.editors;

import com.jidesoft.grid.Property;

public interface PropertyEditorHandler {

    void setProperty(Property property);

    void setEditorValue(Object value);

    Object getEditorValue();

}
