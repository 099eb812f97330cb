/*
 * Shared bean info for actions that read an XML file with an XPath expression and store the result
 * in a variable. The constructor adds no properties. Subclasses call addCommonProperties and then
 * add the expression and variable descriptors themselves. The namespace-aware flag is placed under
 * the expression, and the namespace map is placed under that flag.
 */
package com.install4j.runtime.beans.actions.xml;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;

public abstract class AbstractXPathReadActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
  private static final String PROPERTY_FILE = "file";
  private static final String PROPERTY_NAMESPACE_AWARE = "namespaceAware";
  /**
   * Protected so subclasses can create descriptors under these names; this class never creates
   * them itself.
   */
  protected static final String PROPERTY_XPATH_EXPRESSION = "xpathExpression";
  protected static final String PROPERTY_VARIABLE_NAME = "variableName";

  /**
   * Leaves the property list empty, so a subclass that skips addCommonProperties has no file
   * descriptor.
   */
  public AbstractXPathReadActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractXPathReadAction> actionClass) {
    super(name, description, "XML files", true, true, null, actionClass);
  }

  protected void addCommonProperties() {
    addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "XML file", "The XML file that should be read. It will not be validated, and no external entities will be downloaded.", FileSelectionMode.FILES_ONLY));
    // The namespace-aware flag is placed under the expression property, and its help embeds the
    // shared display name so the text matches the child property's label.
    addPropertyDescriptor(reparentXpathExpression(Install4JPropertyDescriptor.create(PROPERTY_NAMESPACE_AWARE, getBeanClass(), "Namespace-aware", "If selected, the used XML parser will be namespace-aware. If the elements in the XPath expression have namespaces, these namespaces have to be declared in the \"" + XPathBeanInfoHelper.DISPLAY_NAME_XML_NAMESPACES + "\" child property and the configured prefixes have to be used in the XPath expression.")));
    // The namespace map is nested under the namespace-aware flag, one level below the expression.
    XPathBeanInfoHelper.addNamespaceProperty(this, PROPERTY_NAMESPACE_AWARE);
  }

  /**
   * Sets the parent and returns the same descriptor so it can be used inline.
   */
  private Install4JPropertyDescriptor reparentXpathExpression(Install4JPropertyDescriptor descriptor) {
    descriptor.setParentProperty(PROPERTY_XPATH_EXPRESSION);
    return descriptor;
  }

  /**
   * Checks the file and the expression; the variable name is left for subclasses to require.
   */
  @Override
  public void validateBean(Bean bean) throws BeanValidationException {
    checkNotEmpty(PROPERTY_FILE, bean);
    checkNotEmpty(PROPERTY_XPATH_EXPRESSION, bean);
  }
}
