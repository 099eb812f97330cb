/*
 * Panel for entering a Unix file mode as three octal digits, with a button that restores a default
 * value and optionally notifies a callback first. Validation only checks the digit count, since
 * the field itself limits input to the characters 0 to 7.
 */
package com.install4j.gui.views.editors;

import com.install4j.IconLoader;
import com.shared.util.event.ResetCallback;
import com.shared.util.swing.DigitField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class UnixModePanel extends JPanel {

    private DigitField modeField;
    private JButton resetButton;
    private String defaultValue;
    private ResetCallback resetCallback;

    /**
     * Same as the two-argument form with no reset callback.
     */
    public UnixModePanel(String defaultValue) {
        this(defaultValue, null);
    }

    public UnixModePanel(String defaultValue, ResetCallback resetCallback) {
        this.defaultValue = defaultValue;
        this.resetCallback = resetCallback;
        createComponents();
        layoutComponents();
        addListeners();
    }

    public DigitField getModeField() {
        return modeField;
    }

    public String getValue() {
        return modeField.getText().trim();
    }

    public void setValue(String value) {
        modeField.setText(value);
    }

    private void createComponents() {
        // Three characters, each between '0' and '7', so values such as 755 or 644 can be entered.
        modeField = new DigitField(3);
        modeField.setMinChar('0');
        modeField.setMaxChar('7');

        resetButton = new JButton("Reset To Default");
    }

    private void layoutComponents() {
        setLayout(new MigLayout("insets 0", "[][]", "[]"));
        add(modeField);
        add(resetButton);
    }

    private void addListeners() {
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Nothing happens when the field already holds the default, so the callback runs
                // only for an actual reset.
                if (!modeField.getText().equals(defaultValue)) {
                    if (resetCallback != null) {
                        // The callback runs before the text changes, so it still sees the old
                        // value in the field.
                        resetCallback.onReset();
                    }
                    modeField.setText(defaultValue);
                }
            }
        });
    }

    /**
     * Enabling or disabling is passed to both children, since a JPanel does not do this itself.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        modeField.setEnabled(enabled);
        resetButton.setEnabled(enabled);
    }

    /**
     * Focus goes straight to the text field instead of the panel.
     */
    public void requestFocus() {
        modeField.requestFocus();
    }

    /**
     * Shows the validation error as a warning and returns focus to the field; returns true when
     * the value is valid.
     */
    public boolean validateMode() {
        String error = getValidationError();

        if (error != null) {
            IconLoader.showMessage(this, error, JOptionPane.WARNING_MESSAGE);
            modeField.requestFocus();
            return false;
        }

        return true;
    }

    public String getValidationError() {
        // The trimmed text must be exactly three characters, e.g. "75" fails and "755" passes.
        if (modeField.getText().trim().length() != 3) {
            return "The unix mode must consist of 3 octal digits.";
        }
        return null;
    }

    public boolean isModeValid() {
        return getValidationError() == null;
    }
}
