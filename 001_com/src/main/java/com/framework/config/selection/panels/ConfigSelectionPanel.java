/*
 * Shows the project's JDK choice as a drop-down list headed by a "(none)" entry, below a
 * multi-line text. refresh rebuilds the list from the provider's factory and selects the entry
 * whose toString equals the name the handler keeps. apply writes the chosen entry's toString back
 * to the handler, or an empty string for "(none)".
 */
package com.framework.config.selection.panels;

import com.framework.config.selection.api.ConfigHandler;
import com.framework.config.selection.api.ConfigProvider;
import com.install4j.ide.ConfigFrame;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Objects;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lets the project choose one of the JDKs the IDE knows, below an explanatory text. refresh shows
 * the choice kept by the handler, apply keeps the chosen one.
 */
public class ConfigSelectionPanel<T> extends JPanel {
    /**
     * The first entry of the list; apply turns it into the empty name the handler uses for no JDK.
     */
    private static final String NONE = "(none)";

    private final ConfigHandler<T> handler;
    private final ConfigProvider<T> provider;
    private final JComboBox<Object> comboBox = new JComboBox<>();

    public ConfigSelectionPanel(ConfigFrame frame, Component parent, ConfigHandler<T> handler, ConfigProvider<T> provider, String text, String helpKey) {
        super(new BorderLayout(0, 5));
        this.handler = handler;
        this.provider = provider;
        setName(helpKey);
        MultilineLabel label = new MultilineLabel(text);
        Box row = Box.createHorizontalBox();
        row.add(new JLabel("JDK: "));
        row.add(comboBox);
        row.add(Box.createHorizontalGlue());
        add(label, BorderLayout.NORTH);
        add(row, BorderLayout.CENTER);
    }

    /**
     * The list is rebuilt on each call so that it follows the factory's current configs. After
     * removeAllItems the first item added, "(none)", becomes selected, so it stays chosen when no
     * name matches; if several configs share the name, the last one wins.
     */
    public void refresh() {
        comboBox.removeAllItems();
        comboBox.addItem(NONE);
        String selected = handler.getSelectedConfig();
        for (T config : provider.getConfigFactory().getConfigs()) {
            comboBox.addItem(config);
            if (config.toString().equals(selected)) {
                comboBox.setSelectedItem(config);
            }
        }
    }

    public void apply() {
        Object selected = comboBox.getSelectedItem();
        handler.setSelectedConfig(selected == null || Objects.equals(selected, NONE) ? "" : selected.toString());
    }
}
