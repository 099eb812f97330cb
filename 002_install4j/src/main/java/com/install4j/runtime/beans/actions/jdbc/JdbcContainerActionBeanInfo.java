/*
 * Describes the container action, which holds one connection configuration and a nested list
 * limited to the check, script and query actions, all run with that connection. Its list carries
 * ACTION_KEY_JDBC, the key the base class uses to hide connection properties and to skip driver
 * and URL validation for nested actions.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.ActionListPropertyDescriptor;

public class JdbcContainerActionBeanInfo extends AbstractJdbcActionBeanInfo {
    public final static String ACTION_KEY_JDBC = "jdbcContainer";
    private static final String PROPERTY_ACTION_LIST = "actionList";

    public JdbcContainerActionBeanInfo() {
        super("JDBC container action", "This action allows you to configure connection properties just once and then execute a list of JDBC actions" +
                " with the same connection.", JdbcContainerAction.class);
        addPropertyDescriptor(ActionListPropertyDescriptor.create(PROPERTY_ACTION_LIST, getBeanClass(), "JDBC actions",
                "The JDBC actions that should be executed run with the same connection.")
            .setActionKeys(new String[] {ACTION_KEY_JDBC}).setConfigurableElevationType(false).setAllowedActionClasses(new Class[] {
                    CheckJdbcConnectionAction.class, ExecuteSqlScriptAction.class, SqlQueryAction.class}));

        setDefaultActionElevationType(ActionElevationType.NONE, true);
    }
}
