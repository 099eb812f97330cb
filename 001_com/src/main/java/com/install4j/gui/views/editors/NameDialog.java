/*
 * Edits a NamedConfig's name and optional custom ID in a dialog. initialize picks the title,
 * registers a property listener on the item that sets changed, and then builds the dialog;
 * showDialog shows and disposes it and removes that listener again. onOk checks the name and
 * custom ID in a fixed order and writes both to the item only after every check passes, so a
 * rejected entry leaves the item untouched.
 */
package com.install4j.gui.views.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.framework.base.ui.ConfigObject;
import com.framework.ui.components.FormTextField;
import com.install4j.IconLoader;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.config.NamedConfig;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog for a NamedConfig's name and optional custom ID. showDialog returns true only when
 * confirmed and the item fired a property change.
 */
public class NameDialog extends ConfigObject {

    /**
     * Same value as InputDialog's, so both dialogs name the same resource bundle.
     */
    private static final String DIALOG_TITLE_KEY = "install4j.steps.general.dialogs.inputDialog";

    private String dialogTitle;
    private String label;
    private NamedConfig item;
    private NameValidator validator;
    /**
     * When true, onOk accepts a blank name and the title is always Rename.
     */
    private boolean allowEmptyName;
    private TextFieldWrapper decorator;
    /**
     * When true, initComponents sets the showI18nVariables client property on the name field.
     */
    private boolean showVariables;
    private PropertyChangeListener itemListener;

    private JTextField nameField;
    private JCheckBox customIdCheckBox;
    private JTextField customIdField;

    /**
     * Set by a listener on the item, so any property change of the item while the dialog exists
     * counts, including the setters in onOk.
     */
    public boolean changed;

    public NameDialog(ConfigEditorDelegate context, String label, NamedConfig item,
                         NameValidator validator, boolean allowEmptyName,
                         TextFieldWrapper decorator, boolean showVariables) {
        super(context);

        initialize(label, item, validator, allowEmptyName, decorator, showVariables);
    }

    public NameDialog(ConfigEditorContext context, String label, NamedConfig item,
                         NameValidator validator, boolean allowEmptyName,
                         TextFieldWrapper decorator, boolean showVariables) {
        super(context);

        initialize(label, item, validator, allowEmptyName, decorator, showVariables);
    }

