/*
 * Base panel for bean customizers in the config frame. The frame hands it the parent window, which
 * drives the subclass setup hooks, and stopEditing flushes edits through the subclass save. Export
 * options are stored as they are passed in and read back by subclasses. Once setup has finished,
 * property change listeners go to the panel's own support object.
 */
package com.install4j.runtime.beans.customizers;

import com.ejt.internal.gui.BasePanel;
import com.install4j.api.beaninfo.CustomizerCallback;
import com.install4j.gui.ExportSettings;
import com.install4j.config.ExportConfig;
import com.install4j.common.gui.text.TextFieldWrapper;
import com.install4j.ide.ConfigFrame;

import java.awt.Window;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JTextField;

public abstract class AbstractCustomizer extends BasePanel implements CustomizerCallback, ExportConfig.ExportOptionsAware, Customizer {
    /**
     * The only abstract hook; stopEditing calls it and does nothing else.
     */
    protected abstract void save();

    private ConfigFrame frame;
    private PropertyChangeSupport propertyChangeSupport;
    private ExportSettings exportOptions;

    /**
     * The cast throws ClassCastException for any window that is not a ConfigFrame. Setup runs in the
     * order controls, component, event handlers. propertyChangeSupport is created last, so
     * listeners added during setup go to the superclass instead.
     */
    @Override
    public void setParentWindow(Window parentWindow) {
        frame = (ConfigFrame) parentWindow;
        setupControls();
        setupComponent();
        setupEventHandlers();

        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    @Override
    public void setExportOptions(ExportSettings exportOptions) {
        this.exportOptions = exportOptions;
    }

    public ExportSettings getExportOptions() {
        return exportOptions;
    }

    @Override
    public void stopEditing() {
        save();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // A listener added before setParentWindow stays on the superclass, so removing it after
        // the support exists does not reach it.
        if (propertyChangeSupport == null) {
            super.addPropertyChangeListener(listener);
        } else {
            propertyChangeSupport.addPropertyChangeListener(listener);
        }
    }

    @Override
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport == null) {
            super.removePropertyChangeListener(listener);
        } else {
            propertyChangeSupport.removePropertyChangeListener(listener);
        }
    }

    public ConfigFrame getFrame() {
        return frame;
    }

    /**
     * Null until setParentWindow has run.
     */
    protected PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    protected void setupControls() {
    }

    protected void setupComponent() {
        // A null background makes the panel take its parent's background color.
        setBackground(null);
    }

    protected void setupEventHandlers() {
    }

    public JComponent wrapTextField(JTextField textField) {
        // Uses frame, so setParentWindow must have run first.
        return TextFieldWrapper.wrap(textField, frame);
    }
}
