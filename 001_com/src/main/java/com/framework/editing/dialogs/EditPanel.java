package com.framework.editing.dialogs;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * A label and the text area a text is edited in.
 */
public class EditPanel extends JPanel {
    private final JLabel label = new JLabel();
    private JTextComponent editorComponent;

    public EditPanel() {
        super(new BorderLayout(0, 5));
    }

    /**
     * Builds the panel; called once, before it is shown.
     */
    public void init() {
        editorComponent = createEditorComponent();
        add(label, BorderLayout.NORTH);
        add(new JScrollPane(editorComponent), BorderLayout.CENTER);
    }

    protected JTextComponent createEditorComponent() {
        return new JTextArea(20, 60);
    }

    public JTextComponent getEditorComponent() {
        return editorComponent;
    }

    public void setLabelText(String text) {
        label.setText(text);
    }
}
