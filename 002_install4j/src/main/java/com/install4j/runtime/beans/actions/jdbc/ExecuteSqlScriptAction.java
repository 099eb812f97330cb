/*
 * Adds script settings to the shared JDBC ones: inline script text, an ExternalFile, a
 * ScriptSource value of DIRECT or FILE, an encoding, a statement delimiter, and commit and error
 * flags. It only stores these values.
 */
package com.install4j.runtime.beans.actions.jdbc;

import com.install4j.api.beans.ExternalFile;

public class ExecuteSqlScriptAction extends AbstractJdbcAction {
    /**
     * Starts as ScriptSource.DIRECT; the script and encoding start empty, and scriptFile stays
     * null until set.
     */
    private ScriptSource scriptSource = ScriptSource.DIRECT;
    private String script = "";
    private ExternalFile scriptFile;
    private String encoding = "";
    /**
     * Starts as a semicolon, the only non-empty string default in this bean; a setter can replace
     * it with any string, including an empty one.
     */
    private String delimiter = ";";
    private boolean commitEachStatement;
    private boolean ignoreErrors;

    public ScriptSource getScriptSource() {
        return scriptSource;
    }

    public void setScriptSource(ScriptSource scriptSource) {
        this.scriptSource = scriptSource;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public ExternalFile getScriptFile() {
        return scriptFile;
    }

    public void setScriptFile(ExternalFile scriptFile) {
        this.scriptFile = scriptFile;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public boolean isCommitEachStatement() {
        return commitEachStatement;
    }

    public void setCommitEachStatement(boolean commitEachStatement) {
        this.commitEachStatement = commitEachStatement;
    }

    public boolean isIgnoreErrors() {
        return ignoreErrors;
    }

    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }
}
