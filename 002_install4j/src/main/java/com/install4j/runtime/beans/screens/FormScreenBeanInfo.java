/*
 * Registers the plain "Form" screen, passing a null category and sort key to
 * AbstractFormScreenBeanInfo, and overrides nothing else.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class FormScreenBeanInfo extends AbstractFormScreenBeanInfo {
    
    public FormScreenBeanInfo() {
        super("Form", getGenericDescription("A form"), null, null, FormScreen.class);
    }
}
