/*
 * Finds every place in an installer configuration that names a variable, walking enabled beans
 * depth first from the root Installer. For each bean it reads the properties whose descriptor has
 * the context attribute "variableName", and it records each named variable with the property, its
 * declared value class and the chain of beans from that bean up to the root. Results are keyed by
 * variable name in sorted order. Call collect() before reading them, and only once, since nothing
 * is cleared between runs. With skipDefined set, names already defined in the variable
 * configuration are left out.
 */
package com.install4j.gui.views.variable.selection;

import com.ejt.internal.util.BeanDescriptorUtil;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigContainer;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.NestedConfig;
import com.install4j.config.variables.InstallerVariables;
import com.jidesoft.swing.StyledLabelBuilder;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.TreeMap;

public class VariableReferenceCollector {
    /**
     * The TreeMap keeps names in String order, so getVariableNames returns them sorted; each list
     * holds references in the order the beans were visited.
     */
    private TreeMap<String, List<VariableReference>> references = new TreeMap<>();
    private boolean skipDefined;
    private Installer rootConfig;
    private InstallerVariables variableConfig;

    public VariableReferenceCollector(Installer installerConfig, InstallerVariables variableConfig, boolean skipDefined) {
        this.rootConfig = installerConfig;
        this.variableConfig = variableConfig;
        this.skipDefined = skipDefined;
    }

    public void collect() {
        // A fresh stack for each run; collectNode pushes and pops around each bean, so the stack
        // is empty again when collect returns.
        Stack stack = new Stack();
        collectNode(this.rootConfig, stack);
    }

    public List<String> getVariableNames() {
        // A copy, so changes to the returned list do not touch the map.
        return new ArrayList<>(this.references.keySet());
    }

    public List<VariableReference> getReferences(String str) {
        // Returns the stored list itself, or null for a name with no references.
        return this.references.get(str);
    }

    private void collectChildren(List<? extends BeanConfig> list, Stack<BeanConfig> stack) {
        for (BeanConfig config : list) {
            collectNode(config, stack);
        }
    }

    // Walks the enabled configuration tree; the stack holds the path to the current node.
    private void collectNode(BeanConfig config, Stack<BeanConfig> stack) {
        // A disabled bean is skipped together with its whole subtree.
        if (config.isEnabled()) {
            stack.push(config);
            try {
                collectProperties(config, stack);
                // The checks run in this order and only one branch applies, so a bean that is both
                // a NestedConfig and a BeanConfigContainer has only its primary and secondary
                // children visited.
                if (config instanceof Installer) {
                    Installer installer = (Installer) config;
                    // Screens are visited in their order, so their references come in that order
                    // in each list.
                    collectChildren(installer.getScreens(), stack);
                } else if (config instanceof NestedConfig) {
                    NestedConfig nested = (NestedConfig) config;
                    collectChildren(nested.getPrimaryChildren(), stack);
                    collectChildren(nested.getSecondaryChildren(), stack);
                } else if (config instanceof BeanConfigContainer) {
                    collectChildren(((BeanConfigContainer) config).getBeanConfigs(), stack);
                }
            } finally {
                // Popping in finally keeps the stack matching the current path even if reading a
                // property or a child throws.
                stack.pop();
            }
        }
    }

    private void collectProperties(BeanConfig config, Stack<BeanConfig> stack) {
        BeanInfo beanInfo = config.getBeanInfo();
        if (beanInfo != null) {
            PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
            if (propertyDescriptors != null) {
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    // Only properties declared as holding a variable name are read; all others are
                    // ignored.
                    if ("variableName".equals(BeanDescriptorUtil.getValue(propertyDescriptor, "context", null, String.class))) {
                        Class cls = BeanDescriptorUtil.getValue(propertyDescriptor, "variableValueClass", null, Class.class);
                        if (cls == null) {
                            // Without a declared value class, the reference is typed as Object.
                            cls = Object.class;
                        }
                        String variableName = readPropertyValue(propertyDescriptor, config);
                        // Null or empty names are not counted as references.
                        if (variableName != null && variableName.length() > 0) {
                            // Example: with skipDefined true and a variable installDir already
                            // defined, a property naming installDir is dropped; with skipDefined
                            // false, every name is kept.
                            if (!this.skipDefined || getVariableConfig().getVariable(variableName) == null) {
                                addReference(variableName, cls, stack, propertyDescriptor.getName(), propertyDescriptor.getDisplayName());
                            }
                        }
                    }
                }
            }
        }
    }

    private InstallerVariables getVariableConfig() {
        if (this.variableConfig != null) {
            return this.variableConfig;
        }
        // Without an explicit variable configuration, the root installer's own variables are used.
        return this.rootConfig.getVariableValue();
    }

    private String readPropertyValue(PropertyDescriptor propertyDescriptor, BeanConfig config) {
        Method readMethod = propertyDescriptor.getReadMethod();
        try {
            // The getter is called on the object returned by getBean, and any value is turned into
            // a name through toString().
            Object value = readMethod.invoke(config.getBean(), new Object[0]);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void addReference(String variableName, Class cls, Stack<BeanConfig> stack, String propertyName, String displayName) {
        List<VariableReference> list = this.references.get(variableName);
        if (list == null) {
            list = new ArrayList<>();
            this.references.put(variableName, list);
        }
        // A Stack iterates from bottom to top, so reversing the copy puts the current bean first
        // and the root last; example: stack [Installer, screen, action] gives path [action,
        // screen, Installer].
        ArrayList<BeanConfig> path = new ArrayList<>(stack);
        Collections.reverse(path);
        list.add(new VariableReference(cls, path, propertyName, displayName));
    }

    /**
     * One place where a variable name was found: the property's internal and display names, the
     * declared value class, and the bean path starting at the owning bean.
     */
    public static class VariableReference {
        private Class valueClass;
        private List<BeanConfig> path;
        private String displayName;
        private String name;

        public VariableReference(Class cls, List<BeanConfig> list, String name, String displayName) {
            this.valueClass = cls;
            this.path = list;
            this.name = name;
            this.displayName = displayName;
        }

        public Class getValueClass() {
            return this.valueClass;
        }

        public List<BeanConfig> getPath() {
            return this.path;
        }

        /**
         * Builds Jide styled-label markup with the display name in bold, then the value class's
         * canonical name in gray (RGB 128,128,128); both values pass through
         * StyledLabelBuilder.parseToVoidStyledTextConfusion before they are inserted.
         */
        public String describe() {
            StringBuilder sb = new StringBuilder();
            sb.append("Property {");
            sb.append(StyledLabelBuilder.parseToVoidStyledTextConfusion(this.displayName));
            sb.append(":b} ");
            sb.append("{[variable of type ");
            sb.append(StyledLabelBuilder.parseToVoidStyledTextConfusion(this.valueClass.getCanonicalName()));
            sb.append(":f:(128,128,128)}]");
            return sb.toString();
        }

        public String getPropertyName() {
            return this.name;
        }
    }
}
