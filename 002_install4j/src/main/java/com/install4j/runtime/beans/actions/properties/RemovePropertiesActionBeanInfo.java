/*
 * Describes the key-removal action: the inherited file and encoding fields plus a list of key
 * names. Validation is taken unchanged from the base class, so nothing here requires the key list
 * to be non-empty.
 */
package com.install4j.runtime.beans.actions.properties;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class RemovePropertiesActionBeanInfo extends AbstractPropertiesFileActionBeanInfo {
    public RemovePropertiesActionBeanInfo() {
        super("Remove keys from properties file", "Remove selected keys from a properties file." +
                " The line separator of the properties file is conserved.", RemovePropertiesAction.class);
        addFileProperty("Properties file", "The properties file that will modified.");
        addPropertyDescriptor(Install4JPropertyDescriptor.create("keyNames", getBeanClass(), "Remove keys", "The names of the keys that should be removed."
                + BeanInfoUtil.getStringArrayHelp("keys")));
    }
}
