/*
 * Abstract base for text input components on LeadingLabelComponent, holding the variable name,
 * three script properties for key validation, key listening and input verification, the initial
 * text, and a flag to check for empty input.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ScriptProperty;

public abstract class TextComponent extends LeadingLabelComponent {
    /**
     * Both strings start empty rather than null.
     */
    private String variableName = "";
    /**
     * The three scripts start null, so each is absent until set.
     */
    private ScriptProperty keyValidator;
    private ScriptProperty keyListener;
    private ScriptProperty inputVerifier;
    private String initialText = "";
    /**
     * False by default, so the empty check is off unless enabled.
     */
    private boolean checkIfEmpty;

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public ScriptProperty getKeyValidator() {
        return keyValidator;
    }

    public void setKeyValidator(ScriptProperty keyValidator) {
        this.keyValidator = keyValidator;
    }

    public ScriptProperty getKeyListener() {
        return keyListener;
    }

    public void setKeyListener(ScriptProperty keyListener) {
        this.keyListener = keyListener;
    }

    public ScriptProperty getInputVerifier() {
        return inputVerifier;
    }

    public void setInputVerifier(ScriptProperty inputVerifier) {
        this.inputVerifier = inputVerifier;
    }

    public String getInitialText() {
        return initialText;
    }

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public boolean isCheckIfEmpty() {
        return checkIfEmpty;
    }

    public void setCheckIfEmpty(boolean checkIfEmpty) {
        this.checkIfEmpty = checkIfEmpty;
    }
}
