package com.install4j.gui.views.installer.properties;

import com.jidesoft.grid.Property;

/**
 * A property row whose value is the Java code of a script; the code gallery shows the snippets
 * tagged with the property's name for it.
 */
public abstract class ScriptCodeProperty extends Property {
    protected ScriptCodeProperty(String name, String displayName) {
        super(name, displayName, String.class);
    }
}
