package com.jidesoft.combobox;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.converter.ObjectConverter;
import com.jidesoft.converter.ObjectConverterManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * STAND-IN for JIDE's commercial combobox AbstractComboBox: an editor component showing the
 * selected item as text, with a button beside it that opens the popup. The text is written and
 * read back with the converter registered for the item type and converter context.
 */
public abstract class AbstractComboBox extends JPanel {
    protected EditorComponent _editor;
    protected AbstractButton _popupButton;

    private Object selectedItem;
    private Class<?> type = String.class;
    private ConverterContext converterContext;
    private boolean editable = true;

    protected AbstractComboBox() {
        super(new BorderLayout());
        _editor = createEditorComponent();
        _popupButton = new JButton("...");
        _popupButton.setFocusable(false);
        _popupButton.addActionListener(e -> showPopupPanel());
        add(_editor, BorderLayout.CENTER);
        add(_popupButton, BorderLayout.EAST);
    }

    public EditorComponent createEditorComponent() {
        return new DefaultTextFieldEditorComponent(this, String.class);
    }

    /**
     * The panel the popup shows, or null for none.
     */
    public abstract PopupPanel createPopupComponent();

    /**
     * Shows the popup panel below the editor; the panel's chosen value becomes the selected item.
     */
    protected void showPopupPanel() {
        PopupPanel panel = createPopupComponent();
        if (panel == null) {
            return;
        }
        commitEdit();
        panel.setSelectedObject(getSelectedItem());
        JPopupMenu popup = new JPopupMenu();
        panel.setCommitListener(() -> {
            setSelectedItem(panel.getSelectedObject());
            popup.setVisible(false);
            fireActionEvent();
        });
        popup.add(panel);
        popup.show(this, 0, getHeight());
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public ConverterContext getConverterContext() {
        return converterContext;
    }

    public void setConverterContext(ConverterContext converterContext) {
        this.converterContext = converterContext;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object item) {
        selectedItem = item;
        _editor.setText(toText(item));
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        _editor.setEditable(editable);
    }

    /**
     * Reads the typed text back into the selected item; a combo box that can't be typed in keeps
     * its item.
     */
    public void commitEdit() {
        if (!editable) {
            return;
        }
        String text = _editor.getText();
        ObjectConverter converter = getConverter();
        if (converter == null) {
            selectedItem = text;
        } else if (converter.supportFromString(text, converterContext)) {
            // A value of another type (the library reads "" as an Object[] for any array type)
            // selects nothing.
            Object value = converter.fromString(text, converterContext);
            selectedItem = value == null || type.isPrimitive() || type.isInstance(value) ? value : null;
        }
    }

    protected String toText(Object item) {
        if (item == null) {
            return "";
        }
        ObjectConverter converter = getConverter();
        String text = converter != null && converter.supportToString(item, converterContext) ? converter.toString(item, converterContext) : item.toString();
        return text == null ? "" : text;
    }

    private ObjectConverter getConverter() {
        if (type == null || type == String.class) {
            return null;
        }
        ObjectConverter converter = ObjectConverterManager.getConverter(type, converterContext);
        return converter != null ? converter : ObjectConverterManager.getConverter(type);
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    public void removeActionListener(ActionListener listener) {
        listenerList.remove(ActionListener.class, listener);
    }

    protected void fireActionEvent() {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "comboBoxChanged");
        for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
            listener.actionPerformed(event);
        }
    }

    /**
     * The component the selected item is shown and typed in.
     */
    public abstract static class EditorComponent extends JPanel {
        protected EditorComponent() {
            super(new BorderLayout());
        }

        public abstract Component getEditorComponent();

        public abstract String getText();

        public abstract void setText(String text);

        public abstract void setEditable(boolean editable);
    }

    /**
     * An editor component with a text field.
     */
    public static class DefaultTextFieldEditorComponent extends EditorComponent {
        private final JTextField textField = new JTextField();

        public DefaultTextFieldEditorComponent(AbstractComboBox comboBox, Class<?> type) {
            add(textField, BorderLayout.CENTER);
            textField.addActionListener(e -> {
                comboBox.commitEdit();
                comboBox.fireActionEvent();
            });
        }

        @Override
        public Component getEditorComponent() {
            return textField;
        }

        @Override
        public String getText() {
            return textField.getText();
        }

        @Override
        public void setText(String text) {
            textField.setText(text);
            textField.setCaretPosition(0);
        }

        @Override
        public void setEditable(boolean editable) {
            textField.setEditable(editable);
        }
    }
}
