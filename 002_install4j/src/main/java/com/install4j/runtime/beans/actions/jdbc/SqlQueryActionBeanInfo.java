/*
 * Describes the SQL-query action. After the inherited connection properties it adds the query, a
 * first-row-only flag, a fail-on-zero-rows flag and the result variable name, all in the "SQL
 * execution" category, then the error-messages variable property. The display-name constants serve
 * both as labels and inside other properties' help text, so those references match the shown
 * labels. validateAction adds two requirements on top of the base connection checks, and these
 * apply whether or not the action is nested.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

import java.util.List;

@BeanInfo
public class SqlQueryActionBeanInfo extends AbstractJdbcActionBeanInfo {
    private static final String PROPERTY_SQL_QUERY = "sqlQuery";
    private static final String PROPERTY_FIRST_ONLY = "firstOnly";
    private static final String PROPERTY_FAIL_IF_NOT_FOUND = "failIfNotFound";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";
    /**
     * Used both as descriptor labels and quoted in the help text of other properties; changing one
     * here updates the label and every mention at once.
     */
    private static final String DISPLAY_NAME_SQL_QUERY = "SQL query";
    private static final String DISPLAY_NAME_TAKE_FIRST_ROW_ONLY = "Take first row only";

    public SqlQueryActionBeanInfo() {
        super("Execute SQL query",
                "Execute a single SQL query and store the result in an installer variable. If only the first row is taken, the row value " +
                        "is stored directly. Otherwise, the variable will contain an instance of <tt>java.util.List</tt> with the row values. " +
                        "If the query is for a single column, the row value is the Java object representation of the return type, e.g. " +
                        "<tt>java.lang.String</tt> for <tt>VARCHAR</tt> or <tt>java.lang.Long</tt> for <tt>INT</tt>.",
                SqlQueryAction.class);

        // The help text gives the result shapes. For example, select count(*) with first-row-only
        // set stores the count itself; without the flag it stores a one-element list.
        addPropertyDescriptor(categoryQuery(Install4JPropertyDescriptor.create(PROPERTY_SQL_QUERY, getBeanClass(), DISPLAY_NAME_SQL_QUERY,
                "The SQL query. For example, <tt>select count(*) from customers</tt> will return a single row with a single column. "
                        + "To get the integer result directly in the installer variable, you also have to select the \""
                        + DISPLAY_NAME_TAKE_FIRST_ROW_ONLY + "\" property, otherwise a <tt>List&lt;Object&gt;</tt> with one " +
                        "element will be stored in the variable.<p>For queries that return multiple rows like <tt>select first_name, last_name " +
                        "from customer</tt>, each row is stored as an instance of <tt>List&lt;Object&gt;</tt>. If \"" +
                        DISPLAY_NAME_TAKE_FIRST_ROW_ONLY + "\" is selected, the variable will contain that list, otherwise it will contain " +
                        "an instance of <tt>List&lt;List&lt;Object&gt;&gt;</tt> with the entire table of the result set.</p>",
                "multiline")));

        addPropertyDescriptor(categoryQuery(Install4JPropertyDescriptor.create(PROPERTY_FIRST_ONLY, getBeanClass(), DISPLAY_NAME_TAKE_FIRST_ROW_ONLY,
                "If selected, the result will at most consist of a single row. If the result has only one column, the cell value " +
                        "will be stored directly in the installer variable, otherwise a <tt>List&lt;Object&gt;</tt> with all column values " +
                        "will be stored. Also, if no row is returned, the installer variable will be set to <tt>null</tt>." +
                        "<p>If not selected, the result will be a  <tt>List&lt;Object&gt;</tt> for a single column and a <tt>List&lt;List&lt;Object&gt;&gt;</tt> for " +
                        "multiple columns.</p>")));

        addPropertyDescriptor(categoryQuery(Install4JPropertyDescriptor.create(PROPERTY_FAIL_IF_NOT_FOUND, getBeanClass(), "Fail if zero rows returned",
                "If selected, and zero rows are returned, the action will fail, and the installer variable will not be changed.")));

        addPropertyDescriptor(categoryQuery(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name for result",
                "The name of the variable that will be set with the result of the query as explained in the " +
                        "descriptions of the \"" + DISPLAY_NAME_SQL_QUERY + "\" and the \"" + DISPLAY_NAME_TAKE_FIRST_ROW_ONLY +
                        "\" properties. Enter the variable without the installer prefix and the dollar sign, or leave empty if the " +
                        "error message should not be saved.", "variableName")));

        addErrorMessagesVariableNameProperty();
    }

    /**
     * Sets only the category; unlike the base connection helper it attaches no container hidden
     * key to the query settings.
     */
    private Install4JPropertyDescriptor categoryQuery(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("SQL execution");
        return descriptor;
    }

    /**
     * Routes the error-messages property into "SQL execution"; the base method still adds the
     * container hidden key.
     */
    @Override
    protected Install4JPropertyDescriptor categoryMain(Install4JPropertyDescriptor descriptor) {
        return categoryQuery(descriptor);
    }

    /**
     * The base checks may skip driver and URL for nested actions, but the query and the result
     * variable name are then checked for every action, nested or stand-alone.
     */
    @Override
    public void validateAction(Action action, List<String> parentActionKeys) throws BeanValidationException {
        super.validateAction(action, parentActionKeys);
        checkNotEmpty(PROPERTY_SQL_QUERY, action);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, action);
    }
}
