/*
 * Abstract base for this package's action bean infos; besides forwarding constructor arguments to
 * ActionBeanInfo, it adds a setIcons shortcut.
 */
package com.install4j.runtime.beans.actions;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

/**
 * Base for built-in actions. The two constructors pass through to ActionBeanInfo, with and without
 * a customizer class.
 */
public abstract class SystemActionBeanInfo extends ActionBeanInfo {
    protected SystemActionBeanInfo(String name, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends Action> beanClass, Class customizerClass) {
        super(name, description, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass, customizerClass);
    }

    protected SystemActionBeanInfo(String name, @HtmlText String description, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends Action> beanClass) {
        super(name, description, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);
    }

    /**
     * Delegates to BeanInfoUtil.setIcons with this as the target, so subclasses can pass a
     * BeanIconHolder directly.
     */
    protected void setIcons(BeanIconHolder iconHolder) {
        BeanInfoUtil.setIcons(iconHolder, this);
    }
}
