/*
 * Describes an action that inserts an XML fragment at nodes chosen by an XPath expression, in
 * several files. The fragment comes either as direct text or from a file, chosen by the source
 * property. Each option's descriptor is nested under the source property and shown only for the
 * matching choice. Validation adds the base checks and then requires whichever input the chosen
 * source needs.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class InsertXmlFragmentActionBeanInfo extends AbstractModifyMultipleXmlFilesActionBeanInfo {
  private static final String PROPERTY_FRAGMENT_SOURCE = "fragmentSource";
  private static final String PROPERTY_FRAGMENT_TEXT = "fragmentText";
  private static final String PROPERTY_FRAGMENT_FILE = "fragmentFile";
  private static final String PROPERTY_FRAGMENT_INSERT_MODE = "fragmentInsertMode";

  public InsertXmlFragmentActionBeanInfo() {
    super("Insert XML fragment into XML files", "Insert an XML fragment into the position defined by an XPath expression. The fragment can replace an existing element node, or it can be inserted as a child or a sibling.", InsertXmlFragmentAction.class);

    // Must run after the base constructor, which has already added the file list, so the
    // expression follows it.
    addXPathProperty("The XPath expression to the DOM nodes for which the insertion or replacement should be performed. The result of the XPath expression should consist of one or more element nodes and not of attribute or text nodes.<p> Example for selecting nodes by position: <tt>/levelOne[2]/levelTwo[4]</tt>.<br/>Example for selecting nodes by attribute: <tt>/myRootNode/myChildNode[@id='123']</tt>.</p><p>If no match can be found, the action will fail.</p>");
    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FRAGMENT_SOURCE, getBeanClass(), "XML fragment source", "The XML fragment that is inserted can either be entered directly in a text editor or be read from a file."));
    // The text descriptor is visible only while the source is DIRECT, and the file descriptor only
    // while it is FILE.
    addPropertyDescriptor(reparent(FragmentSource.DIRECT, Install4JPropertyDescriptor.create(PROPERTY_FRAGMENT_TEXT, getBeanClass(), "XML fragment text", "The XML fragment that should be inserted. The fragment must not include an XML declaration and can contain multiple top-level elements.<p>Example: <tt>&lt;insert&gt;1&lt;/insert&gt;&lt;insert&gt;2&lt;/insert&gt;</tt></p>", "multiline")));
    addPropertyDescriptor(reparent(FragmentSource.FILE, Install4JPropertyDescriptor.create(PROPERTY_FRAGMENT_FILE, getBeanClass(), "XML fragment file", "The source file with the XML fragment that should be inserted. The file has to contain a well-formed XML file. The root element is discarded and the XML fragment is formed from its immediate children.", "externalOrInternal")));
    // The help text contains FragmentInsertMode.BEFORE through string concatenation, so it shows
    // that constant's toString value.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FRAGMENT_INSERT_MODE, getBeanClass(), "Insert mode", "For each result of the XPath expression, the selected action is performed. You can replace the matched element, insert the fragment as a sibling or as a child.<p>To insert as the n-th child, enter a positional XPath expression like <tt>/root/nested[3]</tt>, and choose \""+ FragmentInsertMode.BEFORE +"\".</p>"));
  }

  /**
   * The discriminator compares by reference with ==. This works because enum constants are single
   * instances.
   */
  private Install4JPropertyDescriptor reparent(FragmentSource source, Install4JPropertyDescriptor descriptor) {
    descriptor.setParentProperty(PROPERTY_FRAGMENT_SOURCE);
    descriptor.setVisibilityDiscriminator((bean, o) -> o == source);
    return descriptor;
  }

  @Override
  public void validateBean(Bean bean) throws BeanValidationException {
    // The base checks for the file list and expression run first and throw before the
    // source-specific check is reached.
    super.validateBean(bean);
    FragmentSource fragmentSource = ((InsertXmlFragmentAction) bean).getFragmentSource();
    // The switch needs a non-null source, since a null enum value would throw
    // NullPointerException. Only the input of the chosen source is required; the other may stay
    // empty.
    switch (fragmentSource) {
      case DIRECT:
        checkNotEmpty(PROPERTY_FRAGMENT_TEXT, bean);
        break;
      case FILE:
        checkNotEmpty(PROPERTY_FRAGMENT_FILE, bean);
        break;
    }
  }
}
