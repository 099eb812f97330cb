package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;
import com.install4j.gui.ExportSettings;

import java.awt.Window;

/**
 * A dialog component that edits one property value. Implementations are Swing components with a
 * public no-argument constructor.
 */
public interface PropertyCustomizer {
    void setParentWindow(Window parentWindow);

    void setValue(Object value, Bean bean);

    void setExportOptions(ExportSettings exportOptions);

    boolean isModified();

    /**
     * Writes the edited value back; false keeps the dialog open.
     */
    boolean ok();
}
