/*
 * Single-line text prompt built on ConfigObject, showing an icon, a label, a text field and an
 * optional hint. showDialog picks the constructor by the owner's type, shows the dialog, disposes
 * it and returns the typed text, or null when it was cancelled. Both constructors store their
 * arguments through initialize, which then calls setupDialog. onOk runs the optional
 * InputValidator before the base class accepts.
 */
package com.install4j.gui.views.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.framework.ui.components.FormTextField;
import com.install4j.IconLoader;
import com.install4j.common.gui.text.TextFieldWrapper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InputDialog extends ConfigObject {

    /**
     * Returned by getResourceBundleName; NameDialog uses the same value.
     */
    private static final String DIALOG_TITLE_KEY = "install4j.steps.general.dialogs.inputDialog";

    public static final Icon ICON = IconLoader.loadIcon("name_edit_32.png");

    private static final int UNSPECIFIED = -1;

    private static final int DEFAULT_WIDTH = 400;

    private String label;
    private String hint;
    private String dialogTitle;
    private String initialValue;
    private TextFieldWrapper decorator;
    private InputValidator validator;

    /**
     * Created in initComponents; getInputText and the focus requests rely on it existing.
     */
    private JTextField inputField;

    public InputDialog(ConfigEditorDelegate context, String label, String hint, String dialogTitle,
                                String initialValue, TextFieldWrapper decorator, InputValidator validator) {
        super(context);

        // All fields must be assigned before setupDialog(), because initComponents and
        // createContentPanel read initialValue, label, hint and decorator.
        initialize(label, hint, dialogTitle, initialValue, decorator, validator);
    }

    public InputDialog(ConfigEditorContext context, String label, String hint, String dialogTitle,
                          String initialValue, TextFieldWrapper decorator, InputValidator validator) {
        super(context);

        initialize(label, hint, dialogTitle, initialValue, decorator, validator);
    }

    @Override
    protected String getResourceBundleName() {
        return DIALOG_TITLE_KEY;
    }

    @Override
    protected String getDialogTitle() {
        return dialogTitle;
    }

    /**
     * Reads the live field, so after closing it returns whatever was last typed, even when
     * cancelled; showDialog checks isCancelled first.
     */
    public String getInputText() {
        return inputField.getText();
    }

    @Override
    protected int getPreferredWidth() {
        return DEFAULT_WIDTH;
    }

    @Override
    protected int getPreferredHeight() {
        return UNSPECIFIED;
    }

    private void initialize(String label, String hint, String dialogTitle,
                            String initialValue, TextFieldWrapper decorator, InputValidator validator) {
        this.label = label;
        this.hint = hint;
        this.dialogTitle = dialogTitle;
        this.initialValue = initialValue;
        this.decorator = decorator;
        this.validator = validator;

        setupDialog();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        inputField = new FormTextField(initialValue);
    }

    @Override
    protected JComponent createContentPanel() {
        // One GridBagConstraints object is reused for every add; GridBagLayout copies it on each
        // add, so later changes only affect components added afterwards.
        JPanel contentPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        constraints.anchor = GridBagConstraints.WEST;

        // The icon sits in column 0, spanning the label and field rows, with 10 pixels of space to
        // its right.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridheight = 2;
        constraints.insets.right = 10;
        contentPanel.add(new JLabel(ICON), constraints);

        constraints.insets.right = 0;

        constraints.gridx = 1;
        constraints.gridheight = 1;
        contentPanel.add(new JLabel(label), constraints);

        // The field takes all spare width (weightx 1) and sits 5 pixels below the label; the hint,
        // if any, reuses these settings one row lower.
        constraints.gridy += 1;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets.top = 5;
        contentPanel.add(decorator == null ? inputField : decorator.wrapTextField(inputField), constraints);

        constraints.gridy += 1;

        if (hint != null) {
            contentPanel.add(new JLabel(hint), constraints);
            constraints.gridy += 1;
        }

        // An empty filler panel with weighty 1 takes any spare height and keeps the rows above at
        // the top; it lands in row 3 with a hint and in row 2 without one.
        constraints.insets.top = 0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        contentPanel.add(new JPanel(), constraints);

        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridy += 1;
        constraints.gridx = 0;
        constraints.gridwidth = 2;
        constraints.insets.bottom = 5;

        return contentPanel;
    }

    @Override
    protected void addListeners() {
        super.addListeners();

        // Focus moves to the input field every time the window is activated, not only when it is
        // first shown.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowActivated(WindowEvent event) {
                inputField.requestFocus();
            }
        });
    }

    @Override
    protected void onOk() {
        // A rejected input keeps the dialog open and puts focus back in the field; without a
        // validator any text is accepted, empty text included.
        if (validator != null && !validator.validate(getInputText(), this)) {
            inputField.requestFocus();
            return;
        }

        super.onOk();
    }

    public static String showDialog(Window owner, String label, String hint, String dialogTitle, String initialValue,
                                     TextFieldWrapper decorator, InputValidator validator) {
        InputDialog dialog;

        // ConfigEditorContext is tested first, so an owner of both types uses that constructor;
        // any other owner, null included, throws.
        if (owner instanceof ConfigEditorContext) {
            dialog = new InputDialog((ConfigEditorContext)owner, label, hint, dialogTitle, initialValue, decorator, validator);
        } else if (owner instanceof ConfigEditorDelegate) {
            dialog = new InputDialog((ConfigEditorDelegate)owner, label, hint, dialogTitle, initialValue, decorator, validator);
        } else {
            throw new IllegalArgumentException();
        }

        // The text is read only after setVisible returns and the dialog is disposed, which relies
        // on setVisible blocking until the dialog closes.
        dialog.setVisible(true);
        dialog.dispose();

        String result = null;

        if (!dialog.isCancelled()) {
            result = dialog.getInputText();
        }

        return result;
    }

    /**
     * Called from onOk with the current text and this dialog; returning false keeps the dialog
     * open.
     */
    public interface InputValidator {
        boolean validate(String input, InputDialog source);
    }
}
