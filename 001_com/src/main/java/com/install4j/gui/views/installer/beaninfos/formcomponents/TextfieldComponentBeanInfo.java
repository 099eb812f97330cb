/*
 * Describes the single-line text field form component. It adds a columns property in the "Text
 * field" category and an Enter-key property in the user-input category on top of
 * TextComponentBeanInfo. A protected constructor allows subclasses to reuse the same property set
 * with their own bean class.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.formcomponents.TextfieldComponent;

public class TextfieldComponentBeanInfo extends TextComponentBeanInfo {
    private static final Class textfieldClass = TextfieldComponent.class;

    private static final String columnsPropertyName = "columns";
    private static final String enterGoesToNextScreenPropertyName = "enterGoesToNextScreen";

    public TextfieldComponentBeanInfo() {
        // The public constructor delegates with the fixed text field display name, description and
        // TextfieldComponent class.
        this("Text field", "A text field with an optional leading label. The user input is saved to a variable.", null, textfieldClass);
    }

    /**
     * Subclasses pass their own runtime class here, and the two extra properties are added after
     * all of the base class's descriptors.
     */
    protected TextfieldComponentBeanInfo(String displayName, String description, Integer sortIndex, Class textfieldClass) {
        super(displayName, description, sortIndex, textfieldClass);

        addPropertyDescriptor(categorize(Install4JPropertyDescriptor.create(columnsPropertyName, getBeanClass(), "Text field columns", "The width of the text field, expressed as a multiple of the width of the character 'm'. If zero, the text field will fill the entire horizontal space.")));
        // This uses FormComponentUtil.categoryUserInput instead of categorize, so the Enter-key
        // option lands outside the "Text field" category.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(enterGoesToNextScreenPropertyName, getBeanClass(), "Enter goes to next screen", "If selected, hitting the <i>ENTER</i> key while the text field is focused, will go to the next screen, just as if the user had clicked on the \"Next\" button.")));
    }

    @Override
    protected String getCategoryName() {
        return "Text field";
    }
}
