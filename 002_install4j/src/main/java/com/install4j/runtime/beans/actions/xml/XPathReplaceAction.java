/*
 * Adds a regex, a replacement and three flags to the multi-file XML settings, matching
 * RegexTextFileAction field for field.
 */
package com.install4j.runtime.beans.actions.xml;

public class XPathReplaceAction extends AbstractModifyMultipleXmlFilesAction {
    private String regex = "";
    private String replacement = "";
    /**
     * Starts true, as does logReplacement, while quoteVariables starts false; regex and
     * replacement start empty and are stored as given.
     */
    private boolean replaceAll = true;
    private boolean quoteVariables;
    private boolean logReplacement = true;

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }

    public boolean isReplaceAll() {
        return replaceAll;
    }

    public void setReplaceAll(boolean replaceAll) {
        this.replaceAll = replaceAll;
    }

    public boolean isQuoteVariables() {
        return quoteVariables;
    }

    public void setQuoteVariables(boolean quoteVariables) {
        this.quoteVariables = quoteVariables;
    }

    public boolean isLogReplacement() {
        return logReplacement;
    }

    public void setLogReplacement(boolean logReplacement) {
        this.logReplacement = logReplacement;
    }
}
