/*
 * Configures MapEditorPanel for a map from keys to wizard index step names. It supplies the row
 * type names, the Key and Step Name column titles, and help text shown under the table.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor;

import com.install4j.gui.views.installer.beaninfos.mapeditor.table.MapEditorPanel;

public class WizardIndexCustomizer extends MapEditorPanel {

    @Override
    protected String getItemName() {
        return "wizard index step";
    }

    @Override
    protected String getItemsName() {
        return "wizard index steps";
    }

    @Override
    protected String getKeyLabel() {
        return "Key";
    }

    @Override
    protected String getValueLabel() {
        return "Step Name";
    }

    @Override
    protected String getHelpText() {
        return "Use the keys in subsequent screens to activate the corresponding steps in the wizard index.";
    }
}
