package com.install4j.extensions.yaml;

/**
 * Thrown for a path that does not follow the YAML path syntax.
 */
public class YamlPathException extends Exception {
    public YamlPathException(String message) {
        super(message);
    }
}
