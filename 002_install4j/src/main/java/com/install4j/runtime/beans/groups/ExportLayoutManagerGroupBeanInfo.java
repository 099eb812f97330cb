/*
 * Registers an empty display name and description for ExportLayoutManagerGroup, taking all its
 * properties from LayoutManagerGroupBeanInfo.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.core.model.export.layout.ExportLayoutManagerGroup;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class ExportLayoutManagerGroupBeanInfo extends LayoutManagerGroupBeanInfo {

    public ExportLayoutManagerGroupBeanInfo() {
        super("", "", ExportLayoutManagerGroup.class);
    }
}
