/*
 * Adds nothing to the XPath read settings it inherits.
 */
package com.install4j.runtime.beans.actions.xml;

public class XPathCountAction extends AbstractXPathReadAction {
}
