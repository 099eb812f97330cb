/*
 * Base description for actions that edit XML files. The constructor fixes the category to the XML
 * files category, turns on both the GUI and unattended flags with a null version, and adds two
 * parser options. Each option passes through setXmlParserCategory before it is added, so both are
 * grouped under the "XML parser" property category.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

public abstract class AbstractModifyXmlFileActionBeanInfo extends ActionBeanInfo {

    private static final String DOWNLOAD_EXTERNAL_ENTITIES_PROPERTY = "downloadExternalEntities";
    private static final String VALIDATING_PROPERTY = "validating";

    protected AbstractModifyXmlFileActionBeanInfo(String name, String description, Class beanClass) {
        super(name, description, ActionCategories.XML_FILES_CATEGORY, true, true, null, beanClass);

        addPropertyDescriptor(setXmlParserCategory(Install4JPropertyDescriptor.create(
                DOWNLOAD_EXTERNAL_ENTITIES_PROPERTY,
                getBeanClass(),
                "Download external entities",
                "If selected, a DTD referenced with an HTTP system ID will be downloaded as the document is parsed. The success of the action requires a direct internet connection in that case."
        )));
        addPropertyDescriptor(setXmlParserCategory(Install4JPropertyDescriptor.create(
                VALIDATING_PROPERTY,
                getBeanClass(),
                "Validate XML file",
                "If selected, the XML parser will validate the document according to a associated DTD or XML schema. If the validation is unsuccessful, the action will fail."
        )));
    }

    /**
     * Changes the descriptor in place and returns the same instance, so the call can be nested
     * directly inside addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor setXmlParserCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("XML parser");
        return pd;
    }

}
