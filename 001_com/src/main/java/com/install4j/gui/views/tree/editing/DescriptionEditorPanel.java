/*
 * Edits the holder's target's description in a wrapping text area below a help text, in a
 * one-column layout whose third row grows. updateFields loads the stored text while the updating
 * flag is set, so loading is not reported; any other insert, removal or attribute change of the
 * area marks the handler's frame modified. The constructor calls createComponents,
 * layoutComponents and addListeners in that order, before subclass fields are set.
 */
package com.install4j.gui.views.tree.editing;

import com.jidesoft.swing.MultilineLabel;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

/**
 * Edits the description of the selected target in a text area below a help text. Subclasses give
 * the stored text and add rows with add(component, "newline"). A typed change notifies at once.
 */
public abstract class DescriptionEditorPanel<C, V> extends JPanel {
    private final ContextHolder<? extends C, ? extends V> holder;
    private JTextArea descriptionArea;
    /**
     * True only while updateFields sets the text, so that the document events it fires are
     * ignored.
     */
    private boolean updating;

    protected DescriptionEditorPanel(ContextHolder<? extends C, ? extends V> holder) {
        // "wrap" puts each added component in a row of its own; only the third row, the
        // description, grows.
        super(new MigLayout("insets 0, wrap", "[grow]", "[][][grow]"));
        this.holder = holder;
        createComponents();
        layoutComponents();
        addListeners();
    }

    /**
     * The target's stored description.
     */
    protected abstract String getSettingsText();

    protected abstract String getHelpText();

    public void updateFields() {
        updating = true;
        try {
            descriptionArea.setText(getSettingsText());
        } finally {
            updating = false;
        }
    }

    public String getDescriptionText() {
        return descriptionArea.getText();
    }

    /**
     * The target was changed: the project is modified.
     */
    protected void notifyChanged() {
        holder.getHandler().getContext().setModified(true);
    }

    protected void createComponents() {
        descriptionArea = new JTextArea(5, 30);
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
    }

    protected void layoutComponents() {
        // getHelpText is called from the constructor, so it must not depend on subclass fields.
        add(new MultilineLabel(getHelpText()), "growx");
        add(new JLabel("Description:"));
        add(new JScrollPane(descriptionArea), "grow");
    }

    protected void addListeners() {
        descriptionArea.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                changed();
            }
        });
    }

    private void changed() {
        // Events fired during updateFields are dropped here.
        if (!updating) {
            notifyChanged();
        }
    }

    protected C getTarget() {
        return holder.getTarget();
    }
}
