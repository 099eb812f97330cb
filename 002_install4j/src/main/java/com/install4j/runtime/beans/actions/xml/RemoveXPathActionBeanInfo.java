/*
 * Describes an action that deletes the nodes matched by an XPath expression from several XML
 * files. All properties and the validation come from the multi-file base; this class only supplies
 * the name, the description and help for the expression.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class RemoveXPathActionBeanInfo extends AbstractModifyMultipleXmlFilesActionBeanInfo {
  public RemoveXPathActionBeanInfo() {
    super("Remove nodes from XML files", "Remove selected nodes from XML files by specifying an XPath expression.", RemoveXPathAction.class);

    // Unlike the insert action, any node type may match here, so the examples cover elements,
    // attributes and text nodes.
    addXPathProperty("The XPath expression to the DOM nodes that should be removed. The result of the XPath expression can be or any node type.<p> Example for selecting element nodes: <tt>/myRootNode/myChildNode[@id='123']</tt>.<br/>Example for selecting attribute nodes: <tt>//@removedAttribute</tt>.<br/>Example for selecting text nodes: <tt>//container/text()</tt>.</p><p>If no match can be found, the action will fail.</p>");
  }


}
