/*
 * Dialog that hosts a PropertyCustomizer component and edits a property through it. setConverter
 * must be called before setProperty, which builds or reuses the customizer class that the
 * converter names and puts it in the content panel. A static map keyed by class holds one
 * customizer instance per customizer class, and that instance is reused across dialogs.
 * setEditorValue hands the value and the step's bean to the customizer. onOk and onCancel let it
 * veto closing or trigger a discard prompt.
 */
package com.install4j.gui.views.installer.editors;

import com.framework.base.ui.ConfigEditorContext;
import com.framework.base.ui.ConfigEditorDelegate;
import com.ejt.internal.gui.DialogOptions;
import com.install4j.IconLoader;
import com.install4j.api.beaninfo.PropertyConverter;
import com.install4j.api.beaninfo.PropertyCustomizer;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;
import com.jidesoft.grid.Property;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PropertyCustomizerDialog extends AbstractPropertyEditor {
    /**
     * Weak keys: a cached customizer can be dropped once its class is no longer strongly
     * referenced.
     */
    private static WeakHashMap<Class, PropertyCustomizer> CUSTOMIZERS = new WeakHashMap<Class, PropertyCustomizer>();

    private PropertyConverter converter;
    private JPanel panel;
    private PropertyCustomizer customizer;

    public static PropertyCustomizerDialog create(PropertyEditorContext context) {
        Window relativeTo = context.getWindow();
        if (relativeTo instanceof ConfigEditorDelegate) {
            return new PropertyCustomizerDialog((ConfigEditorDelegate) relativeTo, context);
        } else {
            return new PropertyCustomizerDialog((ConfigEditorContext) relativeTo, context);
        }
    }

    public PropertyCustomizerDialog(ConfigEditorContext context, PropertyEditorContext stepContext) {
        super(context, stepContext);
    }

    public PropertyCustomizerDialog(ConfigEditorDelegate delegate, PropertyEditorContext stepContext) {
        super(delegate, stepContext);
    }

    public void setConverter(PropertyConverter converter) {
        this.converter = converter;
    }

    @Override
    protected String getHelpId() {
        return null;
    }

    @Override
    protected String getOkButtonText() {
        return "Edit";
    }

    @Override
    protected JComponent createContentPanel() {
        // Kept so setProperty can swap the customizer shown in it.
        panel = new JPanel(new BorderLayout());
        return panel;
    }

    @Override
    protected int getPreferredWidth() {
        return -1;
    }

    @Override
    protected int getPreferredHeight() {
        return -1;
    }

    @Override
    public void setProperty(Property p) {
        super.setProperty(p);
        // Clears the customizer shown for the previous property, since the dialog can be reused.
        panel.removeAll();
        
        // A null converter here throws, so setConverter has to come first.
        Class customizerClass = converter.getPropertyCustomizerClass();
        customizer = CUSTOMIZERS.get(customizerClass);
        if (customizer == null) {
            try {
                // Needs a public no-argument constructor; any Throwable leaves customizer null and
                // returns, with the panel empty and the bounds and title not set.
                customizer = (PropertyCustomizer) customizerClass.newInstance();
                // The parent window is set only when the instance is created, not when a cached
                // one is reused.
                customizer.setParentWindow(getApplication());
                CUSTOMIZERS.put(customizerClass, customizer);
            } catch (Throwable e) {
                e.printStackTrace();
                customizer = null;
                return;
            }
        }

        // The customizer must also be a Component.
        panel.add((Component) customizer);
        setBounds(getStoredBounds());
        setTitle(p.getDisplayName());
    }

    @Override
    public void setEditorValue(Object o) {
        super.setEditorValue(o);
        if (customizer != null) {
            // Runs only when setProperty found or built a customizer.
            customizer.setValue(o, getInstallerStep().getBeanNode().getBean());
        }
    }

    @Override
    protected void onOk() {
        // Returning false from ok() keeps the dialog open.
        if (customizer != null && !customizer.ok()) {
            return;
        }
        if (customizer != null && customizer.isModified()) {
            // The step is marked modified only when the customizer reports a change.
            getInstallerStep().markModified();
        }
        super.onOk();
    }

    @Override
    protected void onCancel() {
        if (customizer != null && customizer.isModified()) {
            DialogOptions answer = IconLoader.showConfirmation(this, "Discard changes?",
                    DialogOptions.YES, DialogOptions.NO, JOptionPane.QUESTION_MESSAGE);
            // Only NO keeps the dialog open; any other answer cancels and drops the changes.
            if (answer == DialogOptions.NO) {
                return;
            }
        }
        super.onCancel();
    }

    @Override
    protected String getBundleKey() {
        // For example, a property of class FooProperty gives "CustomizerEditDialog#FooProperty".
        return "CustomizerEditDialog#" + getProperty().getClass().getSimpleName();
    }
}
