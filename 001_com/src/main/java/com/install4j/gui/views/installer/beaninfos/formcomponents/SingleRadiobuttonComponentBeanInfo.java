/*
 * Registers a single radio button that writes a fixed string to a variable when selected. Several
 * instances sharing a variable name form one group. The constructor passes ButtonDefaults as the
 * defaults class, declares a String variable, and adds label, initial selection, variable value
 * and a selection script. It then calls FormComponentDefaults.applyDefaults last. Because
 * usesMnemonics is overridden to return true, the inherited constructor adds the request-focus
 * property. Validation requires a valid variable setup and a non-empty label and value.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.gui.views.installer.beaninfos.support.defaults.ButtonDefaults;
import com.install4j.gui.views.installer.beaninfos.support.defaults.FormComponentDefaults;
import com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent;

public class SingleRadiobuttonComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    public SingleRadiobuttonComponentBeanInfo() {
        // This uses the six-argument LeadingLabelComponentBeanInfo constructor, which hands
        // ButtonDefaults to the label superclass before it adds the help and focus properties.
        super("Single radio button", "A single radio button with an optional leading label. If selected, a specified string is saved to a variable. If you place multiple instances of this form component on a form screen and give them the same variable name, they will form a radio button group.", "Option selectors", null, singleRadiobuttonComponentClass, ButtonDefaults.class);
        // The variable is declared as String because the stored value is the text of the Variable
        // value property, not an index.
        FormComponentUtil.addVariableDescriptor(this, "The variable value will be the string defined in the \"Variable value\" property.", String.class);
        addPropertyDescriptor(radioButtonCategory(Install4JPropertyDescriptor.create(radioButtonLabelPropertyName, getBeanClass(), "Radio button label", "The text of the radio button.")));
        addPropertyDescriptor(radioButtonCategory(Install4JPropertyDescriptor.create(initiallySelectedPropertyName, getBeanClass(), "Initially selected", "If selected, the radio button will be initially selected.")));
        // The variable value goes into the user input category, the same one request focus uses,
        // not the radio button category.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(Install4JPropertyDescriptor.create(variableValuePropertyName, getBeanClass(), "Variable value", "The value that should be written to the variable if this radio button is selected.")));
        // The script declares a void return and receives exactly one parameter, named
        // formEnvironment, of type FormEnvironment.
        addPropertyDescriptor(radioButtonCategory(ScriptPropertyDescriptor.create(selectionScriptPropertyName, getBeanClass(), "Selection script", "The script that is executed when the radio button is selected by the user. The return type is <tt>void</tt>.", void.class, new ScriptParameter[]{new ScriptParameter("formEnvironment", FormEnvironment.class)})));
        // Called only after every descriptor above has been added, so all of them are registered
        // when the defaults are applied.
        FormComponentDefaults.applyDefaults(this, "radio button");
    }

    private static final Class singleRadiobuttonComponentClass = SingleRadiobuttonComponent.class;
    private static final String radioButtonLabelPropertyName = "radioButtonLabel";
    private static final String initiallySelectedPropertyName = "initiallySelected";
    public static final String variableValuePropertyName = "variableValue";
    private static final String selectionScriptPropertyName = "selectionScript";


    /**
     * addHelpAndFocusProperties calls this method while the superclass constructor is still
     * running. Returning a constant means it gives the right answer even before this class's
     * constructor body runs, and the request-focus property gets added.
     */
    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    /**
     * Sets the Radio button category and returns the same descriptor, so create() calls can be
     * wrapped inline.
     */
    private Install4JPropertyDescriptor radioButtonCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Radio button");
        return pd;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The variable is checked first, so a variable problem is reported before any
        // empty-property error.
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(radioButtonLabelPropertyName, bean);
        // The value must be non-empty because it is the string written to the variable when this
        // button is selected.
        checkNotEmpty(variableValuePropertyName, bean);

    }
}
