package com.jidesoft.combobox;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * STAND-IN for JIDE's commercial combobox MultilineStringComboBox: a text combo box whose popup
 * edits the text in a text area.
 */
public class MultilineStringComboBox extends AbstractComboBox {
    @Override
    public PopupPanel createPopupComponent() {
        JTextArea textArea = new JTextArea(8, 30);
        PopupPanel panel = new PopupPanel() {
            @Override
            public void setSelectedObject(Object selectedObject) {
                super.setSelectedObject(selectedObject);
                textArea.setText(selectedObject == null ? "" : selectedObject.toString());
            }
        };
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            panel.setSelectedObject(textArea.getText());
            panel.commit();
        });
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
        panel.add(okButton, BorderLayout.SOUTH);
        return panel;
    }
}
