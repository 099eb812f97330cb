/*
 * Builds a small "..." button that opens a file chooser and writes the chosen path into a text
 * field, and places it in a panel beside a label component. The static methods do the work:
 * createChooserButton makes the button, and buildPanel adds focus handling and can tie the
 * button's enabled state to the text field through bindEnabledState. An instance holds one text
 * field and action, creates its button once in the constructor and hands that same button to every
 * createPanel call.
 */
package com.install4j.gui.views.editors;

import com.framework.ui.swing.KeyBindings;
import com.commons.gui.swing.SwingFactory;
import com.commons.gui.swing.WindowIcons;
import com.jidesoft.grid.EditorContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class FileChooserPanel {
    public static final EditorContext editorContext = new EditorContext("filesAndVariables");

    public static final String ALL_FILES_LABEL = "All files";
    public static final String[] WILDCARD_FILTERS = {"*"};
    /**
     * C with the Alt modifier; bound for the text field and appended to the chooser button's
     * tooltip.
     */
    private static final KeyStroke CHOOSER_SHORTCUT = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.ALT_MASK);

    private JTextField textField;
    private JButton chooserButton;
    private FileChooserAction fileSelector;
    private boolean matchHeight;

    public static JPanel createChooserPanel(JComponent label, JTextField textField, FileChooserAction action) {
        // Passes isInGrid true, so focus settings stay as they are, and appendText true, so the
        // button follows the field's enabled and editable changes.
        return buildPanel(label, createChooserButton(action, textField, true), textField, true, true);
    }

    public static JPanel buildPanel(JComponent label, JButton chooserButton, final JTextField textField, boolean isInGrid, boolean appendText) {
        JPanel chooserPanel = SwingFactory.createButtonPanel(label, chooserButton);
        // Outside a grid the panel becomes its own focus cycle root and only textField among its
        // direct children stays focusable, so tabbing doesn't stop on the button.
        if (!isInGrid) {
            chooserPanel.setFocusable(false);
            chooserPanel.setFocusCycleRoot(true);
            for (int j = 0; j < chooserPanel.getComponentCount(); j++) {
                Component component = chooserPanel.getComponent(j);
                if (component != textField)
                    component.setFocusable(false);
            }
        }
        if (appendText) {
            bindEnabledState(chooserButton, textField);
        }
        return chooserPanel;
    }

    public static void bindEnabledState(final JButton chooserButton, final JTextField textField) {
        // Only later changes are mirrored; the button's current state is not synced here. Both
        // properties write to the same button, so the last change wins: setEditable(false) and
        // then setEnabled(true) leaves the button enabled.
        textField.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if (propertyName.equals("enabled") ||
                        propertyName.equals("editable")) {
                    chooserButton.setEnabled((Boolean) evt.getNewValue());
                }
            }
        });
    }

    public static JButton createChooserButton(final FileChooserAction fileSelector, final JTextField textField, boolean matchHeight) {
        JButton chooserButton;
        chooserButton = new JButton("...");
        // The width is fixed at 20, while the height is either the text field's preferred height,
        // so the two line up, or the button's own.
        Dimension size = chooserButton.getPreferredSize();
        size.width = 20;
        if (matchHeight) {
            size.height = textField.getPreferredSize().height;
        }
        chooserButton.setPreferredSize(size);
        WindowIcons.applyButtonStyle(chooserButton);
        ActionListener actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                File selectedFile = fileSelector.selectFile(e);
                // A null result, such as from a cancelled chooser, leaves the text unchanged.
                if (selectedFile != null) {
                    textField.setText(selectedFile.getPath());
                }
            }
        };
        chooserButton.addActionListener(actionListener);
        // The same listener serves the button click and the keyboard shortcut, so both fill the
        // text field the same way.
        KeyBindings.bind(JComponent.WHEN_FOCUSED, chooserButton, textField, actionListener, CHOOSER_SHORTCUT.getKeyCode(), CHOOSER_SHORTCUT.getModifiers());
        chooserButton.setToolTipText("Show file chooser" + KeyBindings.shortcutText(CHOOSER_SHORTCUT));
        return chooserButton;
    }

    public FileChooserPanel(JTextField textField, FileChooserAction fileSelector, boolean matchHeight) {
        this.textField = textField;
        this.fileSelector = fileSelector;
        this.matchHeight = matchHeight;
        // The button exists from construction on, so getChooserButton never returns null.
        createButton();
    }

    private void createButton() {
        chooserButton = createChooserButton(fileSelector, textField, matchHeight);
    }

    public JButton getChooserButton() {
        return chooserButton;
    }

    public JPanel createPanel(JComponent label, boolean isInTable, boolean appendText) {
        // isInTable is passed on as buildPanel's isInGrid.
        return buildPanel(label, chooserButton, textField, isInTable, appendText);
    }

}
