/*
 * Base Swing panel for property editors: it stores the value and bean being edited, tracks whether
 * anything changed, and builds its UI once a parent window is set. Subclasses fill in three build
 * hooks, read the edited data through getValue and getBean, and call modified() when the user
 * edits.
 */
package com.install4j.runtime.beans.propertycustomizers;

import com.install4j.api.beaninfo.PropertyCustomizer;
import com.install4j.api.beans.Bean;
import com.install4j.gui.ExportSettings;
import com.install4j.ide.ConfigFrame;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.config.ConfigEvents;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class AbstractPropertyCustomizer extends JPanel implements PropertyCustomizer, ConfigEvents.ChangeListener {

    private boolean modified;
    private ConfigFrame frame;
    private Object value;
    private ExportSettings exportOptions;
    private Bean bean;

    public AbstractPropertyCustomizer() {
    }

    @Override
    public void setParentWindow(Window parent) {
        // The parent must be a ConfigFrame or this cast throws. The hooks then run in the order
        // controls, setupComponent, event handlers, so handlers can refer to controls that are
        // already built.
        frame = (ConfigFrame) parent;
        setupControls();
        setupComponent();
        setupEventHandlers();
    }

    @Override
    public void setValue(Object value, Bean bean) {
        this.value = value;
        this.bean = bean;
        // Each new value clears the flag, so changes are counted from this point on.
        modified = false;
    }

    @Override
    public void setExportOptions(ExportSettings exportOptions) {
        this.exportOptions = exportOptions;
    }

    public ExportSettings getExportOptions() {
        return this.exportOptions;
    }

    public void cancel() {
        // for subclasses
    }

    @Override
    public boolean isModified() {
        return modified;
    }

    public ConfigFrame getFrame() {
        return frame;
    }

    protected void setupControls() {
        // for subclasses
    }

    protected void setupComponent() {
        // for subclasses
    }

    protected void setupEventHandlers() {
        // for subclasses
    }

    public void modified() {
        modified = true;
    }

    protected JComponent wrapTextField(JTextField textField) {
        return TextFieldWrapper.wrap(textField, frame);
    }

    protected Object getValue() {
        return value;
    }

    protected Bean getBean() {
        return bean;
    }
}
