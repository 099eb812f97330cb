package com.install4j.gui.views.installer.editors.filearray;

import com.install4j.gui.views.installer.editors.VariableTextFieldCellEditor;
import com.install4j.gui.views.installer.propertyeditors.PropertyEditorContext;

import java.io.File;

/**
 * Edits a list of files as their paths separated by ";".
 */
public class FileArrayCellEditor extends VariableTextFieldCellEditor {
    public FileArrayCellEditor(PropertyEditorContext context) {
        super(File[].class, context);
    }
}
