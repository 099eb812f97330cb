/*
 * Shared bean info for XML actions that change several files at the nodes chosen by an XPath
 * expression. The constructor adds the file list. Subclasses then call addXPathProperty with their
 * own help text, and that call also hangs the namespace map under the expression. validateBean
 * requires both the file list and the expression.
 */
package com.install4j.runtime.beans.actions.xml;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class AbstractModifyMultipleXmlFilesActionBeanInfo extends AbstractModifyXmlFileActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILES = "files";
    private static final String PROPERTY_XPATH_EXPRESSION = "xpathExpression";

    protected AbstractModifyMultipleXmlFilesActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractModifyMultipleXmlFilesAction> actionClass) {
        super(name, description, actionClass);
        // The help text for the file list comes from a shared utility, so all multi-file actions
        // describe the list the same way.
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILES, getBeanClass(), "XML files", BeanInfoUtil.getMultipleFilesHelp("XML files", "that should be modified"), FileSelectionMode.FILES_ONLY));

    }

    /**
     * Subclasses must call this from their constructors; without it there is no expression
     * descriptor, although validateBean still checks that property name.
     */
    protected void addXPathProperty(@HtmlText String help) {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_XPATH_EXPRESSION, getBeanClass(), "XPath expression", help));
        // The namespace descriptor becomes a child of the expression property, so it is shown
        // beneath it.
        XPathBeanInfoHelper.addNamespaceProperty(this, PROPERTY_XPATH_EXPRESSION);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILES, bean);
        checkNotEmpty(PROPERTY_XPATH_EXPRESSION, bean);
    }


}
