/*
 * Static helpers that form component bean infos call to add shared property descriptors and to
 * validate them. The variable name, fill vertical, key validator and input verifier descriptors
 * all go through the same property name constants, and every descriptor except fill vertical is
 * put in the "User input" category by categoryUserInput. The fill vertical descriptor carries a
 * change listener that looks at the form screen being edited and can switch off its scrolling
 * after asking the user. validateVariable checks the same variable name property that
 * addVariableDescriptor registers.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.shared.ui.dialog.DialogOption;
import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FormComponentBeanInfo;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Screen;
import com.install4j.runtime.beans.formcomponents.FormEnvironmentContainer;
import com.install4j.runtime.beans.screens.ScrollConfigurable;

import javax.swing.JOptionPane;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class FormComponentUtil {

    /**
     * Help text appended to font property descriptions; it starts with a space so it can follow a
     * sentence directly.
     */
    public static final String FONT_HELP_TEXT =
            " If empty, the default font is used. " +
            "Use the font name \"dialog\" for the default label font and a \"0\" size value for the default size.";

    private static final String VARIABLE_NAME_PROPERTY = "variableName";
    private static final String FILL_VERTICAL_PROPERTY = "fillVertical";
    private static final String KEY_VALIDATOR_PROPERTY = "keyValidator";
    private static final String INPUT_VERIFIER_PROPERTY = "inputVerifier";

    /**
     * Builds mnemonic help text from two caller-supplied phrases, e.g. componentName "label text"
     * gives "prefix the mnemonic character in the label text with &".
     */
    public static String getMnemonicHelp(String componentName, String componentDescription) {
        return " To configure a keyboard shortcut, prefix the mnemonic character in the " +
                componentName + " with &, e.g." +
                "\"&User\". The prefixed character will be underlined and the platform-specific keyboard shortcut " +
                "(e.g. <i>ALT+[character]</i> on Windows) will allow the user to quickly navigate to this " +
                componentDescription + " " +
                "with the keyboard.";
    }

    /**
     * Shortcut overloads: no extra info and, in the first one, no value type, so no type sentence
     * is added to the description.
     */
    public static void addVariableDescriptor(FormComponentBeanInfo beanInfo) {
        addVariableDescriptor(beanInfo, "", null);
    }

    public static void addVariableDescriptor(FormComponentBeanInfo beanInfo, Class valueType) {
        addVariableDescriptor(beanInfo, "", valueType);
    }

    /**
     * The description is HTML; with valueType Long it ends "The type of the variable value is
     * <tt>java.lang.Long</tt>", and the same class is set as the variable value class of the
     * descriptor.
     */
    public static void addVariableDescriptor(FormComponentBeanInfo beanInfo, String additionalInfo, Class valueType) {
        beanInfo.addPropertyDescriptor(categoryUserInput(Install4JPropertyDescriptor.create(VARIABLE_NAME_PROPERTY,
                beanInfo.getBeanClass(), "Variable name",
                "<html>The name of the variable to which the user input is assigned. " + additionalInfo +
                       (valueType == null ? "" : "The type of the variable value is <tt>" + valueType.getCanonicalName() + "</tt>"),
                "variableName").setVariableValueClass(valueType)));
    }

    /**
     * Convenience form that uses "form component" as the component kind and adds no extra info.
     */
    public static void addFillVerticalDescriptor(FormComponentBeanInfo beanInfo, String category) {
        addFillVerticalDescriptor(beanInfo, category, "form component", "");
    }

    /**
     * Accepts any Install4JBeanInfo, not only form component bean infos, so other bean kinds can
     * reuse the descriptor with their own kind text.
     */
    public static void addFillVerticalDescriptor(Install4JBeanInfo beanInfo, String category, String componentKind, String additionalInfo) {
        Install4JPropertyDescriptor descriptor = Install4JPropertyDescriptor.create(FILL_VERTICAL_PROPERTY, beanInfo.getBeanClass(),
                "Fill extra vertical space", "If set, the " + componentKind +
                " will expand to fill remaining vertical space. Extra vertical space is only available, " +
                "if the form is not scrollable. Custom form screens have a \"Scrollable\" property, which must be set to false.");
        descriptor.setPropertyCategory(category);
        // Runs when the property changes in the editor; it offers to turn off scrolling because
        // the setting has no effect on a scrollable form.
        descriptor.setPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // The event source is cast to FormEnvironmentContainer to reach the screen that
                // holds the component.
                FormEnvironmentContainer container = (FormEnvironmentContainer) event.getSource();
                Screen screen = container.getFormEnvironment().getScreen();
                // Screens that cannot be configured for scrolling are left alone.
                if (!(screen instanceof ScrollConfigurable))
                    return;

                ScrollConfigurable scrollableScreen = (ScrollConfigurable) screen;
                Boolean newValue = (Boolean) event.getNewValue();
                // The question is asked only when the property is being switched on and the screen
                // is currently scrollable; switching it off never prompts.
                if (newValue && scrollableScreen.isScrollable()) {
                    if (DialogOption.YES == IconLoader.showQuestionDialog(IconLoader.getDefaultParent(),
                        "<html>This property only has an effect if the form is not scrollable.<br>" +
                        "Do you want to set the \"Scrollable\" property of the form screen to <b>false</b>?",
                        DialogOption.YES, DialogOption.NO, JOptionPane.QUESTION_MESSAGE)) {

                        // Changes the screen only if the user answers Yes; on No the property
                        // stays set while the form remains scrollable.
                        scrollableScreen.setScrollable(false);
                    }
                }
            }
        });
        beanInfo.addPropertyDescriptor(descriptor);
    }

    /**
     * Sets the category on the passed descriptor and returns that same descriptor so calls can be
     * nested inside addPropertyDescriptor.
     */
    public static Install4JPropertyDescriptor categoryUserInput(Install4JPropertyDescriptor d) {
        d.setPropertyCategory("User input");
        return d;
    }

    /**
     * Fails validation when the variable name property registered by addVariableDescriptor is
     * empty.
     */
    public static void validateVariable(Bean bean, FormComponentBeanInfo beanInfo) throws BeanValidationException {
        beanInfo.checkNotEmpty(VARIABLE_NAME_PROPERTY, bean);
    }

    /**
     * The script must return a boolean and receives the form environment, the typed key as char
     * and code, the current text and the insert index.
     */
    public static void addKeyValidatorDescriptor(FormComponentBeanInfo beanInfo) {
        ScriptPropertyDescriptor keyValidator = ScriptPropertyDescriptor.create(KEY_VALIDATOR_PROPERTY,
                beanInfo.getBeanClass(), "Key validation expression",
                "An expression or script that validates each key that is pressed in this component by the user.",
                Boolean.TYPE, new ScriptParameter[] {
                    new ScriptParameter("formEnvironment", FormEnvironment.class),
                    new ScriptParameter("keyChar", Character.TYPE),
                    new ScriptParameter("keyCode", Integer.TYPE),
                    new ScriptParameter("text", String.class),
                    new ScriptParameter("insertIndex", Integer.TYPE),
                });
        // Tags the script so the code gallery offers key validation samples.
        keyValidator.setCodeGalleryTags(new String[] {"keyValidation"});
        beanInfo.addPropertyDescriptor(categoryUserInput(keyValidator));
    }

    /**
     * Callers supply the script parameters, so each component kind can pass its own set, such as
     * the formatted text field's validInput flag.
     */
    public static void addInputVerifierDescriptor(FormComponentBeanInfo beanInfo, String componentKind,
                                                  ScriptParameter[] inputVerifierParameters) {
        beanInfo.addPropertyDescriptor(categoryUserInput(ScriptPropertyDescriptor.create(INPUT_VERIFIER_PROPERTY,
                beanInfo.getBeanClass(), "Input validation expression",
                "An expression or script that validates the user input when the " + componentKind + " loses the focus. " +
                "If the expression returns false, the focus remains in the " + componentKind + ". In that case " +
                "you should display an error message.",
                Boolean.TYPE, inputVerifierParameters)));
    }


}
