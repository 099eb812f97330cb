/*
 * Configures the regular-expression rewrite action for installed text files. The constructor
 * registers the files, a match expression applied to the whole file content, a multiline
 * replacement, a replace-all flag and a flag that quotes installer variables. It then adds the log
 * option and the shared options. Validation requires the files and a non-empty match expression,
 * but the replacement may be empty.
 */
package com.install4j.runtime.beans.actions.text;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class RegexTextFileActionBeanInfo extends AbstractModifyTextFileActionBeanInfo {
    private static final String PROPERTY_REGEX = "regex";
    private static final String PROPERTY_REPLACEMENT = "replacement";
    private static final String PROPERTY_REPLACE_ALL = "replaceAll";
    private static final String PROPERTY_QUOTE_VARIABLES = "quoteVariables";

    public RegexTextFileActionBeanInfo() {
        super("Modify text files with regular expressions", "Modify installed text files by applying a regular expression.", "Text files", true, true, null, RegexTextFileAction.class);
        addFileProperty();
        // The expression sees the file as one string. By standard Java regex rules, ^ and $
        // therefore match only at its start and end unless (?m) comes first, and (?i) turns on
        // case-insensitive matching.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REGEX, getBeanClass(), "Match expression",
                "The match expression, which is applied to the entire contents of the file. If you wish to use the characters <tt>^</tt> and <tt>$</tt> for matching line start and line end, please prefix the expression with <tt>(?m)</tt>. This switches on multi-line mode. For case-insensitive expressions, prefix with <tt>(?i)</tt>."));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACEMENT, getBeanClass(), "Replacement", "The replacement.", "multiline"));
        // Unselected, only the first match is replaced.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_REPLACE_ALL, getBeanClass(), "Replace all", "If all occurrences should be replaced or only the first one."));
        // With quoting, a variable value such as "$1" is inserted as literal text. Without it,
        // Java replacement syntax would read "$1" as a reference to group 1.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_QUOTE_VARIABLES, getBeanClass(), "Quote variables", "If values of installer variables in the match and replacement expressions should be quoted. This means that the characters of replaced installer variables will be treated literally instead of modifying the search or replace expressions with special characters such as \\ or $."));
        addLogReplacementProperty(this);

        addCommonProperties();
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // The match expression is checked only after the base check on the files.
        checkNotEmpty(PROPERTY_REGEX, bean);
    }
}
