/*
 * Adds the condition and loop properties shared by control-flow groups, all in the "Control Flow"
 * category. The loop index start, step, expression and variable name are nested under "Loop". The
 * descriptions are assembled from the group name plus two abstract hooks, getBeanTypeName and
 * getActivationExpression, that subclasses supply. A property change listener on "Loop" reacts
 * when looping is switched on. It walks the group's configuration tree for contained actions and
 * offers to mark every action that is not yet repeatable as allowed to run multiple times.
 */
package com.install4j.runtime.beans.groups;

import com.ejt.internal.annotations.HtmlText;
import com.ejt.internal.gui.DialogOptions;
import com.ejt.internal.gui.DialogParents;
import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.config.beans.ActionConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.config.beans.BeanConfigContainer;
import com.install4j.config.beans.ContentBeanType;
import com.install4j.config.beans.NestedConfigGroup;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public abstract class ControlFlowGroupBeanInfo extends GroupBeanInfo {
    private static final String PROPERTY_CONDITION_EXPRESSION = "conditionExpression";
    private static final String PROPERTY_LOOP_EXPRESSION = "loopExpression";

    private static final String PROPERTY_LOOP = "loop";
    private static final String PROPERTY_LOOP_INDEX_START = "loopIndexStart";
    private static final String PROPERTY_LOOP_INDEX_STEP = "loopIndexStep";
    private static final String PROPERTY_LOOP_INDEX_VARIABLE_NAME = "loopIndexVariableName";

    /**
     * The two abstract hooks are called here, during superclass construction, before any subclass
     * field initialisers have run, so implementations must not depend on their own instance
     * fields. For a name of "Action group", the condition text ends "the entire action group will
     * be skipped".
     */
    protected ControlFlowGroupBeanInfo(String name, @HtmlText String description, Class<? extends ControlFlowGroup> beanClass, ContentBeanType contentBeanType) {
        super(name, description, beanClass, contentBeanType);
        
        addPropertyDescriptor(categoryControlFlow(ScriptPropertyDescriptor.create(PROPERTY_CONDITION_EXPRESSION, getBeanClass(),
                "Condition expression", "This expression is evaluated just before the " +
                        getBeanTypeName() + " " + getActivationExpression() + ". If the expression " +
                        "or script returns <tt>false</tt>, the entire " + name.toLowerCase() +
                        " will be skipped.", boolean.class, null)));
        // Only this descriptor receives the listener; each descriptor gets its own listener
        // instance, and the configuration tree is supplied to it through setBeanConfig.
        addPropertyDescriptor(categoryControlFlow(Install4JPropertyDescriptor.create(PROPERTY_LOOP, getBeanClass(), "Loop",
                "If selected, the " + getBeanTypeName() + " group will be looped. With the child " +
                        "properties you can set an expression that terminates the loop and configure a " +
                        "loop index that is available inside the loop.<p><b>Note:</b> If actions " +
                        "should be repeated in a loop, their \"Can be executed multiple times\" property " +
                        "has to be selected. If form components in a screen should be re-initialized on " +
                        "each loop, their \"Reset initialization on previous\" property has to be selected.</p>")
                .setPropertyChangeListener(new LoopPropertyChangeListener())));
        // BeanInfoUtil.reparent nests the start, step, expression and variable descriptors under
        // "Loop".
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_LOOP, Install4JPropertyDescriptor.create(PROPERTY_LOOP_INDEX_START, getBeanClass(),
                "Loop index start value", "The start value for the loop index variable " +
                        "that is passed to the \"Loop expression\"")));
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_LOOP, Install4JPropertyDescriptor.create(PROPERTY_LOOP_INDEX_STEP, getBeanClass(),
                "Loop index step", "The step for the loop index variable that is passed " +
                        "to the \"Loop expression\". At the end of each loop, this step is added to the " +
                        "loop index. It is added before the \"Loop expression\" is evaluated. To " +
                        "decrement, specify a negative value.")));
        // The loop script gets the current index as the int parameter "index" and must return
        // boolean.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_LOOP, ScriptPropertyDescriptor.create(PROPERTY_LOOP_EXPRESSION, getBeanClass(),
                "Loop expression", "This expression is evaluated when the end of the " +
                        name.toLowerCase() + " is reached. If it returns <tt>true</tt>, all " +
                        getBeanTypeName() + "s will be repeated. If you leave the expression " +
                        "empty, no loop will be performed.",
                boolean.class, new ScriptParameter[] {
                        new ScriptParameter("index", int.class)
                })));
        // "variableName" marks the value as a variable name, and Integer.class records that the
        // saved index is a java.lang.Integer.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_LOOP, Install4JPropertyDescriptor.create(PROPERTY_LOOP_INDEX_VARIABLE_NAME, getBeanClass(),
                "Loop index variable name", "If you want to use the loop index in a " +
                        getBeanTypeName() + " that is contained in the group, you can optionally " +
                        "save the value to an installer variable. Specify the variable name to which " +
                        "the value should be saved as a <tt>java.lang.Integer</tt>.",
                "variableName").setVariableValueClass(Integer.class)));
    }

    protected abstract String getActivationExpression();

    protected abstract String getBeanTypeName();

    /**
     * Sets the category and returns the same descriptor, so the call can wrap a create(...)
     * expression inline.
     */
    protected Install4JPropertyDescriptor categoryControlFlow(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Control Flow");
        return descriptor;
    }

    // When looping is switched on, offers to allow multiple execution for all contained actions
    private static class LoopPropertyChangeListener implements BeanConfigAware, PropertyChangeListener {
        /**
         * Supplied through setBeanConfig. propertyChange casts it to BeanConfigContainer, so it
         * must be set, and must be a container, before any change event arrives.
         */
        private BeanConfig beanConfig;

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The new value is unboxed, so the event must carry a non-null Boolean. Switching
            // looping off returns here with no dialog.
            Boolean newValue = (Boolean) evt.getNewValue();
            if (!newValue) {
                return;
            }
            List<ActionConfig> actionConfigs = new ArrayList<>();
            // Collects actions from the whole subtree, not just direct children, so actions inside
            // nested groups are also offered for adjustment.
            collectActionConfigs(((BeanConfigContainer)beanConfig).getBeanConfigs(), actionConfigs);

            // The dialog appears only if at least one collected action is not repeatable; if every
            // action already allows multiple execution, nothing happens.
            if (actionConfigs.stream().anyMatch(ac -> !ac.isMultipleExecutionAllowed())) {
                if (IconLoader.showConfirmDialog(DialogParents.getFocusedWindow(), "Actions should be " +
                        "executable multiple times", "Some actions that are contained in " +
                        "the action group cannot be executed multiple times.\n" +
                        "\nDo you want to select the \"Can be executed multiple times\" property " +
                        "of all contained actions?", DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE).isConfirmed()) {
                    // The count depends on the same isMultipleExecutionAllowed test as the check
                    // above. The message then reads, for example, "1 action has been adjusted" for
                    // one and "3 actions have been adjusted" for three.
                    int adjustedCount = adjustActions(actionConfigs);
                    IconLoader.showMessageDialog(DialogParents.getFocusedWindow(), null, adjustedCount + " " + (adjustedCount > 1 ? "actions have" : "action has") + " been adjusted.", JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }

        /**
         * Switches on multiple execution only for actions that have it off and returns how many
         * were changed; actions already enabled are not counted.
         */
        private int adjustActions(List<ActionConfig> actionConfigs) {
            int adjusted = 0;
            for (ActionConfig actionConfig : actionConfigs) {
                if (!actionConfig.isMultipleExecutionAllowed()) {
                    actionConfig.setMultipleExecutionAllowed(true);
                    adjusted++;
                }
            }
            return adjusted;
        }

        /**
         * Depth-first collection, appending in tree order. The instanceof order decides how a
         * config that matches several types is handled: an ActionConfig is added and not descended
         * into, a NestedConfigGroup is walked through getChildConfigs before the general container
         * case, and any other config is ignored.
         */
        private void collectActionConfigs(List<BeanConfig> beanConfigs, List<ActionConfig> result) {
            for (BeanConfig subBeanConfig : beanConfigs) {
                if (subBeanConfig instanceof ActionConfig) {
                    result.add((ActionConfig) subBeanConfig);
                } else if (subBeanConfig instanceof NestedConfigGroup) {
                    collectActionConfigs(((NestedConfigGroup)subBeanConfig).getChildConfigs(), result);
                } else if (subBeanConfig instanceof BeanConfigContainer) {
                    collectActionConfigs(((BeanConfigContainer)subBeanConfig).getBeanConfigs(), result);
                }
            }
        }

        @Override
        public void setBeanConfig(BeanConfig beanConfig) {
            this.beanConfig = beanConfig;
        }
    }
}
