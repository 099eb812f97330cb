/*
 * Keeps the compiler variables of the project or of a media file in a list and stores each one as
 * a "variable" child element in list order. addVariable appends a variable owned by this object,
 * and readSettings replaces the whole list with the stored children.
 */
package com.install4j.config.variables;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The compiler variables defined for the project or for one media file.
 */
public class VariableSettings extends ConfigObject {
    private final List<VariableValue> variables = new ArrayList<>();

    public VariableSettings(ConfigContext owner) {
        super(owner);
    }

    /**
     * The live list, in definition order.
     */
    public List<VariableValue> getVariables() {
        return variables;
    }

    public VariableValue addVariable(String name, String value) {
        VariableValue variable = new VariableValue(this, name, value);
        variables.add(variable);
        // Only addVariable marks the settings as modified here; changes made through the list
        // returned by getVariables do not.
        markModified();
        return variable;
    }

    @Override
    public void writeSettings(Element parent) {
        for (VariableValue variable : variables) {
            Element element = new Element("variable");
            variable.writeSettings(element);
            parent.addContent(element);
        }
    }

    @Override
    public void readSettings(Element parent) {
        variables.clear();
        for (Object child : parent.getChildren("variable")) {
            // The empty name and value are used only when the stored element has no such key.
            VariableValue variable = new VariableValue(this, "", "");
            variable.readSettings((Element)child);
            variables.add(variable);
        }
    }
}
