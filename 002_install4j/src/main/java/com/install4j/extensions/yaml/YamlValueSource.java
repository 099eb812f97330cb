/*
 * Two sources; both action classes here start with TEXT.
 */
package com.install4j.extensions.yaml;

public enum YamlValueSource {
    TEXT, VARIABLE
}
