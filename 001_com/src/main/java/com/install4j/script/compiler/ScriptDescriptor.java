package com.install4j.script.compiler;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.config.model.ContentType;
import com.install4j.config.model.Phase;

/**
 * What a script is compiled as: the kind of bean it belongs to, the phase it runs in, its return
 * type and its parameters.
 */
public class ScriptDescriptor {
    private final String name;
    private final ContentType contentType;
    private final Phase phase;
    private final Class<?> returnType;
    private final ScriptParameter[] parameters;

    public ScriptDescriptor(String name, ContentType contentType, Phase phase, Class<?> returnType, ScriptParameter[] parameters) {
        this.name = name;
        this.contentType = contentType;
        this.phase = phase;
        this.returnType = returnType;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public Phase getPhase() {
        return phase;
    }

    public Class<?> getReturnType() {
        return returnType;
    }

    public ScriptParameter[] getParameters() {
        return parameters;
    }
}
