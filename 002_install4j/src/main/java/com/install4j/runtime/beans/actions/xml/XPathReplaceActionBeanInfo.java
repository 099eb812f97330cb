/*
 * Describes the configuration of an action that edits XML files by selecting value-carrying nodes
 * with XPath and running a regular-expression replacement on each selected value. The parent
 * supplies the multiple-file handling and the addXPathProperty helper. This class adds the
 * expression's help text, the match expression, the replacement, flags for replace-all and
 * variable quoting, and a replacement-logging property shared with the text-file actions.
 * validateBean adds one rule to the inherited checks: the match expression must not be empty.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.text.AbstractModifyTextFileActionBeanInfo;

@BeanInfo
public class XPathReplaceActionBeanInfo extends AbstractModifyMultipleXmlFilesActionBeanInfo {
    /**
     * Property keys reused by the descriptors below. The regex key is also the one checked in
     * validateBean.
     */
    private static final String PROPERTY_REGEX = "regex";
    private static final String PROPERTY_REPLACEMENT = "replacement";
    private static final String PROPERTY_REPLACE_ALL = "replaceAll";
    private static final String PROPERTY_QUOTE_VARIABLES = "quoteVariables";

    public XPathReplaceActionBeanInfo() {
        super("Replace text in XML files", "Modify installed XML files by selecting nodes with an XPath expression and applying a regular expression on the selected values.", XPathReplaceAction.class);

        addXPathProperty("The XPath expression to selected DOM nodes that have a value (this includes attributes and text).<p>" +
                "Example for replacing text in an attribute: <tt>/myRootNode/myChildNode/@myAttribute</tt>.<br/> " +
                "Example for replacing text in an element: <tt>/myRootNode/myChildNode/text()</tt>. This will also work if myChildNode is an empty node.</p>" +
                "<p> If you want to match line breaks with the dot as well, prefix the regular expression with <tt>(?s)</tt>. If you want the comparison to be case-insensitive, prefix it with <tt>(?i)</tt>.</p>"
        );

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REGEX, getBeanClass(), "Match expression", "The match expression. This is a regular expression."));
        // The replacement follows Matcher.appendReplacement rules, so $1 inserts the first
        // captured group. For example, the value abc with match expression a(b)c and replacement
        // x$1 becomes xb.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACEMENT, getBeanClass(), "Replacement", "The replacement. The replacement string may contain references to subsequences, see the javadoc for <tt>java.util.regex.Matcher#appendReplacement</tt> for more details", "multiline"));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACE_ALL, getBeanClass(), "Replace all", "If all occurrences should be replaced or only the first one."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_QUOTE_VARIABLES, getBeanClass(), "Quote variables", "If values of installer variables in the match and replacement expressions should be quoted. This means that the characters of replaced installer variables will be treated literally instead of modifying the search or replace expressions with special characters such as \\ or $."));

        // The log property comes from the text-file bean info's static helper, so both action
        // families share one definition of it.
        AbstractModifyTextFileActionBeanInfo.addLogReplacementProperty(this);
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Only the match expression is required here. The replacement is not checked in this
        // method.
        checkNotEmpty(PROPERTY_REGEX, bean);
    }
}
