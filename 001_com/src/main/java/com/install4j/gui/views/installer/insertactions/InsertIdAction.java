/*
 * Action for the Java editor dialog that inserts the ID of a configuration component, such as a
 * file set or an installation component. The constructor sets its name, tooltip, 16- and 24-pixel
 * icons and toolbar text. When triggered, it calls insertComponentId() on its dialog.
 */
package com.install4j.gui.views.installer.insertactions;

import com.uikit.editor.source.actions.DialogAction;
import com.install4j.IconLoader;
import com.install4j.gui.views.installer.editor.JavaEditorSettingsDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class InsertIdAction extends DialogAction<JavaEditorSettingsDialog> {
    public InsertIdAction(JavaEditorSettingsDialog dlg) {
        super(dlg);
        putValue(Action.NAME, "Insert ID of a configuration component");
        putValue(Action.SHORT_DESCRIPTION, "Insert the ID of a configuration component, like a file set or an installation component");
        // SMALL_ICON and LARGE_ICON are declared below the constructor, but static fields are set
        // when the class is initialized. That finishes before any instance is built, so both are
        // already loaded here.
        putValue(Action.SMALL_ICON, SMALL_ICON);
        putValue("largeIcon", LARGE_ICON);
        putValue("toolbarText", new String[]{"Insert", "ID"});
    }

    @Override
    protected String getActionName() {
        return "Insert ID Of Configuration Component";
    }

    private static final Icon SMALL_ICON = IconLoader.loadIcon("insert_id_16.png");

    @Override
    public void actionPerformed(ActionEvent e) {
        // Choosing and inserting the ID is left to the dialog.
        getDialog().insertComponentId();
    }

    private static final Icon LARGE_ICON = IconLoader.loadIcon("insert_id_24.png");
}
