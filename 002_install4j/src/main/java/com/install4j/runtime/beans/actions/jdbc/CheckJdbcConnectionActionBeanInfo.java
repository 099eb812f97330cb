/*
 * Describes the check-connection action: after the inherited connection properties it adds a flag
 * for a custom check query, nests the query beneath that flag and appends the error-messages
 * variable property last. Validation extends the base checks with one rule tied to the flag.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.api.beaninfo.FailureStrategy;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.util.List;

@BeanInfo
public class CheckJdbcConnectionActionBeanInfo extends AbstractJdbcActionBeanInfo {
    private static final String PROPERTY_USE_CUSTOM_CHECK_SQL = "useCustomCheckSql";
    private static final String PROPERTY_CUSTOM_CHECK_SQL = "customCheckSql";

    public CheckJdbcConnectionActionBeanInfo() {
        super("Check JDBC connection",
                "Check if a connection can be made to the configured JDBC database. If no connection can be made, the action will fail. " +
                        "If the action is attached to a form screen that queries a database location, set its \"Error message\" property " +
                        "to an appropriate error message and the \"Failure strategy\" property to \"" + FailureStrategy.RETURN_TO_SCREEN + "\".",
                CheckJdbcConnectionAction.class);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_USE_CUSTOM_CHECK_SQL, getBeanClass(), "Use a custom SQL query",
                "By default, the action executes \"select 1 from dual\" for Oracle databases and \"select 1\" for other databases. If " +
                        "you would like to use another statement, select this property."));
        // reparent makes the custom query a child of the flag property; neither of these two
        // descriptors goes through a category helper, so they get no category or hidden key here.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_USE_CUSTOM_CHECK_SQL, Install4JPropertyDescriptor.create(PROPERTY_CUSTOM_CHECK_SQL, getBeanClass(), "Custom SQL query",
                "An SQL query that returns at least one row. If the statement fails or of it returns zero rows, the action will fail.")));
        addErrorMessagesVariableNameProperty();
    }

    @Override
    public void validateAction(Action action, List<String> parentActionKeys) throws BeanValidationException {
        // Base driver and URL checks run first, so a stand-alone action with no URL fails before
        // the custom query is looked at.
        super.validateAction(action, parentActionKeys);

        // The custom query is required only while the flag is set. The cast assumes the action is
        // a CheckJdbcConnectionAction, the class this bean info was constructed for.
        if (((CheckJdbcConnectionAction) action).isUseCustomCheckSql()) {
            checkNotEmpty(PROPERTY_CUSTOM_CHECK_SQL, action);
        }
    }
}
