/*
 * Serves as the base Swing panel for property customizers. setParentWindow stores the window and
 * then runs the subclass hooks for creating, laying out and initializing components. setValue
 * stores the edited value and its bean and clears the modified flag. Edits set the flag through
 * the public modified method, and isModified reports it. Export settings arrive separately through
 * setExportOptions and are read back through getContext.
 */
package com.install4j.gui.views.installer.beaninfos.mapeditor;

import com.install4j.api.beaninfo.PropertyCustomizer;
import com.install4j.api.beans.Bean;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.config.ExportConfig;
import com.install4j.gui.ExportSettings;
import com.install4j.ide.ConfigFrame;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class BeanCustomizerPanel extends JPanel implements PropertyCustomizer, ExportConfig.ExportOptionsAware {
    private ConfigFrame parentWindow;
    private ExportSettings context;
    private boolean modified;
    private Object value;
    private Bean bean;

    @Override
    public void setParentWindow(Window parentWindow) {
        // The window must be a ConfigFrame or the cast throws. The hooks then run in this fixed
        // order, so layout and initialization can use the components created first.
        this.parentWindow = (ConfigFrame) parentWindow;
        createComponents();
        layoutComponents();
        initializeValues();
    }

    @Override
    public void setValue(Object value, Bean bean) {
        this.value = value;
        this.bean = bean;
        // Each new value starts unmodified; only modified sets the flag again.
        modified = false;
    }

    @Override
    public void setExportOptions(ExportSettings context) {
        this.context = context;
    }

    public ExportSettings getContext() {
        return context;
    }

    /**
     * Does nothing here; a subclass overrides it only if cancelling needs work.
     */
    public void cancel() {
    }

    @Override
    public boolean isModified() {
        return modified;
    }

    public ConfigFrame getParentWindow() {
        return parentWindow;
    }

    protected void createComponents() {
    }

    protected void layoutComponents() {
    }

    protected void initializeValues() {
    }

    /**
     * This is public so that collaborators, such as a table told to report changes to its owner,
     * can mark the panel as changed.
     */
    public void modified() {
        modified = true;
    }

    /**
     * Wraps the field with the window stored by setParentWindow, so it belongs in hooks that run
     * from that call.
     */
    protected JComponent createFieldEditor(JTextField field) {
        return TextFieldWrapper.wrap(field, parentWindow);
    }

    protected Object getValue() {
        return value;
    }

    protected Bean getBean() {
        return bean;
    }
}
