/*
 * Two ZIP entry methods, used as the method of CreateZipFileAction and as the new-file method of
 * ModifyZipFileAction.
 */
package com.install4j.runtime.beans.actions.files;

public enum ZipMethod {
    DEFLATED, STORED
}
