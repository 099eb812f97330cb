/*
 * Refuses any typed or pasted text that would leave a character outside minChar to maxChar or more
 * than maxLength characters in the field; each insertion is checked whole, so a paste is taken
 * entirely or not at all.
 */
package com.shared.util.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.PlainDocument;

/**
 * A text field for at most a number of characters, each between a lowest and a highest one ('0'
 * and '9' unless set); other input is refused.
 */
public class DigitField extends JTextField {
    private final int maxLength;
    private char minChar = '0';
    private char maxChar = '9';

    public DigitField(int maxLength) {
        super(maxLength);
        this.maxLength = maxLength;
        PlainDocument document = new PlainDocument();
        document.setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
                // Inserts go through replace with a zero length so both paths share one check.
                replace(fb, offset, 0, string, attr);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
                // The resulting length is current length minus replaced span plus new text: with
                // maxLength 4, replacing 1 of 4 characters by "12" gives 4 - 1 + 2 = 5 and is
                // refused. A null text only removes and always passes.
                if (text == null || (isAccepted(text) && fb.getDocument().getLength() - length + text.length() <= DigitField.this.maxLength)) {
                    super.replace(fb, offset, length, text, attrs);
                }
            }
        });
        setDocument(document);
    }

    /**
     * A changed range applies to later input only; text already present is not checked again.
     */
    public void setMinChar(char minChar) {
        this.minChar = minChar;
    }

    public void setMaxChar(char maxChar) {
        this.maxChar = maxChar;
    }

    private boolean isAccepted(String text) {
        for (char c : text.toCharArray()) {
            if (c < minChar || c > maxChar) {
                return false;
            }
        }
        return true;
    }
}
