/*
 * Edits a bean config's comment in a wrapping text area. loadConfig fills the area for one config.
 * After that, each insertion or removal in the document calls stopEditing, which copies the text
 * into the config and notifies the editor context when the text differs.
 */
package com.install4j.gui.views.installer.propertyeditors;

import com.install4j.config.beans.BeanConfig;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Edits the comment of a bean config; each edit is written to the config.
 */
public class CommentsPanel extends JPanel {
    private final PropertyEditorContext context;
    private final JTextArea textArea = new JTextArea();
    private BeanConfig config;
    private boolean loading;

    public CommentsPanel(PropertyEditorContext context) {
        super(new BorderLayout(0, 5));
        this.context = context;
        setName("comments");
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        add(new JLabel("Comment:"), BorderLayout.NORTH);
        add(new JScrollPane(textArea), BorderLayout.CENTER);
        textArea.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                stopEditing();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                stopEditing();
            }

            // Attribute changes leave the text as it is, so they are ignored.
            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
    }

    public void loadConfig(BeanConfig config) {
        // setText fires document events, so config is cleared and loading is set first. Without
        // that, stopEditing would write the new text into the config loaded before. Setting config
        // last makes later edits go to the new one.
        this.config = null;
        loading = true;
        textArea.setText(config.getComment());
        loading = false;
        this.config = config;
    }

    /**
     * Writes the text to the config; the project is marked modified when it changed.
     */
    public void stopEditing() {
        // Nothing is written before a config is loaded, during loadConfig, or when the text equals
        // the stored comment, so notifyChanged fires only for real changes.
        if (config != null && !loading && !textArea.getText().equals(config.getComment())) {
            config.setComment(textArea.getText());
            context.notifyChanged();
        }
    }

    public void scrollToBottom() {
        textArea.requestFocusInWindow();
        // A caret position equal to the document's length is after the last character, and the
        // text area scrolls to show it.
        textArea.setCaretPosition(textArea.getDocument().getLength());
    }

    public JTextArea getTextArea() {
        return textArea;
    }
}
