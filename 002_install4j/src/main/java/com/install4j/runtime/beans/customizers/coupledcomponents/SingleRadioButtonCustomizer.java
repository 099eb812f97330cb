/*
 * Coupled-components customizer for single radio buttons. It supplies the noun for the description
 * texts. It also keeps the radio button itself, and every radio button that shares its variable
 * name, out of the coupling tree.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.install4j.api.formcomponents.FormComponent;
import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent;

public class SingleRadioButtonCustomizer extends CoupledComponentsCustomizer<SingleRadiobuttonComponent> {

    /**
     * For the property panel, which makes customizers with their no-argument constructor.
     */
    public SingleRadioButtonCustomizer() {
        // A null view makes getView fall back to the view registered with the parent frame.
        this(null);
    }

    public SingleRadioButtonCustomizer(BeansView beansView) {
        super(beansView);
    }

    @Override
    protected String getFormComponentName() {
        return "radio button";
    }

    @Override
    public boolean isComponentExcluded(FormComponent cmp) {
        // && binds tighter than ||, so a component is excluded if it is the edited one, or if it
        // is a radio button with an equal variable name. For example, with variable "mode", every
        // radio button bound to "mode" is hidden.
        return super.isComponentExcluded(cmp) || cmp instanceof SingleRadiobuttonComponent && ((SingleRadiobuttonComponent)cmp).getVariableName().equals(getFormComponent().getVariableName());
    }
}
