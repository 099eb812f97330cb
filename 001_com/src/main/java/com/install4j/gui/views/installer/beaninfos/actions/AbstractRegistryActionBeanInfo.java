/*
 * Forwards its arguments to ActionBeanInfo with a null version and registers RegistryRoot through
 * BeanInfoUtil.registerEnumClasses for every subclass instance.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;

public abstract class AbstractRegistryActionBeanInfo extends ActionBeanInfo {

    protected AbstractRegistryActionBeanInfo(String name, String description, String category, boolean guiControl, boolean unattendedControl, Class beanClass) {
        super(name, description, category, guiControl, unattendedControl, null, beanClass);
        BeanInfoUtil.registerEnumClasses(new Class[]{RegistryRoot.class}, this);
    }

}
