package com.install4j.gui.views.installer.widgets.text;

import com.framework.base.ui.validation.PropertyTest;

import javax.swing.JTextArea;

/**
 * The text area of installer text dialogs.
 */
public class TextEditorPane extends JTextArea {
    /**
     * The checks that apply to the edited text.
     */
    public static class EditorSupport {
        private PropertyTest propertyTest;

        public void applyPropertyTest(PropertyTest propertyTest) {
            this.propertyTest = propertyTest;
        }
    }

    private final EditorSupport editorSupport = new EditorSupport();

    public TextEditorPane() {
        super(20, 60);
    }

    public EditorSupport getEditorSupport() {
        return editorSupport;
    }
}
