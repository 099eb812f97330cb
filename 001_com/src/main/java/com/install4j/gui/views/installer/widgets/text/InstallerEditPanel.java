/*
 * Edit panel whose editor component is a TextEditorPane named after the bundle name given to the
 * constructor.
 */
package com.install4j.gui.views.installer.widgets.text;

import com.framework.editing.dialogs.EditPanel;
import com.framework.editing.dialogs.TextEditDialog;
import com.install4j.ide.ConfigFrame;

import javax.swing.text.JTextComponent;

/**
 * The edit panel of installer text dialogs; it edits in a TextEditorPane.
 */
public class InstallerEditPanel extends EditPanel {
    private final ConfigFrame frame;
    private final TextEditDialog dialog;
    private final String bundleName;

    public InstallerEditPanel(ConfigFrame frame, TextEditDialog dialog, String bundleName) {
        this.frame = frame;
        this.dialog = dialog;
        this.bundleName = bundleName;
    }

    @Override
    protected JTextComponent createEditorComponent() {
        // Each call builds a new pane of 20 rows by 60 columns, the size TextEditorPane passes to
        // JTextArea.
        TextEditorPane pane = new TextEditorPane();
        // The name is the bundle name exactly as passed in, including null.
        pane.setName(bundleName);
        return pane;
    }
}
