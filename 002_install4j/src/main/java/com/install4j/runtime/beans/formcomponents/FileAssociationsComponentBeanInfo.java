/*
 * Describes the file associations selector form component for the editor. The constructor
 * registers a flag for select-all and deselect-all buttons and a position for those buttons,
 * nested under that flag. It then adds the shared fill-vertical property through
 * FormComponentUtil, passing null as the category.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class FileAssociationsComponentBeanInfo extends SystemFormComponentBeanInfo {
    public static final String PROPERTY_SHOW_SELECTION_BUTTONS = "showSelectionButtons";
    public static final String PROPERTY_SELECTION_BUTTON_POSITION = "selectionButtonPosition";

    public FileAssociationsComponentBeanInfo() {
        super("File associations selector", "A form component that displays a list of all subsequent file association actions and asks the user which associations should be made. This form component will be empty if there are no corresponding file association actions after this screen.", FormComponentCategories.SPECIAL_SELECTORS, null, FileAssociationsComponent.class);
        
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SHOW_SELECTION_BUTTONS, getBeanClass(), "Show selection buttons",
                "If selected, the screen will show buttons for selecting and deselecting all file associations."));

        // setParentProperty nests the button position under the showSelectionButtons flag, so the
        // two appear together in the property editor.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_SELECTION_BUTTON_POSITION, getBeanClass(), "Position of selection buttons",
                "The selection buttons can be added at the top or at the bottom of the form component.").setParentProperty(PROPERTY_SHOW_SELECTION_BUTTONS));

        // The shared helper also attaches the listener that offers to switch off scrolling on the
        // form screen when the fill option is turned on.
        FormComponentUtil.addFillVerticalDescriptor(this, null);

    }

}
