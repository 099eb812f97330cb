/*
 * Describes the execute-SQL-script action. After the inherited connection properties it adds a
 * script-source choice, with the inline script, the script file and its encoding as children of
 * that choice. Delimiter, commit and error-handling options follow, all in the "Script Execution"
 * category. reparentScriptSource ties each child to one ScriptSource value, so the editor shows
 * only the inputs for the current choice, and validateAction applies the same split by requiring
 * only the input the chosen source reads. Overriding categoryMain moves the inherited
 * error-messages property into this category as well.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.ejt.internal.util.DelimitedListParser;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import java.util.List;

@BeanInfo
public class ExecuteSqlScriptActionBeanInfo extends AbstractJdbcActionBeanInfo {
    private static final String PROPERTY_SCRIPT_SOURCE = "scriptSource";
    private static final String PROPERTY_SCRIPT = "script";
    private static final String PROPERTY_SCRIPT_FILE = "scriptFile";
    private static final String PROPERTY_ENCODING = "encoding";
    public static final String PROPERTY_DELIMITER = "delimiter";
    public static final String PROPERTY_COMMIT_EACH_STATEMENT = "commitEachStatement";
    public static final String PROPERTY_IGNORE_ERRORS = "ignoreErrors";

    public ExecuteSqlScriptActionBeanInfo() {
        super("Execute SQL script", "Execute a single SQL statement or a script of SQL statements.", ExecuteSqlScriptAction.class);

        addPropertyDescriptor(categoryScript(Install4JPropertyDescriptor.create(PROPERTY_SCRIPT_SOURCE, getBeanClass(), "Script source",
                "You can either enter the SQL statements directly in the install4j IDE, or read a file that contains the SQL script. In " +
                        "both cases, installer variables will be replaced.")));

        // Shared text for both script inputs: the inline variant appends the no-delimiter rule,
        // while the file variant runs it through DelimitedListParser.describeDelimiters before the
        // gzip note.
        final String scriptDescription = "Either a single SQL statement or a sequence of statements separated by the configured delimiter. Installer variables will be replaced before the execution.";
        addPropertyDescriptor(reparentScriptSource(ScriptSource.DIRECT, Install4JPropertyDescriptor.create(PROPERTY_SCRIPT, getBeanClass(), "SQL script",
                scriptDescription + " If no delimiter is found, the entire input is treated as a single SQL statement.", "multiline")));
        addPropertyDescriptor(reparentScriptSource(ScriptSource.FILE, FilePropertyDescriptor.create(PROPERTY_SCRIPT_FILE, getBeanClass(), "SQL script file",
                "A file containing the SQL script, " + DelimitedListParser.describeDelimiters(scriptDescription) +
                        "The file may also be gzipped (with the Unix gzip command line utility), the action will then automatically " +
                        "decompress the file on the fly.", FileSelectionMode.FILES_ONLY, "externalOrInternal")));
        addPropertyDescriptor(reparentScriptSource(ScriptSource.FILE, Install4JPropertyDescriptor.create(PROPERTY_ENCODING, getBeanClass(), "Encoding",
                "The encoding of the file. If you leave this empty, the system default will be used. Common encodings are UTF-8, UTF-16, ISO-8859-1.")));

        addPropertyDescriptor(categoryScript(Install4JPropertyDescriptor.create(PROPERTY_DELIMITER, getBeanClass(), "Statement delimiter",
                "A regular expression that separates SQL statements. To match line breaks, enter <tt>$</tt>. If the delimited " +
                        "contains characters that have a special meaning in regular expressions, you have to quote them, like in " +
                        "<tt>\\.</tt> for a literal dot.")));

        addPropertyDescriptor(categoryScript(Install4JPropertyDescriptor.create(PROPERTY_COMMIT_EACH_STATEMENT, getBeanClass(), "Commit each statement",
                "If selected, each SQL statement will be committed separately. Otherwise, the entire script will be committed at" +
                        " the end. If the script contains a single statement, the setting has no effect.")));

        addPropertyDescriptor(categoryScript(Install4JPropertyDescriptor.create(PROPERTY_IGNORE_ERRORS, getBeanClass(), "Ignore errors",
                "If selected, errors from single SQL statements will be ignored, and processing will not be stopped. " +
                        "Otherwise, processing stops at the first error and a database rollback will be performed unless " +
                        "\"Commit each statement\" is selected.")));

        addErrorMessagesVariableNameProperty();
    }

    /**
     * Makes the descriptor a child of the script-source property and shows it only when that
     * property's value is the given constant. Enum constants are singletons, so == is an exact
     * match. With FILE selected, the script file and encoding show and the inline script is
     * hidden; with DIRECT it is the reverse.
     */
    private Install4JPropertyDescriptor reparentScriptSource(final ScriptSource source, Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_SCRIPT_SOURCE);
        descriptor.setVisibilityDiscriminator((bean, value) -> value == source);
        return descriptor;
    }

    /**
     * Sets only the category; unlike the base connection helper it adds no container hidden key to
     * script options.
     */
    private Install4JPropertyDescriptor categoryScript(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Script Execution");
        return descriptor;
    }

    /**
     * Redirects the base error-messages property into "Script Execution"; the base method still
     * adds the container hidden key itself.
     */
    @Override
    protected Install4JPropertyDescriptor categoryMain(Install4JPropertyDescriptor descriptor) {
        return categoryScript(descriptor);
    }

    @Override
    public void validateAction(Action action, List<String> parentActionKeys) throws BeanValidationException {
        super.validateAction(action, parentActionKeys);
        ScriptSource scriptSource = ((ExecuteSqlScriptAction) action).getScriptSource();
        // Only the active input is checked: DIRECT needs inline text and FILE needs a file. So a
        // value left in the hidden input neither satisfies nor breaks validation; DIRECT with an
        // empty script fails even if a file is set.
        switch (scriptSource) {
            case DIRECT:
                checkNotEmpty(PROPERTY_SCRIPT, action);
                break;
            case FILE:
                checkNotEmpty(PROPERTY_SCRIPT_FILE, action);
                break;
        }
    }
}
