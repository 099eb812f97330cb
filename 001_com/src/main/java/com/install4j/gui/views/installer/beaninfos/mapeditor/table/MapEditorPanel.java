/*
 * Edits a string-to-string map in place. setValue casts the value to a map and copies each pair
 * into a MapEntry list for the table. ok applies pending edits, then clears the original map and
 * refills it from the entries, so the map the caller passed is what changes. Subclass hooks supply
 * labels and help text, which are read while the components are created from setParentWindow.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor.table;

import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.mapeditor.BeanCustomizerPanel;
import com.ejt.internal.util.Modifiable;
import com.jidesoft.swing.MultilineLabel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;

public class MapEditorPanel extends BeanCustomizerPanel implements Modifiable {
    private EntryTable table;
    private Map<String, String> entries;

    @Override
    public void setValue(Object value, Bean bean) {
        super.setValue(value, bean);
        setEntries(value);

        // Uses the table built in createComponents, so setParentWindow must have run before
        // setValue.
        List<MapEntry> list = new ArrayList<MapEntry>(entries.size());
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            list.add(new MapEntry(entry.getKey(),entry.getValue()));
        }
        this.table.setEntries(list);
    }

    private void setEntries(Object value) {
        this.entries = (Map<String, String>)value;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        table = new EntryTable(this, getItemName(), getItemsName(), getKeyLabel(), getValueLabel());
    }

    protected String getItemName() {
        return null;
    }

    protected String getItemsName() {
        return null;
    }

    protected String getKeyLabel() {
        return "key";
    }

    protected String getValueLabel() {
        return "value";
    }

    protected String getHelpText() {
        return null;
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();
        setLayout(new BorderLayout());

        add(table, BorderLayout.CENTER);
        String helpText = getHelpText();
        // The help label is added only when a subclass returns text; otherwise the table fills the
        // panel alone.
        if (helpText != null) {
            MultilineLabel helpLabel = new MultilineLabel(helpText);
            helpLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
            add(helpLabel, BorderLayout.SOUTH);
        }
    }

    @Override
    public boolean ok() {
        table.applyEdits();
        // If two rows share a key, put keeps the later row's value. ok always returns true, so the
        // dialog is never held open here.
        entries.clear();
        for (MapEntry entry : table.getEntries()) {
            entries.put(entry.getKey(), entry.getValue());
        }
        return true;
    }

}
