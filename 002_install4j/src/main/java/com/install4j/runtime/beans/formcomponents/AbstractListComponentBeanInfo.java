/*
 * Describes the configurable properties of list-style form components to the bean framework, and
 * validates a configured bean. The constructor first lets the superclass register the
 * leading-label properties. It then adds a variable descriptor, three properties grouped under the
 * list's own category, and a selection-change script. Subclasses supply the list's display name,
 * the variable help text and the variable value class through three abstract hooks. The
 * constructor calls these hooks while it runs. validateBean chains to the superclass, checks the
 * bound variable and then requires at least some list entries.
 */
package com.install4j.runtime.beans.formcomponents;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class AbstractListComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final String PROPERTY_INITIALLY_SELECTED_INDEX = "initiallySelectedIndex";
    private static final String PROPERTY_LIST_ENTRIES = "listEntries";
    private static final String PROPERTY_FILL_HORIZONTAL = "fillHorizontal";
    private static final String PROPERTY_SELECTION_CHANGED_SCRIPT = "selectionChangedScript";

    /**
     * The result is used twice: as-is for the property category and labels, and lowercased inside
     * help texts. For example, "Combo box" gives the category "Combo box" and the help text "The
     * items in the combo box.".
     */
    protected abstract String getListTypeVerbose();

    protected abstract String getAdditionalVariableText();

    protected abstract Class getVariableValueClass();

    /**
     * The abstract hooks are called here, before the subclass constructor body has run. Their
     * implementations must therefore return values that do not depend on subclass instance fields.
     */
    protected AbstractListComponentBeanInfo(String name, @HtmlText String shortDescription, String propertyCategory, Integer ordinal, Class<? extends AbstractListComponent> beanClass) {
        super(name, shortDescription, propertyCategory, ordinal, beanClass);

        FormComponentUtil.addVariableDescriptor(this, getAdditionalVariableText(), getVariableValueClass());

        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_LIST_ENTRIES, getBeanClass(), getListTypeVerbose() + " entries", "The items in the " + getListTypeVerbose().toLowerCase() + "." + BeanInfoUtil.getStringArrayHelp("items"), "item")));
        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_INITIALLY_SELECTED_INDEX, getBeanClass(), "Initially selected index", "The zero-based index of the initially selected item in the " + getListTypeVerbose().toLowerCase() + ".If you would like to compute this value at runtime, please set the bound variable to a <tt>java.lang.Integer</tt> value before this screen is shown.")));
        addPropertyDescriptor(categoryList(Install4JPropertyDescriptor.create(PROPERTY_FILL_HORIZONTAL, getBeanClass(), "Fill horizontal space", "If set, the " + getListTypeVerbose().toLowerCase() + " will fill all the available horizontal space, otherwise it will be as wide as required for the widest item.")));

        // The selection script goes to the user-input category, not the list category. It receives
        // the form environment, the selected item and its index, and returns nothing.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(PROPERTY_SELECTION_CHANGED_SCRIPT, getBeanClass(), "Selection change script", "A script that is executed when the selection is changed by the user. This script is only required for advanced customizations of the form screen. The return type is <tt>void</tt>.", void.class, new ScriptParameter[] {new ScriptParameter("formEnvironment", FormEnvironment.class), new ScriptParameter("selectedItem", Object.class), new ScriptParameter("selectedIndex", Integer.class)})));
    }

    /**
     * Returns the same descriptor it was given, so that a create() call can be wrapped inline when
     * it is passed to addPropertyDescriptor.
     */
    protected Install4JPropertyDescriptor categoryList(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory(getListTypeVerbose());
        return pd;
    }

    @Override
    protected boolean isFocusable() {
        return true;
    }

    /**
     * Superclass checks run first, then the variable check, then the rule that listEntries must
     * not be empty.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(PROPERTY_LIST_ENTRIES, bean);
    }
}
