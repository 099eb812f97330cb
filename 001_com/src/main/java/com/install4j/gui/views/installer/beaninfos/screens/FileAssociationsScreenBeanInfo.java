/*
 * Describes the file associations screen, with a single property for buttons that select and
 * deselect all associations. It uses the ScreenBeanInfo constructor without an associated action
 * and then sets CreateFileAssociationAction as the associated action by class name.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.runtime.beans.actions.desktop.CreateFileAssociationAction;
import com.install4j.runtime.beans.screens.FileAssociationsScreen;

public class FileAssociationsScreenBeanInfo extends ScreenBeanInfo {

    public FileAssociationsScreenBeanInfo() {
        super("File associations", "A screen that displays a list of all subsequent file association actions and asks the user which associations should be made." +
                " This screen will not be shown if there are no corresponding file association actions after this screen.",
                "Standard screens", false, false, ScreenSorter.getSortKey(screenClass), screenClass);

        addPropertyDescriptor(Install4JPropertyDescriptor.create(showSelectionButtonsProperty, getBeanClass(), "Show selection buttons",
                "If selected, the screen will show buttons for selecting and deselecting all file associations."));
        // Links the screen to file association actions by class name; the screen's own description
        // says it appears only when such actions follow it.
        setAssociatedAction(CreateFileAssociationAction.class.getName(), null);
    }

    private static final Class screenClass = FileAssociationsScreen.class;
    private static final String showSelectionButtonsProperty = "showSelectionButtons";
}
