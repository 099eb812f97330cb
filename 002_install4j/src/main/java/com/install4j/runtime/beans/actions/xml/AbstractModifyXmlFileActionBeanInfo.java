/*
 * Common base for the XML-modifying action descriptions. It sets the category and default
 * elevation and adds two parser options, both placed in an "XML parser" property category.
 * Subclasses pass their own name, description and action class and add their specific properties
 * after this constructor returns.
 */
package com.install4j.runtime.beans.actions.xml;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

/**
 * Abstract bean info class that holds common properties for all XML file modification actions.
 */
public abstract class AbstractModifyXmlFileActionBeanInfo extends SystemActionBeanInfo {
    private static final String PROPERTY_DOWNLOAD_EXTERNAL_ENTITIES = "downloadExternalEntities";
    private static final String PROPERTY_VALIDATING = "validating";

    protected AbstractModifyXmlFileActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractModifyXmlFileAction> actionClass) {
        // Every subclass is listed under the "XML files" group. The boolean and null arguments are
        // passed on as they are.
        super(name, description, "XML files", true, true, null, actionClass);
        // Modified XML files may lie in protected locations, so elevation is the default.
        setDefaultActionElevationType(ActionElevationType.ELEVATE);

        // Each parser option is wrapped by categoryXmlParsing before it is added, so both end up
        // in the same category.
        addPropertyDescriptor(categoryXmlParsing(Install4JPropertyDescriptor.create(PROPERTY_DOWNLOAD_EXTERNAL_ENTITIES, getBeanClass(), "Download external entities", "If selected, a DTD referenced with an HTTP system ID will be downloaded as the document is parsed. The success of the action requires a direct internet connection in that case.")));
        addPropertyDescriptor(categoryXmlParsing(Install4JPropertyDescriptor.create(PROPERTY_VALIDATING, getBeanClass(), "Validate XML file", "If selected, the XML parser will validate the document according to an associated DTD or XML schema. If the validation is unsuccessful, the action will fail.")));
    }

    /**
     * Changes the descriptor in place and returns the same instance, so it can wrap a create call
     * inside addPropertyDescriptor.
     */
    private Install4JPropertyDescriptor categoryXmlParsing(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("XML parser");
        return descriptor;
    }


}
