/*
 * Shared base for list-like selector components. The constructor adds a bound variable, the entry
 * list, the initial index, the fill option and a selection script. The wording of each comes from
 * three abstract methods the subclass supplies. Validation requires a valid variable binding and a
 * non-empty entry list.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;

public abstract class AbstractListComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    private static final String INITIALLY_SELECTED_INDEX_PROPERTY = "initiallySelectedIndex";
    private static final String LIST_ENTRIES_PROPERTY = "listEntries";
    private static final String FILL_HORIZONTAL_PROPERTY = "fillHorizontal";
    private static final String SELECTION_CHANGED_SCRIPT_PROPERTY = "selectionChangedScript";

    /**
     * getComponentName, getVariableDescription and getValueType run inside this constructor,
     * before subclass fields are set, so their results cannot depend on subclass state.
     */
    protected AbstractListComponentBeanInfo(String info, String longDescription, String category, Integer sectionId, Class beanClass) {
        super(info, longDescription, category, sectionId, beanClass);
        // The subclass decides both the variable help text and its type. For example,
        // ComboboxComponentBeanInfo binds a String.
        FormComponentUtil.addVariableDescriptor(this, getVariableDescription(), getValueType());

        // For "Combo box" the label becomes "Combo box entries" and the description says "the
        // items in the combo box".
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(LIST_ENTRIES_PROPERTY, getBeanClass(), getComponentName() + " entries",
                "The items in the " + getComponentName().toLowerCase() + " as a list separated by semicolons." + BeanInfoUtil.getListSyntaxHelp("items"), "item")));

        // The index is zero-based. The description points to setting the bound variable to an
        // Integer for a value computed at runtime.
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(INITIALLY_SELECTED_INDEX_PROPERTY, getBeanClass(), "Initially selected index",
                "The zero-based index of the initially selected item in the " + getComponentName().toLowerCase() + "." +
                "If you would like to compute this value at runtime, please set the bound variable to a <tt>java.lang.Integer</tt> value before this screen is shown.")));
        addPropertyDescriptor(applyListCategory(Install4JPropertyDescriptor.create(FILL_HORIZONTAL_PROPERTY, getBeanClass(),
                "Fill horizontal space",
                "If set, the " + getComponentName().toLowerCase() + " will fill all the available horizontal space, otherwise it " +
                        "will be as wide as required for the widest item.")));
        // Unlike the other list properties, this script goes to the user-input category through
        // FormComponentUtil. It receives the form environment and the selected item as an Object.
        addPropertyDescriptor(FormComponentUtil.categoryUserInput(ScriptPropertyDescriptor.create(SELECTION_CHANGED_SCRIPT_PROPERTY, getBeanClass(),
                "Selection change script", "A script that is executed when the selection is changed by the user. " +
                "This script is only required for advanced customizations of the form screen. The return type is <tt>void</tt>.",
                void.class, new ScriptParameter[]{
                        new ScriptParameter("formEnvironment", FormEnvironment.class),
                        new ScriptParameter("selectedItem", Object.class),
                })));
    }

    protected abstract String getComponentName();

    protected abstract String getVariableDescription();

    protected abstract Class getValueType();

    /**
     * The category is the component name as returned, for example "Combo box".
     */
    protected Install4JPropertyDescriptor applyListCategory(Install4JPropertyDescriptor propertyDescriptor) {
        propertyDescriptor.setPropertyCategory(getComponentName());
        return propertyDescriptor;
    }

    @Override
    protected boolean usesMnemonics() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The variable is checked first. The first failing check throws, so an empty entry list is
        // only reported once the variable passes.
        FormComponentUtil.validateVariable(bean, this);
        checkNotEmpty(LIST_ENTRIES_PROPERTY, bean);
    }
}
