/*
 * Base for form component descriptors. It forwards each of its three constructor forms unchanged
 * to FormComponentBeanInfo and adds setIcons, which hands icon setup for this descriptor to
 * BeanInfoUtil.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public class SystemFormComponentBeanInfo extends FormComponentBeanInfo {
    /**
     * This form takes a customizer class; the one below omits it, and the third adds an addToMenu
     * flag.
     */
    public SystemFormComponentBeanInfo(String name, @HtmlText String description, String subMenu, Integer weight, Class<? extends FormComponent> beanClass, Class customizerClass) {
        super(name, description, subMenu, weight, beanClass, customizerClass);
    }

    public SystemFormComponentBeanInfo(String name, @HtmlText String description, String subMenu, Integer weight, Class<? extends FormComponent> beanClass) {
        super(name, description, subMenu, weight, beanClass);
    }

    public SystemFormComponentBeanInfo(String name, @HtmlText String description, String subMenu, boolean addToMenu, Integer weight, Class<? extends FormComponent> beanClass, Class customizerClass) {
        super(name, description, subMenu, addToMenu, weight, beanClass, customizerClass);
    }

    /**
     * Delegates to BeanInfoUtil, passing this descriptor along with the supplied icon holder.
     */
    protected void setIcons(BeanIconHolder iconHolder) {
        BeanInfoUtil.setIcons(iconHolder, this);
    }
}
