/*
 * Registers ExportApplicationWithPath with the bean framework under an empty name and description,
 * passing true as the last argument.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.build.export.beans.applications.ExportApplicationWithPath;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ExportApplicationWithPathBeanInfo extends ApplicationWithPathBeanInfo {

    public ExportApplicationWithPathBeanInfo() {
        super("", "", ExportApplicationWithPath.class, true);
    }
}
