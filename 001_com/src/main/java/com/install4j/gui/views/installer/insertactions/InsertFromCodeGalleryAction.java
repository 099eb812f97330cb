/*
 * Toolbar and menu action for the Java editor dialog that inserts a snippet from the code gallery.
 * The constructor sets its name, tooltip, small and large gallery icons, and two-part toolbar
 * text. When triggered, it simply calls insertCodeSnippet() on the dialog it was created with.
 */
package com.install4j.gui.views.installer.insertactions;

import com.uikit.editor.icons.GalleryIcons;
import com.uikit.editor.source.actions.DialogAction;
import com.install4j.gui.views.installer.editor.JavaEditorSettingsDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class InsertFromCodeGalleryAction extends DialogAction<JavaEditorSettingsDialog> {
    public InsertFromCodeGalleryAction(JavaEditorSettingsDialog dlg) {
        super(dlg);
        putValue(Action.NAME, "Insert From Code Gallery");
        putValue(Action.SHORT_DESCRIPTION, "Insert a code snippet from the code gallery");
        putValue(Action.SMALL_ICON, GalleryIcons.GALLERY_SMALL_ICON);
        putValue("largeIcon", GalleryIcons.GALLERY_LARGE_ICON);
        // The toolbar text is given as two separate words rather than one string.
        putValue("toolbarText", new String[]{"Code", "Gallery"});
    }

    @Override
    protected String getActionName() {
        return "Insert From Code Gallery";
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All the insertion work happens in the dialog; the action only forwards the event.
        getDialog().insertCodeSnippet();
    }
}
