/*
 * Adds to the shared JDBC settings a flag and a SQL string for a custom check. The string starts
 * empty and the flag starts false, and the class does not tie the two together.
 */
package com.install4j.runtime.beans.actions.jdbc;

public class CheckJdbcConnectionAction extends AbstractJdbcAction {
    private boolean useCustomCheckSql;
    private String customCheckSql = "";

    public boolean isUseCustomCheckSql() {
        return useCustomCheckSql;
    }

    public void setUseCustomCheckSql(boolean useCustomCheckSql) {
        this.useCustomCheckSql = useCustomCheckSql;
    }

    public String getCustomCheckSql() {
        return customCheckSql;
    }

    public void setCustomCheckSql(String customCheckSql) {
        this.customCheckSql = customCheckSql;
    }
}
