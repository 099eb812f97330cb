/*
 * Keeps the installer application's predefined variables in a list, finds them by name, and stores
 * each one as a "variable" child element in list order. readSettings rebuilds the list from those
 * children and makes this object the owner of each variable it creates.
 */
package com.install4j.config.variables;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The predefined variables of an installer application.
 */
public class InstallerVariables extends ConfigObject {
    private final List<InstallerVariable> variables = new ArrayList<>();

    public InstallerVariables(ConfigContext owner) {
        super(owner);
    }

    /**
     * The live list, in definition order.
     */
    public List<InstallerVariable> getVariables() {
        return variables;
    }

    /**
     * The first variable of the name, or null.
     */
    public InstallerVariable getVariable(String name) {
        // A linear scan, so with duplicate names the earlier entry wins, and a null name finds
        // nothing.
        for (InstallerVariable variable : variables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public void writeSettings(Element parent) {
        for (InstallerVariable variable : variables) {
            Element element = new Element("variable");
            variable.writeSettings(element);
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        // Clearing first makes reading replace the list instead of appending to it.
        variables.clear();
        for (Object child : parent.getChildren("variable")) {
            InstallerVariable variable = new InstallerVariable(this);
            variable.readSettings((Element)child);
            variables.add(variable);
        }
    }
}
