package com.shared.editor.code.jdk;

/**
 * Whether code is compiled against a JDK or only a runtime.
 */
public enum JavaType {
    JDK, JRE
}
