/*
 * Abstract base for group bean infos. It passes the group class to Install4JBeanInfo and records
 * extra facts on the bean descriptor as named attributes: the content bean type, always set at
 * construction, plus an optional default name and a no-id flag. Icons are delegated to
 * BeanInfoUtil.
 */
package com.install4j.runtime.beans.groups;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.config.beans.ContentBeanType;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class GroupBeanInfo extends Install4JBeanInfo {
    public static final String ATTRIBUTE_CONTENT_BEAN_TYPE = "contentBeanType";
    public static final String ATTRIBUTE_DEFAULT_NAME = "defaultName";
    public static final String ATTRIBUTE_NO_ID = "noId";

    protected GroupBeanInfo(String name, @HtmlText String description, Class<? extends Group> beanClass, ContentBeanType contentBeanType) {
        // Every group bean info passes the same fixed null, true, false and null arguments, so
        // only the name, description and class vary between subclasses.
        super(name, description, null, true, false, null, beanClass);
        
        // Stored on the bean descriptor under ATTRIBUTE_CONTENT_BEAN_TYPE, where code holding the
        // descriptor can read it back with the same key.
        getBeanDescriptor().setValue(ATTRIBUTE_CONTENT_BEAN_TYPE, contentBeanType);
    }

    /**
     * The setters below store their values only when called; until then the attribute is absent
     * from the descriptor.
     */
    protected void setDefaultName(String defaultName) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_NAME, defaultName);
    }

    protected void setNoId(boolean noId) {
        getBeanDescriptor().setValue(ATTRIBUTE_NO_ID, noId);
    }

    protected void setIcons(BeanIconHolder icon) {
        BeanInfoUtil.setIcons(icon, this);
    }
}
