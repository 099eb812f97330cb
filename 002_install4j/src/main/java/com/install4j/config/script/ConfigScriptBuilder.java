package com.install4j.config.script;

/**
 * Sets the scripts of a bean configuration that is being created.
 */
public interface ConfigScriptBuilder {
    void setCondition(String conditionExpression);
}
