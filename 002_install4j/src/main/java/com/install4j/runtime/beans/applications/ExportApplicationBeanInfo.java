/*
 * Registers ExportApplication with the bean framework under an empty name and description.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.build.export.beans.applications.ExportApplication;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ExportApplicationBeanInfo extends ApplicationBeanInfo {

    public ExportApplicationBeanInfo() {
        super("", "", ExportApplication.class);
    }
}
