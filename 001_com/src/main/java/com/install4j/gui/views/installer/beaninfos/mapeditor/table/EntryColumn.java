/*
 * Declares the map editor's two editable string columns, key at width 150 and then value at 300.
 * EntryTable maps column numbers to these by declaration order, so column 0 is the key.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor.table;

import com.shared.ui.swing.table.ColumnDefinition;
import com.shared.ui.swing.table.ColumnSpec;

public enum EntryColumn implements ColumnSpec {

    KEY(new ColumnDefinition().name("Key").width(150).type(String.class).editable(true)),
    VALUE(new ColumnDefinition().name("Value").width(300).type(String.class).editable(true));

    private ColumnDefinition definition;

    EntryColumn(ColumnDefinition definition) {
        this.definition = definition;
    }

    @Override
    public ColumnDefinition getDefinition() {
        return definition;
    }
}
