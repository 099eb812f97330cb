/*
 * Describes the shared setup of every JDBC action for the installer IDE. The constructor registers
 * the connection properties and a map converter for the extra driver properties, and subclasses
 * then append their own properties. Each connection property passes through categoryConnection,
 * which files it under "Connection" and tags it with the JDBC container's action key through
 * hideInJdbcContainerAction. validateAction uses the same key from the other side: it demands a
 * driver class and URL only when the action is not nested under the container.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionValidator;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;
import com.install4j.runtime.beans.propertycustomizers.JdbcPropertiesCustomizer;

import java.util.List;

public abstract class AbstractJdbcActionBeanInfo extends SystemActionBeanInfo implements ActionValidator {
    private static final String PROPERTY_JDBC_URL = "jdbcUrl";
    private static final String PROPERTY_USER = "user";
    private static final String PROPERTY_PASSWORD = "password";
    private static final String PROPERTY_JDBC_PROPERTIES = "jdbcProperties";
    private static final String PROPERTY_LOG_WARNINGS = "logWarnings";
    private static final String PROPERTY_ERROR_MESSAGES_VARIABLE_NAME = "errorMessagesVariableName";

    /**
     * Passed as the context argument of the additional-properties descriptor; it holds the same
     * text as the property name but is a separate role, so the two constants can change
     * independently.
     */
    private final static String CONTEXT_JDBC_PROPERTIES = "jdbcProperties";

    private static final String PROPERTY_DRIVER_CLASS_NAME = "driverClassName";

    /**
     * Runs before any subclass code, so connection properties are always registered first; the
     * check, script and query subclasses end their constructors with
     * addErrorMessagesVariableNameProperty.
     */
    protected AbstractJdbcActionBeanInfo(String displayName, @HtmlText String description, Class<? extends AbstractJdbcAction> actionClass) {
        super(displayName, description, "JDBC", true, false, null, actionClass);

        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_DRIVER_CLASS_NAME, getBeanClass(), "JDBC Driver class name",
                "The class name of the JDBC driver. The JDBC driver JAR file must be added to the \"Installer-&gt;Custom code &amp; Resources\" step.")));

        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_JDBC_URL, getBeanClass(), "JDBC URL",
                "The JDBC URL that will be used to connect to the database. For example, to connect to a MySQL database named " +
                        "\"test\" and installed locally, the connection string is <tt>jdbc:mysql://localhost/test</tt>.")));
        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_USER, getBeanClass(), "User", "The username for connecting to the database. Can be empty if no username is required.")));
        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_PASSWORD, getBeanClass(), "Password", "The password for connecting to the database. Can be empty if no password is required.")));
        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_JDBC_PROPERTIES, getBeanClass(), "Additional JDBC properties",
                "Additional properties for configuring the JDBC driver."
                        + BeanInfoUtil.getArrayExpansionHelp("property definitions"), CONTEXT_JDBC_PROPERTIES)));
        addPropertyDescriptor(categoryConnection(Install4JPropertyDescriptor.create(PROPERTY_LOG_WARNINGS, getBeanClass(), "Log warnings", "If selected, warnings from the database are logged.")));

        // Binds a map converter with JdbcPropertiesCustomizer to the additional-properties
        // descriptor registered just above under the same name.
        BeanInfoUtil.addPropertyConverters(new MapPropertyConverter(PROPERTY_JDBC_PROPERTIES, JdbcPropertiesCustomizer.class), this);
    }

    /**
     * Called by subclasses after their own properties, so this descriptor comes last. It goes
     * through categoryMain, which subclasses redirect to their own category, skipping
     * categoryConnection; the explicit hideInJdbcContainerAction wrap keeps the container hidden
     * key in that case.
     */
    protected void addErrorMessagesVariableNameProperty() {
        addPropertyDescriptor(hideInJdbcContainerAction(categoryMain(Install4JPropertyDescriptor.create(PROPERTY_ERROR_MESSAGES_VARIABLE_NAME, getBeanClass(), "Variable name for error messages",
                "The name of the variable that will be set with the error messages that were logged during the execution of the " +
                        "action. There may be multiple error messages in the order of occurrence, each error message starts on a new line. " +
                        "If no error occurred, the variable will be set to the empty string." +
                        "<p>Enter the variable without the installer prefix and the dollar sign.</p>", "variableName"))));
    }

    /**
     * Hook for the error-messages property: by default it lands in "Connection" with the hidden
     * key, while the script and query subclasses override it.
     */
    protected Install4JPropertyDescriptor categoryMain(Install4JPropertyDescriptor descriptor) {
        return categoryConnection(descriptor);
    }

    private Install4JPropertyDescriptor categoryConnection(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Connection");
        return hideInJdbcContainerAction(descriptor);
    }

    /**
     * Returns the descriptor from the setter so calls can be chained; the one key is the one the
     * container assigns to its action list.
     */
    private Install4JPropertyDescriptor hideInJdbcContainerAction(Install4JPropertyDescriptor descriptor) {
        return descriptor.setActionListHiddenKeys(new String[] {JdbcContainerActionBeanInfo.ACTION_KEY_JDBC});
    }

    @Override
    public void validateAction(Action action, List<String> parentActionKeys) throws BeanValidationException {
        // When parentActionKeys contains the container key, as for an action in the container's
        // list, the driver and URL checks are skipped because the container holds the connection
        // settings.
        if (!parentActionKeys.contains(JdbcContainerActionBeanInfo.ACTION_KEY_JDBC)) {
            checkNotEmpty(PROPERTY_DRIVER_CLASS_NAME, action);
            checkNotEmpty(PROPERTY_JDBC_URL, action);
        }
    }
}
