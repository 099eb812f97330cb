/*
 * Root of the group bean infos. It forwards the name, description and bean class to
 * Install4JBeanInfo. It also records the kind of content the group holds as a named attribute on
 * its bean descriptor, under the public contentBeanTypeKey.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.config.content.ContentType;

public abstract class GroupBeanInfo extends Install4JBeanInfo {
    public static final String contentBeanTypeKey = "contentBeanType";

    protected GroupBeanInfo(String beanName, String description, Class beanClass, ContentType contentType) {
        super(beanName, description, null, true, false, null, beanClass);
        getBeanDescriptor().setValue(contentBeanTypeKey, contentType);
    }
}
