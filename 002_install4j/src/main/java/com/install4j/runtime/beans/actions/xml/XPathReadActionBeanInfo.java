/*
 * Describes the configuration of an action that reads an XML node selected by an XPath expression
 * and stores it in installer variables. The constructor registers the shared properties through
 * addCommonProperties first, then three of its own: the expression, a variable for the node's
 * string value, and a variable for the node itself. validateBean runs the inherited checks before
 * adding one rule of its own: at least one of the two target variables must be named, or a
 * successful read would have nowhere to go.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

import org.w3c.dom.Node;

@BeanInfo
public class XPathReadActionBeanInfo extends AbstractXPathReadActionBeanInfo {

    /**
     * Property key of the node variable, shared by its descriptor and by the check in
     * validateBean.
     */
    private static final String PROPERTY_NODE_VARIABLE_NAME = "nodeVariableName";

    public XPathReadActionBeanInfo() {
        super("Read value from XML file", "Read a string value from an XML file specified by an XPath expression and save the result to an installer variable.", com.install4j.runtime.beans.actions.xml.XPathReadAction.class);
        addCommonProperties();

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create("xpathExpression", getBeanClass(), "XPath expression",
                        "The XPath expression to the DOM node whose string value should be read. Example for reading text from an attribute: <tt>/myRootNode/myChildNode/@myAttribute</tt>. Example for reading text from an element: <tt>/myRootNode/myChildNode/text()</tt>"));
        // The string-value variable is typed as String, while the node variable below is typed as
        // org.w3c.dom.Node, so each declares the kind of value it will hold.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create("variableName", getBeanClass(), "Variable name for string value",
                        "The name of the variable that will be set with the string value of the matched node. Enter the variable without the installer prefix and the dollar sign. If the XPath expression cannot be found, the variable value will not be set. If the XPath expression matches a node with a null node value, such as en element, the variable will be set to <tt>null</tt>.", "variableName"
                ).setVariableValueClass(String.class));
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_NODE_VARIABLE_NAME, getBeanClass(), "Variable name for node",
                        "The name of the variable that will be set with the node as an <tt>org.w3c.dom.Node</tt> instance. Enter the variable without the installer prefix and the dollar sign. If the XPath expression cannot be found, the variable value will not be set.", "variableName"
                ).setVariableValueClass(Node.class));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Either name alone is enough. The bean is rejected only when both are empty, and the
        // error is attached to the string-value property.
        if (isEmpty("variableName", bean) && isEmpty(PROPERTY_NODE_VARIABLE_NAME, bean)) {
            throw new BeanValidationException("Set at least one of the variable name properties", "variableName");
        }
    }
}
