/*
 * Configures MapEditorPanel to edit environment variables by name and value. It supplies the row
 * type names, the Name and Value column titles, and a help line shown below the table.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor;

import com.install4j.gui.views.installer.beaninfos.mapeditor.table.MapEditorPanel;

public class EnvironmentVariableCustomizer extends MapEditorPanel {

    @Override
    protected String getItemName() {
        return "environment variable";
    }

    @Override
    protected String getItemsName() {
        return "environment variables";
    }

    @Override
    protected String getKeyLabel() {
        return "Name";
    }

    @Override
    protected String getValueLabel() {
        return "Value";
    }

    @Override
    protected String getHelpText() {
        return "Reuse previous values or values of other environment variables with the syntax ${VARIABLE}." +
                " Path separators in variable values will be adjusted at runtime.";
    }
}
