/*
 * Adds form-component defaults to the shared bean info. Every constructor ends in the
 * seven-argument one, which calls the superclass with the sub-menu as category, multiple instances
 * allowed and no installed files required, then records whether the component is offered for
 * insertion. The two protected setters store visibility-script settings as further descriptor
 * values.
 */
package com.install4j.api.beaninfo;

import com.install4j.api.formcomponents.FormComponent;

/**
 * BeanInfo of a form component; the category is the sub-menu it is offered in.
 */
public class FormComponentBeanInfo extends Install4JBeanInfo {

    public static final String ATTRIBUTE_ADD_TO_MENU = "addToMenu";
    public static final String ATTRIBUTE_HIDE_VISIBILITY_SCRIPT = "hideVisibilityScript";
    public static final String ATTRIBUTE_DEFAULT_VISIBILITY_SCRIPT = "defaultVisibilityScript";

    public FormComponentBeanInfo(String displayName, String shortDescription, String subMenu, Integer sortKey, Class<? extends FormComponent> beanClass) {
        // The shorter constructors always offer the component in the menu; this one also passes no
        // customizer class.
        this(displayName, shortDescription, subMenu, true, sortKey, beanClass, null);
    }

    public FormComponentBeanInfo(String displayName, String shortDescription, String subMenu, Integer sortKey, Class<? extends FormComponent> beanClass, Class customizerClass) {
        this(displayName, shortDescription, subMenu, true, sortKey, beanClass, customizerClass);
    }

    /**
     * @param addToMenu false if the component is not offered for insertion
     */
    public FormComponentBeanInfo(String displayName, String shortDescription, String subMenu, boolean addToMenu, Integer sortKey, Class<? extends FormComponent> beanClass, Class customizerClass) {
        super(displayName, shortDescription, subMenu, true, false, sortKey, beanClass, customizerClass);
        // Stored as a Boolean after super has created the bean descriptor.
        getBeanDescriptor().setValue(ATTRIBUTE_ADD_TO_MENU, addToMenu);
    }

    protected void setHideVisibilityScript(boolean hideVisibilityScript) {
        getBeanDescriptor().setValue(ATTRIBUTE_HIDE_VISIBILITY_SCRIPT, hideVisibilityScript);
    }

    protected void setDefaultVisibilityScript(String script) {
        getBeanDescriptor().setValue(ATTRIBUTE_DEFAULT_VISIBILITY_SCRIPT, script);
    }
}
