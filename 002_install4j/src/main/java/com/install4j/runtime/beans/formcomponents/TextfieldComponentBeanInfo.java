/*
 * Describes the text field form component and, through its protected constructor, serves as a base
 * for other text-field descriptors. On top of what TextComponentBeanInfo registers, it adds text
 * component style properties and a columns setting, both under the "Text field" category. It also
 * adds an enter-goes-to-next-screen setting under the user input category.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class TextfieldComponentBeanInfo extends TextComponentBeanInfo {
    /**
     * Public style name; it holds the same string that SpinnerComponentBeanInfo passes as a
     * literal.
     */
    public static final String TEXT_FIELD_STYLE_NAME = "Text component style";

    private static final Class<TextfieldComponent> BEAN_CLASS = TextfieldComponent.class;

    private static final String PROPERTY_COLUMNS = "columns";
    private static final String PROPERTY_ENTER_GOES_TO_NEXT_SCREEN = "enterGoesToNextScreen";

    /**
     * Delegates to the protected constructor with the default name, description, a null width and
     * TextfieldComponent.
     */
    @BeanInfo
    public TextfieldComponentBeanInfo() {
        this("Text field", "A text field with an optional leading label. The user input is saved to a variable.", null, BEAN_CLASS);
    }

    protected TextfieldComponentBeanInfo(String name, @HtmlText String description, Integer width, Class<? extends TextfieldComponent> beanClass) {
        super(name, description, width, beanClass);
        // Uses getTextCategory(), so a subclass that overrides it moves the style and columns
        // settings into its own category.
        BeanInfoUtil.addWidgetStyleProperties(this, TEXT_FIELD_STYLE_NAME, getTextCategory());
        addPropertyDescriptor(categoryText(Install4JPropertyDescriptor.create(PROPERTY_COLUMNS, getBeanClass(), "Text field columns", "The width of the text field, expressed as a multiple of the width of the character 'm'. If zero, the text field will fill the entire horizontal space.")));
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_ENTER_GOES_TO_NEXT_SCREEN, getBeanClass(), "Enter goes to next screen", "If selected, hitting the <tt>ENTER</tt> key while the text field is focused, will go to the next screen, just as if the user had clicked on the \"Next\" button.")));
    }

    @Override
    protected String getTextCategory() {
        return "Text field";
    }
}
