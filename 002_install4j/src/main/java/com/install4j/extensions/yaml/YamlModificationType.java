/*
 * Three modification kinds; ModifyYamlPathAction starts with SET_VALUES.
 */
package com.install4j.extensions.yaml;

public enum YamlModificationType {
    SET_VALUES, DELETE_KEYS, ADD_TO_LISTS
}
