/*
 * Registers the action that reads one string from an XML file by XPath into an installer variable.
 * It has three properties: the file, the XPath expression and the variable name. validateBean
 * requires all three to be set.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.ActionBeanInfo;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.xml.XPathReadAction;

public class XPathReadActionBeanInfo extends ActionBeanInfo implements BeanValidator {
    public XPathReadActionBeanInfo() {
        super("Read value from XML file", "Read a string value from an XML file specified by an XPath expression and save the result to an installer variable.",
                "XML files", true, true, null,XPathReadAction.class);
        addPropertyDescriptor(FilePropertyDescriptor.create(fileProperty, getBeanClass(),
                "XML file", "The XML file that should be read. It will not be validated, and no external entities will be downloaded.", FileSelectionMode.FILES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(xpathExpressionProperty, getBeanClass(),
                "XPath expression", "The XPath expression to the DOM node whose string value should be read. " +
                "Example for reading text from an attribute: <tt>/myRootNode/myChildNode/@myAttribute</tt>. Example for reading text from an element: <tt>/myRootNode/myChildNode/text()</tt>"));
        // create returns the descriptor, so setVariableValueClass can be chained on it, declaring
        // that the variable will hold a String; the whole result is then added.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(variableNameProperty, getBeanClass(), "Variable name", "The name of the variable that will be set with the string value. Enter the variable without the installer prefix and the percent signs. If the XPath expression cannot be found, the variable value will not be set.", variableNameProperty)
                .setVariableValueClass(String.class));

    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(fileProperty, bean);
        checkNotEmpty(xpathExpressionProperty, bean);
        checkNotEmpty(variableNameProperty, bean);
    }

    private static final String fileProperty = "file";
    private static final String xpathExpressionProperty = "xpathExpression";
    private static final String variableNameProperty = "variableName";

}
