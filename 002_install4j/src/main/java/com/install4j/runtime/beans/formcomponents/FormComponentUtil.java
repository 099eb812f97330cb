/*
 * Static helpers shared by form component bean infos. Each add method creates one or more property
 * descriptors with help text and a category, sometimes with editor behaviour, and adds them to the
 * bean info it is given. The matching validate methods read the resulting bean values and throw
 * BeanValidationException when a rule fails. Property names are public constants so callers,
 * validators and descriptors all use the same strings. The fill-vertical helper reacts to edits by
 * offering to make the form screen non-scrollable. The font helper shows its nested properties
 * depending on the selected font type.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.ejt.internal.gui.DialogParents;
import com.ejt.internal.gui.DialogOptions;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Screen;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.CategoryUtil;
import com.install4j.runtime.beans.screens.ScrollConfigurable;

import java.beans.PropertyDescriptor;

import javax.swing.JOptionPane;

public class FormComponentUtil {
    /**
     * The notice strings begin with a space so they can be appended directly after a help
     * sentence.
     */
    public static final String INSETS_NOTICE = " The format is top;left;bottom;right, use the drop-down button at the right side to show the insets editor.";
    public static final String BORDER_COLOR_NOTICE = " Leave empty to choose the default separator color of the current look and feel.";
    /**
     * Also used inside the rows help text, so that text names the fill property by its displayed
     * label.
     */
    public static final String FILL_EXTRA_VERTICAL_SPACE_NAME = "Fill extra vertical space";

    public static final String CATEGORY_LABEL = "Label";

    public static final String PROPERTY_VARIABLE_NAME = "variableName";
    public static final String PROPERTY_FILL_VERTICAL = "fillVertical";
    public static final String PROPERTY_KEY_VALIDATOR = "keyValidator";
    public static final String PROPERTY_KEY_LISTENER = "keyListener";
    public static final String PROPERTY_INPUT_VERIFIER = "inputVerifier";
    public static final String PROPERTY_BUTTON_TEXT = "buttonText";
    public static final String PROPERTY_BUTTON_ICON_FILE = "buttonIconFile";
    public static final String PROPERTY_ROWS = "rows";

    /**
     * Returns HTML with a leading space for appending. The ampersand is written as "&amp;" so it
     * shows literally in the rendered help.
     */
    @HtmlText
    public static String getMnemonicHelp(@HtmlText String what, @HtmlText String type) {
        return " To configure a keyboard shortcut, prefix the mnemonic character in the " + what + " with &amp;, e.g.\"&amp;User\". The prefixed character will be underlined and the platform-specific keyboard shortcut (e.g. <tt>ALT+[character]</tt> on Windows) will allow the user to quickly navigate to this " + type + " with the keyboard.";
    }

    /**
     * Delegates with an empty help message, so the fixed sentence is followed directly by the type
     * note.
     */
    public static void addVariableDescriptor(FormComponentBeanInfo fcbi, Class variableValueClass) {
        addVariableDescriptor(fcbi, "", variableValueClass);
    }

    /**
     * The help text is the fixed sentence, then the caller's message, then a type note only when a
     * class is given. For example, Integer.class appends "The type of the variable value is
     * java.lang.Integer"; null appends nothing. The same class is also set on the descriptor as
     * its variable value class.
     */
    public static void addVariableDescriptor(FormComponentBeanInfo fcbi, String valueHelpMessage, Class variableValueClass) {
        fcbi.addPropertyDescriptor(categoryUserInput(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, fcbi.getBeanClass(),
                "Variable name", "The name of the variable to which the user input is assigned. " + valueHelpMessage + (variableValueClass == null ? "" : "The type of the variable value is <tt>" + variableValueClass.getCanonicalName() + "</tt>"), PROPERTY_VARIABLE_NAME)
                .setVariableValueClass(variableValueClass)));
    }

    /**
     * Uses "form component" as the name in the help text and adds no extra explanation.
     */
    public static void addFillVerticalDescriptor(FormComponentBeanInfo fcbi, String category) {
        addFillVerticalDescriptor(fcbi, category, "form component", "");        
    }

    /**
     * The help text explains that extra space exists only on non-scrollable forms. The listener
     * below acts on that rule when the property changes.
     */
    public static void addFillVerticalDescriptor(final Install4JBeanInfo beanInfo, String category, String componentName, String explanation) {
        Install4JPropertyDescriptor propertyDescriptor = Install4JPropertyDescriptor.create(FormComponentUtil.PROPERTY_FILL_VERTICAL, beanInfo.getBeanClass(),
                FILL_EXTRA_VERTICAL_SPACE_NAME, "If set, the " + componentName + " will expand to fill remaining vertical space. Extra vertical space is only available if the form is not scrollable. Custom form screens have a \"Scrollable\" property, which must be set to false." + explanation);
        // The category is set as given, including null as passed by
        // FileAssociationsComponentBeanInfo.
        propertyDescriptor.setPropertyCategory(category);
        propertyDescriptor.setPropertyChangeListener(propertyChangeEvent -> {
            // The event source is cast to FormEnvironmentContainer, so any bean using this
            // descriptor must implement it. The screen is then read from that bean's form
            // environment.
            FormEnvironmentContainer formEnvironmentContainer = (FormEnvironmentContainer)propertyChangeEvent.getSource();
            FormEnvironment environment = formEnvironmentContainer.getFormEnvironment();
            Screen screen = environment.getScreen();
            // Only screens implementing ScrollConfigurable are considered; for any other screen
            // the change is accepted without a prompt.
            if (screen instanceof ScrollConfigurable) {
                // The prompt appears only when the new value is true and the screen is currently
                // scrollable. Setting the value to false, or setting true on a form that is
                // already non-scrollable, does nothing.
                if ((Boolean)propertyChangeEvent.getNewValue() && ((ScrollConfigurable)screen).isScrollable()) {
                    // Offer to switch off scrolling, since filling vertical space requires a non-scrollable form
                    IconLoader.DialogResult dialogResult = IconLoader.showConfirmDialog(DialogParents.getFocusedWindow(), "Form should not be scrollable", "This property only has an effect if the form is not scrollable.\nDo you want to set the \"Scrollable\" property of the form screen to \"false\"?", DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE);
                    // If the user declines, the property stays true while the form stays
                    // scrollable, so the setting has no effect until scrolling is turned off.
                    if (dialogResult.isConfirmed()) {
                        ((ScrollConfigurable)screen).setScrollable(false);
                    }
                }
            }
        });
        beanInfo.addPropertyDescriptor(propertyDescriptor);
    }

    /**
     * Sets the "User input" category on the given descriptor in place and returns that same
     * descriptor, so calls can wrap a create call inline.
     */
    public static Install4JPropertyDescriptor categoryUserInput(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("User input");
        return propertyDescriptor;
    }

    /**
     * Only checks that a variable name is set, using the bean info's own non-empty check.
     */
    public static void validateVariable(Bean bean, FormComponentBeanInfo fcbi) throws BeanValidationException {
        fcbi.checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }

    public static void addKeyValidatorDescriptor(FormComponentBeanInfo beanInfo) {
        // The script returns boolean and receives the form environment, the typed character, the
        // text and the insert index. Per its help, the text does not yet include this key's
        // change.
        ScriptPropertyDescriptor pd = ScriptPropertyDescriptor.create(PROPERTY_KEY_VALIDATOR, beanInfo.getBeanClass(), "Key validation expression", "An expression or script that validates each key that is pressed in this component by the user." +
                "<p>The <tt>text</tt> parameter does not contain> the modifications of this key event.</p>", boolean.class, new ScriptParameter[] { new ScriptParameter("formEnvironment", FormEnvironment.class),
                        new ScriptParameter("keyChar", Character.TYPE), new ScriptParameter("text", String.class), new ScriptParameter("insertIndex", Integer.TYPE)});
        // Tags the script property with "keyValidation" for the code gallery.
        pd.setCodeGalleryTags(new String[]{"keyValidation"});
        beanInfo.addPropertyDescriptor(categoryUserInput(pd));
    }

    /**
     * Unlike the key validator, this script returns void, also receives the key code, and gets
     * text that already includes the key's change.
     */
    public static void addKeyListenerDescriptor(FormComponentBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_KEY_LISTENER, beanInfo.getBeanClass(), "Key listener script", "A script that is executed each time that a key is pressed in this component by the user." +
                        "<p>The <tt>text</tt> parameter already contains the modification of this key event.</p>", void.class, new ScriptParameter[]{new ScriptParameter("formEnvironment", FormEnvironment.class),
                        new ScriptParameter("keyChar", Character.TYPE), new ScriptParameter("keyCode", Integer.TYPE), new ScriptParameter("text", String.class), new ScriptParameter("insertIndex", Integer.TYPE)}
        )));
    }

    /**
     * The caller supplies the script parameters, so each component decides what the script
     * receives; for example, formatted text fields pass formEnvironment, validInput and text.
     * componentName appears twice in the help text.
     */
    public static void addInputVerifierDescriptor(FormComponentBeanInfo beanInfo, String componentName, ScriptParameter[] parameters) {
        beanInfo.addPropertyDescriptor(categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_INPUT_VERIFIER, beanInfo.getBeanClass(), "Input validation expression",
                "An expression or script that validates the user input when the " + componentName + " loses the focus. If the expression returns false, the focus remains in the " + componentName + ". In that case you should display an error message.", boolean.class, parameters)));
    }

    /**
     * Adds the button text and the button icon in the button category, then the widget style
     * properties under "Button style". validateCommonButtonProperties enforces the rule stated in
     * both help texts.
     */
    public static void addCommonButtonProperties(Install4JBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(CategoryUtil.categoryButton(Install4JPropertyDescriptor.create(PROPERTY_BUTTON_TEXT, beanInfo.getBeanClass(), "Button text",
                "The text that is displayed on the button. Can be empty if the button icon is set.")));
        beanInfo.addPropertyDescriptor(CategoryUtil.categoryButton(FilePropertyDescriptor.create(PROPERTY_BUTTON_ICON_FILE, beanInfo.getBeanClass(), "Button icon",
                "The icon displayed on the button. Can be empty if the button text is set." +
                "<p>To add a high-resolution image, create a file with double the resolution and an additional <tt>@2x</tt> after the name " +
                "(e.g. <tt>image.png</tt> and <tt>image@2x.png</tt>) next to the selected image. To use different images in dark mode, add files " +
                "with an additional <tt>_dark</tt> suffix (e.g. <tt>image_dark.png</tt> and <tt>image@2x_dark.png</tt>)</p>" +
                "<p>The install4j runtime JAR file <tt>i4jruntime.jar</tt> contains a number of image files that you can reference here by prefixing the icon file name with \"icon:\". For example, <tt>icon:lock_open_32.png</tt> " +
                "loads a 32x32 icon showing an open lock.</p>", FileSelectionMode.FILES_ONLY, BeanInfoUtil.IMAGE_SUFFIXES, "Image files")));
        BeanInfoUtil.addWidgetStyleProperties(beanInfo, "Button style", "Button");
    }

    public static void validateCommonButtonProperties(Bean bean, Install4JBeanInfo beanInfo) throws BeanValidationException {
        // Fails only when both the text and the icon are empty; either one alone is enough.
        if (beanInfo.isEmpty(PROPERTY_BUTTON_TEXT, bean) && beanInfo.isEmpty(PROPERTY_BUTTON_ICON_FILE, bean)) {
            throw new BeanValidationException("Please enter either a button text or a button icon.");
        }
    }

    /**
     * Returns the font type descriptor so the caller can adjust it further. The three nested
     * properties are reparented under the type property and made visible by value: the
     * specification for CUSTOM, and style and size for DERIVED. Any other type shows none of them.
     */
    public static Install4JPropertyDescriptor addFontProperty(Install4JBeanInfo beanInfo, String fontPropertyName, String fontTypePropertyName,
                                                              String fontStylePropertyName, String fontSizePercentPropertyName, String componentName) {
        Install4JPropertyDescriptor fontTypeDescriptor = Install4JPropertyDescriptor.create(fontTypePropertyName, beanInfo.getBeanClass(), "Font",
                "The font type of the " + componentName + ". For a derived font, you can optionally change size, and " +
                "font attributes, with a custom font you can also choose a different font face.");

        beanInfo.addPropertyDescriptor(fontTypeDescriptor);
        // Visible only when the value handed to the discriminator equals FontType.CUSTOM, which
        // matches the CUSTOM check in FontDescriptorBeanInfo.validateBean.
        beanInfo.addPropertyDescriptor(BeanInfoUtil.reparent(fontTypePropertyName, Install4JPropertyDescriptor.create(fontPropertyName, beanInfo.getBeanClass(), "Font specification",
                "The font specification for the " + componentName + ".")).setVisibilityDiscriminator((bean, value) -> value.equals(FontType.CUSTOM)));

        // Style and size share the DERIVED condition, so they are shown and hidden together.
        beanInfo.addPropertyDescriptor(BeanInfoUtil.reparent(fontTypePropertyName, Install4JPropertyDescriptor.create(fontStylePropertyName, beanInfo.getBeanClass(), "Font style",
                "The font style of the " + componentName + ".")).setVisibilityDiscriminator((bean, value) -> value.equals(FontType.DERIVED)));

        beanInfo.addPropertyDescriptor(BeanInfoUtil.reparent(fontTypePropertyName, Install4JPropertyDescriptor.create(fontSizePercentPropertyName, beanInfo.getBeanClass(), "Font size in percent",
                "The font size of the " + componentName + " in percent relative to the default font.")).setVisibilityDiscriminator((bean, value) -> value.equals(FontType.DERIVED)));
        return fontTypeDescriptor;
    }

    /**
     * The caller chooses the category. The help text states that rows is ignored when the
     * fill-vertical property is selected.
     */
    public static void addRowsProperty(Install4JBeanInfo beanInfo, String categoryName) {
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ROWS, beanInfo.getBeanClass(), "Text area rows",
                "The height of the text area, expressed as a multiple of line heights. Must be greater than zero." +
                						"<p>This property only has an effect if the \"" + FILL_EXTRA_VERTICAL_SPACE_NAME + "\" property is not selected.</p>").setPropertyCategory(categoryName));
    }

    /**
     * Finds the rows descriptor on the bean info and reads its value from the bean as an Integer.
     * A value of zero or below, for example 0, throws an exception that names PROPERTY_ROWS, so
     * the error is linked to that property.
     */
    public static void validateRows(Bean bean, Install4JBeanInfo beanInfo) throws BeanValidationException {
        PropertyDescriptor rowsPropertyDescriptor = beanInfo.findPropertyDescriptor(PROPERTY_ROWS);
        Integer rows = (Integer)beanInfo.getPropertyValue(rowsPropertyDescriptor, bean);
        if (rows <= 0) {
            throw new BeanValidationException("The number of rows must be greater than zero.", PROPERTY_ROWS);
        }
    }

    /**
     * The property name "makeTextSelectable" is written as a literal rather than a constant, and
     * the property goes into the Label category.
     */
    public static void addIsMakeTextSelectableProperty(Install4JBeanInfo beanInfo) {
        Install4JPropertyDescriptor isMakeTextSelectableProperty = Install4JPropertyDescriptor.create("makeTextSelectable", beanInfo.getBeanClass(), "Make text selectable",
                "If selected, the user will be able to select parts of the label text with the mouse and use the copy keyboard action to copy the selection to the clipboard."
        );
        isMakeTextSelectableProperty.setPropertyCategory(CATEGORY_LABEL);
        beanInfo.addPropertyDescriptor(isMakeTextSelectableProperty);
    }
}
