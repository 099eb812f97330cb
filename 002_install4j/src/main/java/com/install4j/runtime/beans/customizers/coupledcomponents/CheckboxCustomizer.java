/*
 * Coupled-components customizer for check box form components. It only supplies the noun used in
 * the panel's description texts, and all tree, undo and saving logic comes from
 * CoupledComponentsCustomizer.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.install4j.ide.gui.views.beans.BeansView;
import com.install4j.runtime.beans.formcomponents.CheckboxComponent;

public class CheckboxCustomizer extends CoupledComponentsCustomizer<CheckboxComponent> {

    /**
     * For the property panel, which makes customizers with their no-argument constructor.
     */
    public CheckboxCustomizer() {
        // A null view makes getView fall back to the view registered with the parent frame.
        this(null);
    }

    public CheckboxCustomizer(BeansView beansView) {
        super(beansView);
    }

    @Override
    protected String getFormComponentName() {
        return "check box";
    }
}
