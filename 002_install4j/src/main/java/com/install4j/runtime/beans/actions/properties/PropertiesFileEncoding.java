/*
 * Three encodings; AbstractPropertiesFileAction defaults to JAVA_PROPERTIES.
 */
package com.install4j.runtime.beans.actions.properties;

public enum PropertiesFileEncoding {
    JAVA_PROPERTIES, UTF_8, OTHER
}
