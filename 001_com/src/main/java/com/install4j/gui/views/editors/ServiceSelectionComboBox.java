/*
 * Combo box of the project's launchers, headed by a "[Select one]" placeholder at index 0.
 * setSelectedId rebuilds the whole item list from the current project each time, applying the
 * showDisabled and type filters, and selects the launcher whose ID matches. Filter setters
 * therefore take effect only on the next setSelectedId call.
 */
package com.install4j.gui.views.editors;

import com.common.config.ConfigType;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.ide.ConfigFrame;

import javax.swing.JComboBox;

public class ServiceSelectionComboBox extends JComboBox {
    private String selectedId = "";
    private ConfigType typeFilter = null;
    private boolean showDisabled = true;
    private ConfigFrame context;

    public ServiceSelectionComboBox(ConfigFrame context) {
        this.context = context;
    }

    public LauncherConfig getSelectedConfig() {
        // Index 0 is the placeholder string, so it maps to no launcher.
        if (getSelectedIndex() == 0) {
            return null;
        }
        return (LauncherConfig) getSelectedItem();
    }

    public boolean isShowDisabled() {
        return showDisabled;
    }

    public void setShowDisabled(boolean showDisabled) {
        this.showDisabled = showDisabled;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        // The ID is stored even when no listed launcher matches it; the placeholder, as the first
        // item added to the emptied list, then stays selected.
        this.selectedId = selectedId;
        removeAllItems();
        addItem("[Select one]");
        LauncherConfig selected = null;
        for (LauncherConfig config : context.getProject().getLaunchers()) {
            if (!config.isDisabled() && config.getExecutableConfig().getSettings().getType() == ConfigType.SERVICE) continue;
            if (!showDisabled && config.isDisabled()) continue;
            // A non-null typeFilter keeps only launchers of exactly that type.
            if (typeFilter != null && config.getExecutableConfig().getSettings().getType() != typeFilter) continue;
            addItem(config);
            if (config.getId().equals(selectedId)) {
                selected = config;
            }
        }
        if (selected != null) {
            setSelectedItem(selected);
        }
    }

    public void setTypeFilter(ConfigType typeFilter) {
        this.typeFilter = typeFilter;
    }
}
