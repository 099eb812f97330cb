/*
 * Abstract JavaBean holding the connection settings shared by the JDBC actions: driver class name,
 * URL, user, password, extra connection properties, a warning-logging flag and the name of a
 * variable for error messages. It opens no connection itself. CheckJdbcConnectionAction,
 * ExecuteSqlScriptAction, JdbcContainerAction and SqlQueryAction extend it.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractJdbcAction extends SystemInstallOrUninstallAction {
    /**
     * Every String setting here starts empty rather than null.
     */
    private String driverClassName = "";
    private String jdbcUrl = "";
    private String user = "";
    private String password = "";
    /**
     * A LinkedHashMap keeps its entries in insertion order when iterated. getJdbcProperties
     * returns this live map, while setJdbcProperties replaces it outright, null included.
     */
    private Map<String, String> jdbcProperties = new LinkedHashMap<>();
    private boolean logWarnings;
    private String errorMessagesVariableName = "";

    public String getDriverClassName() {
        return driverClassName;
    }

    public void setDriverClassName(String driverClassName) {
        this.driverClassName = driverClassName;
    }

    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Map<String, String> getJdbcProperties() {
        return jdbcProperties;
    }

    public void setJdbcProperties(Map<String, String> jdbcProperties) {
        this.jdbcProperties = jdbcProperties;
    }

    public boolean isLogWarnings() {
        return logWarnings;
    }

    public void setLogWarnings(boolean logWarnings) {
        this.logWarnings = logWarnings;
    }

    public String getErrorMessagesVariableName() {
        return errorMessagesVariableName;
    }

    public void setErrorMessagesVariableName(String errorMessagesVariableName) {
        this.errorMessagesVariableName = errorMessagesVariableName;
    }
}
