/*
 * Adds a query string, two flags and a result variable name to the shared JDBC settings.
 */
package com.install4j.runtime.beans.actions.jdbc;

public class SqlQueryAction extends AbstractJdbcAction {
    private String sqlQuery = "";
    /**
     * firstOnly starts true and failIfNotFound starts false, while the query and the variable name
     * start empty.
     */
    private boolean firstOnly = true;
    private boolean failIfNotFound;
    private String variableName = "";

    public String getSqlQuery() {
        return sqlQuery;
    }

    public void setSqlQuery(String sqlQuery) {
        this.sqlQuery = sqlQuery;
    }

    public boolean isFirstOnly() {
        return firstOnly;
    }

    public void setFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public boolean isFailIfNotFound() {
        return failIfNotFound;
    }

    public void setFailIfNotFound(boolean failIfNotFound) {
        this.failIfNotFound = failIfNotFound;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }
}
