package com.install4j.runtime.beans.actions;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

/**
 * Base for built-in actions. The two constructors pass through to ActionBeanInfo, with and without
 * an imlClass.
 */
public abstract class SystemActionBeanInfo extends ActionBeanInfo {
    protected SystemActionBeanInfo(String name, @HtmlText String description, String bigIcon, boolean enabledForConfigExport, boolean experimental, Integer restrictedSinceLevel, Class<? extends Action> beanClass, Class imlClass) {
        super(name, description, bigIcon, enabledForConfigExport, experimental, restrictedSinceLevel, beanClass, imlClass);
    }

    protected SystemActionBeanInfo(String name, @HtmlText String description, String bigIcon, boolean enabledForConfigExport, boolean experimental, Integer restrictedSinceLevel, Class<? extends Action> beanClass) {
        super(name, description, bigIcon, enabledForConfigExport, experimental, restrictedSinceLevel, beanClass);
    }

    /**
     * Lets subclasses set their icons from a single holder.
     */
    protected void setIcons(BeanIconHolder iconHolder) {
        BeanInfoUtil.setIcons(iconHolder, this);
    }
}
