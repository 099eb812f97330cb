package com.install4j.api.beaninfo;

import java.lang.reflect.Type;

/**
 * A parameter passed to a script: its name and its (possibly generic) type.
 */
public class ScriptParameter {

    private final String name;
    private final Type type;

    public ScriptParameter(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
