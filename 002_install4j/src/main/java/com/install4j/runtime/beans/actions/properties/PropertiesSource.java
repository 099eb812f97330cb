/*
 * Three constants; WritePropertiesFileAction defaults to DIRECT.
 */
package com.install4j.runtime.beans.actions.properties;

public enum PropertiesSource {
    DIRECT, FILE, VARIABLE
}