    private void initialize(String label, NamedConfig item,
                         NameValidator validator, boolean allowEmptyName,
                         TextFieldWrapper decorator, boolean showVariables) {
        this.label = label;
        this.item = item;
        this.validator = validator;
        this.allowEmptyName = allowEmptyName;
        this.decorator = decorator;
        this.showVariables = showVariables;

        // Example: a new item with an empty name and allowEmptyName false gets the title New; an
        // item that already has a name, or any item when empty names are allowed, gets Rename.
        if (allowEmptyName || !item.getName(false).isEmpty()) {
            dialogTitle = "Rename";
        } else {
            dialogTitle = "New";
        }
        itemListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                changed = true;
            }
        };
        // Registered before setupDialog, so any change to the item while the dialog exists counts;
        // showDialog is what removes it after the dialog closes.
        item.addPropertyChangeListener(itemListener);
        // Fields are assigned before setupDialog(), because initComponents reads item and
        // showVariables.
        setupDialog();
    }

    public static boolean showDialog(Window owner, String label, NamedConfig item,
                                  NameValidator validator, boolean allowEmptyName,
                                  TextFieldWrapper decorator, boolean showVariables) {
        NameDialog dialog;

        if (owner instanceof ConfigEditorContext) {
            dialog = new NameDialog((ConfigEditorContext)owner, label, item, validator, allowEmptyName, decorator, showVariables);
        } else if (owner instanceof ConfigEditorDelegate) {
            dialog = new NameDialog((ConfigEditorDelegate)owner, label, item, validator, allowEmptyName, decorator, showVariables);
        } else {
            throw new IllegalArgumentException();
        }

        dialog.setVisible(true);
        dialog.dispose();
        // Removing the listener here stops later edits of the item from touching this dialog's
        // flag.
        item.removePropertyChangeListener(dialog.itemListener);

        return !dialog.isCancelled() && dialog.changed;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only the checkbox is handled here; every other event goes to the superclass.
        if (e.getSource() == customIdCheckBox) {
            updateCustomIdField();
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    protected String getResourceBundleName() {
        return DIALOG_TITLE_KEY;
    }

    @Override
    protected String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }

    @Override
    protected int getPreferredHeight() {
        return -1;
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        nameField = new FormTextField(item.getName(false));
        if (showVariables) {
            nameField.putClientProperty("showI18nVariables", true);
        }
        customIdField = new FormTextField(item.getCustomId());
        // The checkbox starts ticked exactly when the item already has a custom ID, and
        // updateCustomIdField then enables the ID field to match.
        customIdCheckBox = new JCheckBox("Custom ID: ", !item.getCustomId().isEmpty());
        updateCustomIdField();
    }

    @Override
    protected void addListeners() {
        super.addListeners();

        customIdCheckBox.addActionListener(this);
    }

    @Override
    protected JComponent createContentPanel() {
        // Three columns: the icon, which spans all rows, then the checkbox and the growing ID
        // field; the label and the name field span the remaining columns, and the unrelated gap
        // separates the label row from the name row.
        JPanel contentPanel = new JPanel(new MigLayout("insets 0", "[]10[][grow]", "[]unrel[][]"));
        contentPanel.add(new JLabel(InputDialog.ICON), "spany, aligny top");
        contentPanel.add(new JLabel(label), "spanx");
        contentPanel.add(decorator == null ? nameField : decorator.wrapTextField(nameField), "skip, spanx, growx");
        contentPanel.add(customIdCheckBox, "newline, skip");
        contentPanel.add(customIdField, "growx");
        return contentPanel;
    }

    @Override
    protected void onOk() {
        // Checks run in this order, each stopping at the first failure with a warning and focus on
        // the offending field: a non-blank name unless allowed; then, with the checkbox ticked, a
        // non-empty ID, a first character that is not a digit and a unique ID; and finally a
        // unique name.
        if (!allowEmptyName && nameField.getText().trim().isEmpty()) {
            IconLoader.showMessage(this, "The name must not be empty.", JOptionPane.WARNING_MESSAGE);
            nameField.requestFocus();
            return;
        }

        if (customIdCheckBox.isSelected()) {
            String customId = customIdField.getText().trim();
            if (customId.isEmpty()) {
                IconLoader.showMessage(this, "The custom ID must not be empty.", JOptionPane.WARNING_MESSAGE);
                customIdField.requestFocus();
                return;
            } else if (Character.isDigit(customId.charAt(0))) {
                IconLoader.showMessage(this, "The custom ID must not start with a digit.", JOptionPane.WARNING_MESSAGE);
                customIdField.requestFocus();
                return;
            } else if (!validator.isCustomIdUnique(customId, item)) {
                IconLoader.showMessage(this, "This custom ID already exists.", JOptionPane.WARNING_MESSAGE);
                customIdField.requestFocus();
                return;
            }
        }
        String name = nameField.getText().trim();
        // The name is checked for uniqueness even when empty names are allowed, and the trimmed
        // text is both checked and stored.
        if (!validator.isNameUnique(name, item)) {
            IconLoader.showMessage(this, "This name already exists. Please enter a different name", JOptionPane.WARNING_MESSAGE);
            nameField.requestFocus();
            return;
        }
        item.setName(name);
        // Unticking the checkbox clears the custom ID to an empty string, whatever the field still
        // holds.
        item.setCustomId(customIdCheckBox.isSelected() ? customIdField.getText().trim() : "");

        // Both setters run before super.onOk, so any property change they cause has already set
        // changed when the dialog closes.
        super.onOk();
    }

    private void updateCustomIdField() {
        customIdField.setEnabled(customIdCheckBox.isSelected());
    }

    /**
     * Both checks receive the item being edited as source.
     */
    public interface NameValidator {
        boolean isNameUnique(String name, Object source);
        boolean isCustomIdUnique(String customId, Object source);
    }
}
