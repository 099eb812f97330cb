/*
 * Describes an action that counts the nodes matched by an XPath expression in one XML file and
 * stores the count as an Integer in an installer variable. It adds the common read properties
 * first, then the expression and the variable name, and validation also requires the variable.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class XPathCountActionBeanInfo extends AbstractXPathReadActionBeanInfo {
  public XPathCountActionBeanInfo() {
    super("Count nodes in XML file", "Count the occurrences of an XPath expression in an XML file and save the result to an installer variable.", XPathCountAction.class);

    // The common properties are added before the expression descriptor, although the
    // namespace-aware flag names the expression as its parent.
    addCommonProperties();
    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_XPATH_EXPRESSION, getBeanClass(), "XPath expression", "The XPath expression whose occurrences should be counted. Example for counting attributes: <tt>/myRootNode/myChildNode/@myAttribute</tt>. Example for counting regular nodes: <tt>/myRootNode/myChildNode</tt>"));
    // With Integer as the value class, the variable is typed for the count; its help says a
    // missing match gives zero.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name", "The name of the variable that will be set to the result of the count as a <tt>java.lang.Integer</tt>. Enter the variable without the installer prefix and the dollar sign. If the XPath expression cannot be found, the variable value will be zero.", "variableName").setVariableValueClass(Integer.class));
  }

  @Override
  public void validateBean(Bean bean) throws BeanValidationException {
    // The base check covers the file and expression; only the variable name is added here.
    super.validateBean(bean);
    checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
  }


}
