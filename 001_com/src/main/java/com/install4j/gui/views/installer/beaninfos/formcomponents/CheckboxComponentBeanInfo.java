/*
 * Describes a check box form component. Its bound variable is typed as Boolean. The constructor
 * adds text, initial state and a selection script under the "Check box" category, then hands the
 * finished bean info to FormComponentDefaults. Validation checks only the variable binding.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.gui.views.installer.beaninfos.common.support.SelectorTypeMarker;
import com.install4j.gui.views.installer.beaninfos.common.support.FormComponentDefaults;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

public class CheckboxComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final Class CHECKBOX_COMPONENT_CLASS = CheckboxComponent.class;

    private static final String CHECKBOX_TEXT_PROPERTY = "checkboxText";
    private static final String INITIALLY_SELECTED_PROPERTY = "initiallySelected";
    private static final String SELECTION_SCRIPT_PROPERTY = "selectionScript";

    public CheckboxComponentBeanInfo() {
        // The extra SelectorTypeMarker class goes to the parent's marker-taking constructor,
        // unlike the button, which omits it.
        super("Check box", "A check box with an optional leading label. The user selection (<tt>Boolean.TRUE</tt> or <tt>Boolean.FALSE</tt>) is saved to a variable.",
                "Option selectors", null, CHECKBOX_COMPONENT_CLASS, SelectorTypeMarker.class);
        // Declares the variable type as Boolean. This matches the TRUE/FALSE values named in the
        // description.
        FormComponentUtil.addVariableDescriptor(this,
                "The variable value will be one of <tt>Boolean.TRUE</tt> or <tt>Boolean.FALSE</tt>, " +
                "depending on the user selection.", Boolean.class);

        addPropertyDescriptor(applyCheckboxCategory(Install4JPropertyDescriptor.create(CHECKBOX_TEXT_PROPERTY, getBeanClass(),
                "Text", "The text of the check box. Can be empty.")));
        addPropertyDescriptor(applyCheckboxCategory(Install4JPropertyDescriptor.create(INITIALLY_SELECTED_PROPERTY, getBeanClass(),
                "Initially selected", "If set, the check box is initially selected")));
        // The script receives the form environment and the new state as a primitive boolean, and
        // returns void.
        addPropertyDescriptor(applyCheckboxCategory(ScriptPropertyDescriptor.create(SELECTION_SCRIPT_PROPERTY, getBeanClass(),
                "Selection script", "The script that is executed when the selection state of the check box is changed by the user. The return " +
                "type is <tt>void</tt>.", void.class, new ScriptParameter[] {
                new ScriptParameter("formEnvironment", FormEnvironment.class),
                new ScriptParameter("selected", boolean.class)
        })));
        
        // Runs last, after every descriptor above exists, with the lowercase component name "check
        // box".
        FormComponentDefaults.applyDefaults(this, "check box");
    }

    private Install4JPropertyDescriptor applyCheckboxCategory(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory("Check box");
        return propertyDescriptor;
    }

    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        FormComponentUtil.validateVariable(bean, this);
    }

}
