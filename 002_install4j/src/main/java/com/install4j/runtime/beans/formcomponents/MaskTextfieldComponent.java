/*
 * Adds to the formatted text field the properties of a masked input: a mask pattern, a placeholder
 * character, sets of valid and invalid characters, and whether the stored value keeps the literal
 * characters of the mask. All of them are plain fields behind getters and setters.
 */
package com.install4j.runtime.beans.formcomponents;

public class MaskTextfieldComponent extends FormattedTextfieldComponent {
    /**
     * Starts with a fixed default pattern, so a new component already has a mask before any setter
     * runs.
     */
    private String inputMask = "###-##-####";
    /**
     * Unlike the other strings here it starts null, and it is held as a String rather than a char,
     * so a length of one is not enforced.
     */
    private String placeholderCharacter;
    private String validCharacters = "";
    private String invalidCharacters = "";
    private boolean valueContainsLiteralCharacters;

    public String getInputMask() {
        return inputMask;
    }

    public void setInputMask(String inputMask) {
        this.inputMask = inputMask;
    }

    public String getPlaceholderCharacter() {
        return placeholderCharacter;
    }

    public void setPlaceholderCharacter(String placeholderCharacter) {
        this.placeholderCharacter = placeholderCharacter;
    }

    public String getValidCharacters() {
        return validCharacters;
    }

    public void setValidCharacters(String validCharacters) {
        this.validCharacters = validCharacters;
    }

    public String getInvalidCharacters() {
        return invalidCharacters;
    }

    public void setInvalidCharacters(String invalidCharacters) {
        this.invalidCharacters = invalidCharacters;
    }

    public boolean isValueContainsLiteralCharacters() {
        return valueContainsLiteralCharacters;
    }

    public void setValueContainsLiteralCharacters(boolean valueContainsLiteralCharacters) {
        this.valueContainsLiteralCharacters = valueContainsLiteralCharacters;
    }
}
