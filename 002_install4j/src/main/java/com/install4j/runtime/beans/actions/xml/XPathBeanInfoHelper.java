/*
 * Adds the namespace map property to the bean info of XPath actions, nested under a given parent
 * property, and registers a map converter for it. Both the read and the modify base classes call
 * it, so the two share one definition.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.NamespacesCustomizer;

public class XPathBeanInfoHelper {
  /**
   * Public so other bean info help texts can refer to this property by the same label.
   */
  public static final String DISPLAY_NAME_XML_NAMESPACES = "XML namespaces";
  private static final String PROPERTY_NAMESPACES = "namespaces";
  /**
   * The same string serves as the property name and as the context passed to the descriptor.
   */
  private static final String CONTEXT_NAMESPACES = "namespaces";

  /**
   * The parent name decides where the map appears: under the expression for modify actions, and
   * under the namespace-aware flag for read actions.
   */
  public static void addNamespaceProperty(SystemActionBeanInfo info, String parentName) {
    info.addPropertyDescriptor(BeanInfoUtil.reparent(parentName, Install4JPropertyDescriptor.create(PROPERTY_NAMESPACES, info.getBeanClass(), DISPLAY_NAME_XML_NAMESPACES, "Namespaces that are used in the XPath expression. Leave empty if the XML document does not contain namespace definitions (<tt>xmlns=\"...\"</tt> or <tt>xmlns:xxx=\"...\"</tt>)<p>If the document uses a <b>default namespace</b> (<tt>xmlns=\"...\"</tt>), you have to <b>define it with an explicit prefix</b> because a missing prefix will only match nodes with no namespaces and not match any nodes in the default namespace.</p>", CONTEXT_NAMESPACES)));
    // Registers a converter for the map property together with the NamespacesCustomizer class.
    BeanInfoUtil.addPropertyConverters(new MapPropertyConverter(PROPERTY_NAMESPACES, NamespacesCustomizer.class), info);
  }
}
