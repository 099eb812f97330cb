/*
 * Holds the ordered list of places the launchers search for a JRE and stores it in the project XML
 * as one "entry" element per place, in list order. A new sequence starts with the registry, then
 * the JAVA_HOME and JDK_HOME variables. readSettings replaces that default list entirely with what
 * the file holds.
 */
package com.install4j.config;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The places where the project's launchers look for a JRE, in order.
 */
public class SearchSequence extends ConfigObject {
    private final List<SearchSequenceEntry> entries = new ArrayList<>();

    public SearchSequence(ConfigContext owner) {
        super(owner);
        entries.add(new SearchSequenceEntry(SearchSequenceEntry.Type.REGISTRY, ""));
        entries.add(new SearchSequenceEntry(SearchSequenceEntry.Type.ENV_VAR, "JAVA_HOME"));
        entries.add(new SearchSequenceEntry(SearchSequenceEntry.Type.ENV_VAR, "JDK_HOME"));
    }

    /**
     * The live list.
     */
    public List<SearchSequenceEntry> getEntries() {
        // The field itself is returned, so changes to this list go straight into the sequence and
        // into what writeSettings stores next.
        return entries;
    }

    @Override
    public void writeSettings(Element parent) {
        for (SearchSequenceEntry entry : entries) {
            Element element = new Element("entry");
            writeString(element, "type", entry.getType().getXmlValue());
            writeOptionalString(element, "value", entry.getValue());
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        // Clearing first drops the three default entries, so a file with no entry elements yields
        // an empty sequence rather than the defaults.
        entries.clear();
        for (Object child : parent.getChildren("entry")) {
            Element element = (Element)child;
            // A missing type reads as "", which matches no Type, so fromXmlValue throws and
            // reading stops. A missing value falls back to empty, as for the registry entry.
            entries.add(new SearchSequenceEntry(SearchSequenceEntry.Type.fromXmlValue(readString(element, "type", "")), readOptionalString(element, "value", "")));
        }
    }
}
