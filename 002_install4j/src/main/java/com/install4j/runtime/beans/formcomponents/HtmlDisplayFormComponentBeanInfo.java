/*
 * Describes the HTML or text display form component to the bean framework. It passes a display
 * name, a description, the category key "text" and the component class to the shared HTML display
 * bean info base.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class HtmlDisplayFormComponentBeanInfo extends AbstractHtmlDisplayFormComponentBeanInfo {

    public static final String NAME = "HTML or text display";

    public HtmlDisplayFormComponentBeanInfo() {
        super(NAME, "A scroll panel that displays HTML or plain text. The HTML or plain text is easily localizable because the file selection " +
                "allows you to enter separate files for all supported languages.", "text", HtmlDisplayFormComponent.class);
    }
}
